/*
 * Wraps the FrameLayout root inflated from item_project_search_header; the layout exposes no child
 * views, so the binding holds only the root, and both inflate overloads end in bind.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syravik.gs.photoruction_android.R;

public final class ItemProjectSearchHeaderBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  private ItemProjectSearchHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true reaches addView on null and throws.
    View root = inflater.inflate(R.layout.item_project_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectSearchHeaderBinding bind(@NonNull View rootView) {
    // bind checks only that a view was passed and that it is a FrameLayout; any other view type
    // fails at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProjectSearchHeaderBinding((FrameLayout) rootView);
  }
}
