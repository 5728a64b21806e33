/*
 * Binds RelatedDataBottomSheetDialog's four row fields and their click handlers. Each row is
 * looked up once, cast to LinearLayout for its field, and given a listener that calls the matching
 * set method. unbind clears the fields and the listeners, and it may run only once.
 */
package com.syravik.gs.photoruction_android.view.bottom_sheet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravik.gs.photoruction_android.R;

public class RelatedDataBottomSheetDialog_ViewBinding implements Unbinder {
  private RelatedDataBottomSheetDialog target;

  /**
   * Each of the four view fields keeps one row so unbind can remove the listener set on it.
   */
  private View view7f0903b6;

  private View view7f09039b;

  private View view7f0903a3;

  private View view7f090394;

  @UiThread
  public RelatedDataBottomSheetDialog_ViewBinding(
      final RelatedDataBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and its message names both the field and the
    // method. castView then requires the view to be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_unspecified, "field 'unspecified' and method 'setUnspecified'");
    target.unspecified = Utils.castView(view, R.id.layout_unspecified, "field 'unspecified'", LinearLayout.class);
    view7f0903b6 = view;
    // Debouncing drops rapid repeat taps, so a double tap does not call the handler, and with it
    // dismiss, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUnspecified();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_plan, "field 'plan' and method 'setPlan'");
    target.plan = Utils.castView(view, R.id.layout_plan, "field 'plan'", LinearLayout.class);
    view7f09039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPlan();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_schedule, "field 'layoutSchedule' and method 'setSchedule'");
    target.layoutSchedule = Utils.castView(view, R.id.layout_schedule, "field 'layoutSchedule'", LinearLayout.class);
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSchedule();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_no_related_data, "field 'noRelatedData' and method 'setNoRelatedData'");
    target.noRelatedData = Utils.castView(view, R.id.layout_no_related_data, "field 'noRelatedData'", LinearLayout.class);
    view7f090394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNoRelatedData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedDataBottomSheetDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.unspecified = null;
    target.plan = null;
    target.layoutSchedule = null;
    target.noRelatedData = null;

    // Each listener holds the dialog, so removing them releases those references.
    view7f0903b6.setOnClickListener(null);
    view7f0903b6 = null;
    view7f09039b.setOnClickListener(null);
    view7f09039b = null;
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
    view7f090394.setOnClickListener(null);
    view7f090394 = null;
  }
}
