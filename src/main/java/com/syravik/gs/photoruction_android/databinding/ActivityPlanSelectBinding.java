/*
 * Gives typed access to the activity_plan_select layout, whose root is a CoordinatorLayout,
 * through six child fields. inflate turns the layout into views and passes them to bind. bind
 * checks the six ids in a fixed order and either returns a binding or throws, naming the first id
 * it could not find. A caller that already holds the inflated root can call bind directly.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPlanSelectBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is not looked up by id; it is the view that was handed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconSort;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final FrameLayout planListBottomSheetBehavior;

  private ActivityPlanSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull FrameLayout content,
      @NonNull ImageView iconBack, @NonNull ImageView iconSort, @NonNull TextView labelTitle,
      @NonNull FrameLayout planListBottomSheetBehavior) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.content = content;
    this.iconBack = iconBack;
    this.iconSort = iconSort;
    this.labelTitle = labelTitle;
    this.planListBottomSheetBehavior = planListBottomSheetBehavior;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The caller decides where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for the root's layout params, because attachToRoot is passed as
    // false.
    View root = inflater.inflate(R.layout.activity_plan_select, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are checked in this order. If icon_back and label_title are both absent, the
      // exception names icon_back.
      id = R.id.appbarlayout;
      // A view with this id whose class is not AppBarLayout throws ClassCastException at this
      // assignment rather than being treated as missing.
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_sort;
      ImageView iconSort = ViewBindings.findChildViewById(rootView, id);
      if (iconSort == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.plan_list_bottom_sheet_behavior;
      FrameLayout planListBottomSheetBehavior = ViewBindings.findChildViewById(rootView, id);
      if (planListBottomSheetBehavior == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root that is not a
      // CoordinatorLayout then fails with ClassCastException, not with the missing-view exception.
      return new ActivityPlanSelectBinding((CoordinatorLayout) rootView, appbarlayout, content,
          iconBack, iconSort, labelTitle, planListBottomSheetBehavior);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The text after the colon comes from getResourceName, in the form package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
