/*
 * Gives typed access to the view_blackboard_select_standard_item layout: a root ConstraintLayout
 * with a BlackboardView and an ImageView child. The inflate overloads build the tree and delegate
 * to bind. bind finds blackboard_view, then selected_check, and throws naming the first missing
 * id. A binding keeps final references to a single inflated tree.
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
import com.syravik.gs.photoruction_android.ui.camera.BlackboardView;

public final class ViewBlackboardSelectStandardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlackboardView blackboardView;

  @NonNull
  public final ImageView selectedCheck;

  private ViewBlackboardSelectStandardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlackboardView blackboardView, @NonNull ImageView selectedCheck) {
    this.rootView = rootView;
    this.blackboardView = blackboardView;
    this.selectedCheck = selectedCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlackboardSelectStandardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlackboardSelectStandardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the root happens next and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_blackboard_select_standard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlackboardSelectStandardItemBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.blackboard_view;
      // Searched first, so if both children are absent the error names blackboard_view.
      BlackboardView blackboardView = ViewBindings.findChildViewById(rootView, id);
      if (blackboardView == null) {
        break missingId;
      }

      id = R.id.selected_check;
      ImageView selectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheck == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when both children
      // were found.
      return new ViewBlackboardSelectStandardItemBinding((ConstraintLayout) rootView, blackboardView,
          selectedCheck);
    }
    // id still holds the failed lookup's id, which getResourceName makes readable for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
