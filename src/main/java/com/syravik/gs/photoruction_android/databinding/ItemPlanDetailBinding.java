/*
 * Binds the item_plan_detail layout, a ConstraintLayout root with three ImageViews: bg_selected,
 * bg_unselected and thumbnail_plan. The inflate overloads inflate the layout and call bind. bind
 * finds each child in that order, also exposes the root as itemPlanLayout, and returns the binding
 * or throws naming the first missing ID.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ItemPlanDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgSelected;

  @NonNull
  public final ImageView bgUnselected;

  @NonNull
  public final ConstraintLayout itemPlanLayout;

  @NonNull
  public final ImageView thumbnailPlan;

  private ItemPlanDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgSelected,
      @NonNull ImageView bgUnselected, @NonNull ConstraintLayout itemPlanLayout,
      @NonNull ImageView thumbnailPlan) {
    this.rootView = rootView;
    this.bgSelected = bgSelected;
    this.bgUnselected = bgUnselected;
    this.itemPlanLayout = itemPlanLayout;
    this.thumbnailPlan = thumbnailPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params here. addView below attaches the root only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanDetailBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID being searched for before each lookup, so the exception after the block
    // can name it.
    missingId: {
      id = R.id.bg_selected;
      ImageView bgSelected = ViewBindings.findChildViewById(rootView, id);
      if (bgSelected == null) {
        break missingId;
      }

      id = R.id.bg_unselected;
      ImageView bgUnselected = ViewBindings.findChildViewById(rootView, id);
      if (bgUnselected == null) {
        break missingId;
      }

      // itemPlanLayout is the root, cast without a lookup. Because this cast comes after the two
      // background lookups, a missing bg_selected is reported before a wrong root type would throw
      // ClassCastException.
      ConstraintLayout itemPlanLayout = (ConstraintLayout) rootView;

      id = R.id.thumbnail_plan;
      ImageView thumbnailPlan = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailPlan == null) {
        break missingId;
      }

      return new ItemPlanDetailBinding((ConstraintLayout) rootView, bgSelected, bgUnselected,
          itemPlanLayout, thumbnailPlan);
    }
    // For example, if only thumbnail_plan is absent, id still equals R.id.thumbnail_plan here, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
