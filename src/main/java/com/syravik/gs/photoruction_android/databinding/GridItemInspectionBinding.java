/*
 * Wraps the ConstraintLayout of grid_item_inspection and exposes eleven child views, among them
 * two ProgressBars, a circular indicator, a FrameLayout and several TextViews, plus the root again
 * as gridItemPlan. inflate creates the tree and passes it to bind. bind finds each child by ID in
 * a fixed order and throws a NullPointerException naming the first one missing. A constructed
 * instance therefore has every field set, and all fields point into the single tree returned by
 * getRoot.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class GridItemInspectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  /**
   * Not a child lookup: bind assigns the root here, so this and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout gridItemPlan;

  @NonNull
  public final ImageView imvDownloadState;

  @NonNull
  public final LinearLayout infoInspection;

  @NonNull
  public final ImageView itemPlanImage;

  @NonNull
  public final TextView planFloor;

  @NonNull
  public final TextView planName;

  /**
   * Bound from R.id.progressBar, while progressTask comes from R.id.progress_task; the two are
   * separate views of the same type.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressTask;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final TextView tvNumPin;

  @NonNull
  public final TextView tvTime;

  private GridItemInspectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator circularProgressIndicator,
      @NonNull ConstraintLayout gridItemPlan, @NonNull ImageView imvDownloadState,
      @NonNull LinearLayout infoInspection, @NonNull ImageView itemPlanImage,
      @NonNull TextView planFloor, @NonNull TextView planName, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressTask, @NonNull FrameLayout progressView,
      @NonNull TextView tvNumPin, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.circularProgressIndicator = circularProgressIndicator;
    this.gridItemPlan = gridItemPlan;
    this.imvDownloadState = imvDownloadState;
    this.infoInspection = infoInspection;
    this.itemPlanImage = itemPlanImage;
    this.planFloor = planFloor;
    this.planName = planName;
    this.progressBar = progressBar;
    this.progressTask = progressTask;
    this.progressView = progressView;
    this.tvNumPin = tvNumPin;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false in every case so that the parent supplies only layout
    // params, then attaches by hand. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.grid_item_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemInspectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup so that a break leaves id on the failing view. Only
    // the first absent view is reported: if both tv_num_pin and tv_time are missing, the search
    // stops at tv_num_pin.
    missingId: {
      id = R.id.circular_progress_indicator;
      CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      // Cast after the first lookup, so a missing circular_progress_indicator is reported ahead of
      // a wrong root type. Any later gap is reported only if the root is a ConstraintLayout.
      ConstraintLayout gridItemPlan = (ConstraintLayout) rootView;

      id = R.id.imvDownloadState;
      ImageView imvDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (imvDownloadState == null) {
        break missingId;
      }

      id = R.id.info_inspection;
      LinearLayout infoInspection = ViewBindings.findChildViewById(rootView, id);
      if (infoInspection == null) {
        break missingId;
      }

      id = R.id.item_plan_image;
      ImageView itemPlanImage = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanImage == null) {
        break missingId;
      }

      id = R.id.plan_floor;
      TextView planFloor = ViewBindings.findChildViewById(rootView, id);
      if (planFloor == null) {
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

      id = R.id.progress_task;
      ProgressBar progressTask = ViewBindings.findChildViewById(rootView, id);
      if (progressTask == null) {
        break missingId;
      }

      id = R.id.progressView;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_num_pin;
      TextView tvNumPin = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPin == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new GridItemInspectionBinding((ConstraintLayout) rootView, circularProgressIndicator,
          gridItemPlan, imvDownloadState, infoInspection, itemPlanImage, planFloor, planName,
          progressBar, progressTask, progressView, tvNumPin, tvTime);
    }
    // getResourceName gives the package:id/name form of the failed id, for example
    // package:id/tv_num_pin, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
