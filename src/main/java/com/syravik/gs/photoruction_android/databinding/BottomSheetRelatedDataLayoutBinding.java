/*
 * Binds the bottom_sheet_related_data_layout layout, a LinearLayout root holding four required
 * LinearLayout sections. inflate produces the hierarchy and delegates to bind, and bind also
 * accepts a root inflated elsewhere. bind looks up each section in field order and calls the
 * private constructor only when all four are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class BottomSheetRelatedDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNoRelatedData;

  @NonNull
  public final LinearLayout layoutPlan;

  @NonNull
  public final LinearLayout layoutSchedule;

  @NonNull
  public final LinearLayout layoutUnspecified;

  private BottomSheetRelatedDataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNoRelatedData, @NonNull LinearLayout layoutPlan,
      @NonNull LinearLayout layoutSchedule, @NonNull LinearLayout layoutUnspecified) {
    this.rootView = rootView;
    this.layoutNoRelatedData = layoutNoRelatedData;
    this.layoutPlan = layoutPlan;
    this.layoutSchedule = layoutSchedule;
    this.layoutUnspecified = layoutUnspecified;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRelatedDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRelatedDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, not the parent; the view is
    // added by hand afterwards, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_related_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRelatedDataLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Checked in the order layout_no_related_data, layout_plan, layout_schedule,
      // layout_unspecified. If only layout_schedule is missing, the first two lookups succeed and
      // the exception names layout_schedule.
      id = R.id.layout_no_related_data;
      // Each section must be a LinearLayout; a view of another class with the same id throws
      // ClassCastException rather than counting as missing.
      LinearLayout layoutNoRelatedData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRelatedData == null) {
        break missingId;
      }

      id = R.id.layout_plan;
      LinearLayout layoutPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlan == null) {
        break missingId;
      }

      id = R.id.layout_schedule;
      LinearLayout layoutSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchedule == null) {
        break missingId;
      }

      id = R.id.layout_unspecified;
      LinearLayout layoutUnspecified = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnspecified == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, and the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new BottomSheetRelatedDataLayoutBinding((LinearLayout) rootView,
          layoutNoRelatedData, layoutPlan, layoutSchedule, layoutUnspecified);
    }
    // id keeps the value of the failed lookup, so the message names exactly that section in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
