/*
 * Wraps the RelativeLayout of grid_item_plan with two ImageViews, a name TextView, a ProgressBar,
 * a FrameLayout and the root again as gridItemPlan. inflate creates the tree and delegates to
 * bind. bind finds each child by ID or throws naming the first missing one, so every field is set
 * once construction succeeds.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class GridItemPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, identical to rootView.
   */
  @NonNull
  public final RelativeLayout gridItemPlan;

  @NonNull
  public final ImageView imvDownloadState;

  @NonNull
  public final ImageView itemPlanImage;

  @NonNull
  public final TextView planName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressView;

  private GridItemPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gridItemPlan, @NonNull ImageView imvDownloadState,
      @NonNull ImageView itemPlanImage, @NonNull TextView planName,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout progressView) {
    this.rootView = rootView;
    this.gridItemPlan = gridItemPlan;
    this.imvDownloadState = imvDownloadState;
    this.itemPlanImage = itemPlanImage;
    this.planName = planName;
    this.progressBar = progressBar;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemPlanBinding bind(@NonNull View rootView) {
    int id;
    // id carries the ID of the lookup in progress, so a break leaves it naming the failed view.
    // The order is imvDownloadState, item_plan_image, plan_name, progressBar, progressView, and
    // only the first gap is reported.
    missingId: {
      // Done before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any child ID is checked.
      RelativeLayout gridItemPlan = (RelativeLayout) rootView;

      id = R.id.imvDownloadState;
      ImageView imvDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (imvDownloadState == null) {
        break missingId;
      }

      id = R.id.item_plan_image;
      ImageView itemPlanImage = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanImage == null) {
        break missingId;
      }

      id = R.id.plan_name;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressView;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new GridItemPlanBinding((RelativeLayout) rootView, gridItemPlan, imvDownloadState,
          itemPlanImage, planName, progressBar, progressView);
    }
    // Resolves that id to its full resource name, such as package:id/plan_name, to build the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
