/*
 * Wraps the activity_project_info layout, exposing only its CoordinatorLayout root, since bind
 * requires no children. The inflate overloads build the tree and pass it to bind, which checks for
 * null and wraps the root.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.syravik.gs.photoruction_android.R;

public final class ActivityProjectInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityProjectInfoBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_project_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectInfoBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so this test is what turns a null root into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CoordinatorLayout throws ClassCastException here.
    return new ActivityProjectInfoBinding((CoordinatorLayout) rootView);
  }
}
