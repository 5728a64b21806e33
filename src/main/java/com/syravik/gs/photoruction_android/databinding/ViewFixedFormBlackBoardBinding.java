/*
 * Wraps the view_fixed_form_black_board layout: a FrameLayout holding an empty-state TextView and
 * a RecyclerView. inflate produces the tree and bind requires both children to be present before
 * building the binding. If either is missing, it throws with that child's resource name.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ViewFixedFormBlackBoardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView rvStylizedBb;

  private ViewFixedFormBlackBoardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyView, @NonNull RecyclerView rvStylizedBb) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvStylizedBb = rvStylizedBb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFixedFormBlackBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFixedFormBlackBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the root without attaching it. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_fixed_form_black_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFixedFormBlackBoardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Two lookups; if empty_view is missing, id still names it and rv_stylized_bb is never
    // searched.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_stylized_bb;
      RecyclerView rvStylizedBb = ViewBindings.findChildViewById(rootView, id);
      if (rvStylizedBb == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both children are found, so a wrong root type
      // surfaces as ClassCastException here rather than earlier.
      return new ViewFixedFormBlackBoardBinding((FrameLayout) rootView, emptyView, rvStylizedBb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
