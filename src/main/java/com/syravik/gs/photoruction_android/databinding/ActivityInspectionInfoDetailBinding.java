/*
 * Binds layout activity_inspection_info_detail: a CoordinatorLayout root with an AppBarLayout, a
 * Toolbar, two LinearLayouts, two TextViews, two plain Views and a FrameLayout. inflate builds the
 * tree, and bind searches nine child ids in a fixed order, then constructs the binding.
 * detectableKeyboardLayout is the root itself rather than a child, so it and getRoot return the
 * same CoordinatorLayout. If any of the nine is absent, bind throws with the name of the first one
 * missing.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityInspectionInfoDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as plain View, so any view class under bar_task_detail_check satisfies the lookup, and
   * callers get only View methods.
   */
  @NonNull
  public final View barTaskDetailCheck;

  @NonNull
  public final View barTaskDetailInfo;

  /**
   * Same object as rootView; bind fills both from a cast of the root.
   */
  @NonNull
  public final CoordinatorLayout detectableKeyboardLayout;

  @NonNull
  public final LinearLayout taskDetailCheck;

  @NonNull
  public final FrameLayout taskDetailFragmentholder;

  @NonNull
  public final LinearLayout taskDetailInfo;

  @NonNull
  public final TextView textTaskDetailCheck;

  @NonNull
  public final TextView textTaskDetailInfo;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInspectionInfoDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View barTaskDetailCheck,
      @NonNull View barTaskDetailInfo, @NonNull CoordinatorLayout detectableKeyboardLayout,
      @NonNull LinearLayout taskDetailCheck, @NonNull FrameLayout taskDetailFragmentholder,
      @NonNull LinearLayout taskDetailInfo, @NonNull TextView textTaskDetailCheck,
      @NonNull TextView textTaskDetailInfo, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barTaskDetailCheck = barTaskDetailCheck;
    this.barTaskDetailInfo = barTaskDetailInfo;
    this.detectableKeyboardLayout = detectableKeyboardLayout;
    this.taskDetailCheck = taskDetailCheck;
    this.taskDetailFragmentholder = taskDetailFragmentholder;
    this.taskDetailInfo = taskDetailInfo;
    this.textTaskDetailCheck = textTaskDetailCheck;
    this.textTaskDetailInfo = textTaskDetailInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectionInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout's own root is returned. parent supplies layout parameters when
    // given, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_inspection_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionInfoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if app_bar_layout and both bar views are found but task_detail_check is not, id
    // equals R.id.task_detail_check on exit. The root cast just before that lookup does not change
    // id.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bar_task_detail_check;
      View barTaskDetailCheck = ViewBindings.findChildViewById(rootView, id);
      if (barTaskDetailCheck == null) {
        break missingId;
      }

      id = R.id.bar_task_detail_info;
      View barTaskDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (barTaskDetailInfo == null) {
        break missingId;
      }

      // No lookup happens here, so the root must be a CoordinatorLayout. Otherwise a
      // ClassCastException is thrown before the remaining six ids are searched.
      CoordinatorLayout detectableKeyboardLayout = (CoordinatorLayout) rootView;

      id = R.id.task_detail_check;
      LinearLayout taskDetailCheck = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailCheck == null) {
        break missingId;
      }

      id = R.id.task_detail_fragmentholder;
      FrameLayout taskDetailFragmentholder = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailFragmentholder == null) {
        break missingId;
      }

      id = R.id.task_detail_info;
      LinearLayout taskDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailInfo == null) {
        break missingId;
      }

      id = R.id.text_task_detail_check;
      TextView textTaskDetailCheck = ViewBindings.findChildViewById(rootView, id);
      if (textTaskDetailCheck == null) {
        break missingId;
      }

      id = R.id.text_task_detail_info;
      TextView textTaskDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (textTaskDetailInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; rootView and detectableKeyboardLayout are
      // passed as the same object.
      return new ActivityInspectionInfoDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          barTaskDetailCheck, barTaskDetailInfo, detectableKeyboardLayout, taskDetailCheck,
          taskDetailFragmentholder, taskDetailInfo, textTaskDetailCheck, textTaskDetailInfo,
          toolbar);
    }
    // The resource name, not the bare integer, goes into the message, so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
