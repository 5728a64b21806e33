/*
 * Holds typed references to the views of the fragment_others layout: a FrameLayout root containing
 * a RecyclerView and a nested FrameLayout. bind produces the result from one cast of the root and
 * two ID lookups, and both inflate methods lead into it.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentOthersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, not to a separate child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView rclOthers;

  @NonNull
  public final FrameLayout rootFragment;

  private FragmentOthersBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull RecyclerView rclOthers, @NonNull FrameLayout rootFragment) {
    this.rootView = rootView;
    this.container = container;
    this.rclOthers = rclOthers;
    this.rootFragment = rootFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOthersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    // Both child lookups record their ID first, and a null result jumps past the return to the
    // exception below.
    missingId: {
      id = R.id.rclOthers;
      RecyclerView rclOthers = ViewBindings.findChildViewById(rootView, id);
      if (rclOthers == null) {
        break missingId;
      }

      id = R.id.root_fragment;
      FrameLayout rootFragment = ViewBindings.findChildViewById(rootView, id);
      if (rootFragment == null) {
        break missingId;
      }

      return new FragmentOthersBinding((FrameLayout) rootView, container, rclOthers, rootFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
