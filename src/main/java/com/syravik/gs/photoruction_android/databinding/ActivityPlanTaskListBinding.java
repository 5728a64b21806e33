/*
 * Wraps the activity_plan_task_list layout, a CoordinatorLayout root holding one
 * FragmentContainerView. The inflate overloads lead to bind, and bind returns a binding only once
 * it finds the container.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ActivityPlanTaskListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the one child that bind looks up and requires.
   */
  @NonNull
  public final FragmentContainerView container;

  private ActivityPlanTaskListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and adds the root nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only shapes the root's layout params. Attaching
    // happens below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_plan_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Without a view of this id, bind throws NullPointerException naming
      // "com.syravik.gs.photoruction_android:id/container".
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast of the root comes after the lookup. A root of another type throws
      // ClassCastException here.
      return new ActivityPlanTaskListBinding((CoordinatorLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
