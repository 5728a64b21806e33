/*
 * Binds the item_plan_detail_pager layout, a RelativeLayout root holding a TextView
 * btn_download_plan, a LinearLayout layout_plan_download and a DrawAnnotationScaleImageView
 * plan_image. The inflate overloads create the view and pass it to bind. bind finds the three
 * children in that order and returns a binding exposing them, or throws a NullPointerException
 * naming the first that is missing.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;

public final class ItemPlanDetailPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDownloadPlan;

  @NonNull
  public final LinearLayout layoutPlanDownload;

  @NonNull
  public final DrawAnnotationScaleImageView planImage;

  private ItemPlanDetailPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDownloadPlan, @NonNull LinearLayout layoutPlanDownload,
      @NonNull DrawAnnotationScaleImageView planImage) {
    this.rootView = rootView;
    this.btnDownloadPlan = btnDownloadPlan;
    this.layoutPlanDownload = layoutPlanDownload;
    this.planImage = planImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the root adopt that parent's layout
    // params. It is added below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plan_detail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanDetailPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id on the child that returned null.
    // findChildViewById returns a generic type that is assigned straight to each local's declared
    // class, so a view of another class under one of these IDs throws ClassCastException at that
    // assignment.
    missingId: {
      id = R.id.btn_download_plan;
      TextView btnDownloadPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadPlan == null) {
        break missingId;
      }

      id = R.id.layout_plan_download;
      LinearLayout layoutPlanDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanDownload == null) {
        break missingId;
      }

      id = R.id.plan_image;
      DrawAnnotationScaleImageView planImage = ViewBindings.findChildViewById(rootView, id);
      if (planImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children have been found.
      return new ItemPlanDetailPagerBinding((RelativeLayout) rootView, btnDownloadPlan,
          layoutPlanDownload, planImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
