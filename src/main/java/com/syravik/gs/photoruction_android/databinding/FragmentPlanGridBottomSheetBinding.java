/*
 * Binds the views of the fragment_plan_grid_bottom_sheet layout to typed fields so callers reach
 * them without repeated lookups. Both inflate overloads end in bind. bind finds each child by id,
 * casts the root to CoordinatorLayout and hands everything to the private constructor, which is
 * the only way an instance is created. The fields are final, so a binding stays tied to one view
 * tree, and getRoot returns the same root object that bind received.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPlanGridBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final ImageView bottomSheetPlanClose;

  @NonNull
  public final ImageView bottomSheetPlanDownload;

  @NonNull
  public final RecyclerView bottomSheetPlanList;

  @NonNull
  public final TextView bottomSheetPlanName;

  /**
   * This is the same object as rootView. bind assigns the root itself here instead of looking it
   * up among the children, so this field and getRoot return one view.
   */
  @NonNull
  public final CoordinatorLayout planListBottomSheetBehavior;

  private FragmentPlanGridBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull ImageView bottomSheetPlanClose,
      @NonNull ImageView bottomSheetPlanDownload, @NonNull RecyclerView bottomSheetPlanList,
      @NonNull TextView bottomSheetPlanName, @NonNull CoordinatorLayout planListBottomSheetBehavior) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.bottomSheetPlanClose = bottomSheetPlanClose;
    this.bottomSheetPlanDownload = bottomSheetPlanDownload;
    this.bottomSheetPlanList = bottomSheetPlanList;
    this.bottomSheetPlanName = bottomSheetPlanName;
    this.planListBottomSheetBehavior = planListBottomSheetBehavior;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanGridBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container. Use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanGridBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater, but attaching is always false there, so the parent
    // only supplies layout parameters and the root is added once, below. Passing attachToParent
    // true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_plan_grid_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanGridBottomSheetBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends in an exception.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the view that
    // was not found. A run that finds every view returns from inside the block and never reaches
    // the throw.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_plan_close;
      ImageView bottomSheetPlanClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPlanClose == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_plan_download;
      ImageView bottomSheetPlanDownload = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPlanDownload == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_plan_list;
      RecyclerView bottomSheetPlanList = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPlanList == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_plan_name;
      TextView bottomSheetPlanName = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPlanName == null) {
        break missingId;
      }

      CoordinatorLayout planListBottomSheetBehavior = (CoordinatorLayout) rootView;

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even when every
      // child was found.
      return new FragmentPlanGridBottomSheetBinding((CoordinatorLayout) rootView, appbarlayout,
          bottomSheetPlanClose, bottomSheetPlanDownload, bottomSheetPlanList, bottomSheetPlanName,
          planListBottomSheetBehavior);
    }
    // Reached only after a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry. For example, if the close image is absent, the message ends in
    // id/bottom_sheet_plan_close. The checks run in field order, so only the first missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
