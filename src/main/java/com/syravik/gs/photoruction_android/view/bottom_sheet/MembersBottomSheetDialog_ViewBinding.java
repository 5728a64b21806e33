/*
 * Connects MembersBottomSheetDialog's annotated fields to the views in its layout and wires the
 * decide_members view to call decideMembers; unbind undoes both. Each lookup is required, so a
 * missing view fails with an error naming the field or method.
 */
package com.syravik.gs.photoruction_android.view.bottom_sheet;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravik.gs.photoruction_android.R;

public class MembersBottomSheetDialog_ViewBinding implements Unbinder {
  private MembersBottomSheetDialog target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View view7f0901f5;

  @UiThread
  public MembersBottomSheetDialog_ViewBinding(final MembersBottomSheetDialog target,
      View source) {
    this.target = target;

    View view;
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.txtDownloadMembers = Utils.findRequiredViewAsType(source, R.id.txt_download_members, "field 'txtDownloadMembers'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.decide_members, "method 'decideMembers'");
    view7f0901f5 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run decideMembers
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decideMembers();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MembersBottomSheetDialog target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.background = null;
    target.txtDownloadMembers = null;
    target.progressBar = null;
    target.recyclerView = null;

    // Removing the listener drops its reference to the dialog.
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
  }
}
