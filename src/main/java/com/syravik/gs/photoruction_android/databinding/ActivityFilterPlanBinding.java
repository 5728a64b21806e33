/*
 * Binds the plan filter layout: inflate builds the view tree and optionally attaches it, and bind
 * resolves five required children by id, throwing on the first absent one. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ActivityFilterPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Apply and cancel are bound as TextViews, so the layout must declare them as TextView or a
   * subclass for the lookup's cast to hold.
   */
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RecyclerView recycleFilter;

  /**
   * Here tool_bar must be a ConstraintLayout; the chart detail layout binds the same shared id as
   * a TableRow.
   */
  @NonNull
  public final ConstraintLayout toolBar;

  /**
   * Plain View type, so only its presence is checked.
   */
  @NonNull
  public final View view1;

  private ActivityFilterPlanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnApply,
      @NonNull TextView btnCancel, @NonNull RecyclerView recycleFilter,
      @NonNull ConstraintLayout toolBar, @NonNull View view1) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.recycleFilter = recycleFilter;
    this.toolBar = toolBar;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_filter_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in the order btn_apply, btn_cancel, recycle_filter, tool_bar, view_1; a break
    // carries the first missing id to the throw and skips the rest.
    missingId: {
      id = R.id.btn_apply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.recycle_filter;
      RecyclerView recycleFilter = ViewBindings.findChildViewById(rootView, id);
      if (recycleFilter == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ActivityFilterPlanBinding((ConstraintLayout) rootView, btnApply, btnCancel,
          recycleFilter, toolBar, view1);
    }
    // The message names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
