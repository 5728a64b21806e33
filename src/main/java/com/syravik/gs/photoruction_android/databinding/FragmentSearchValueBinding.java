/*
 * Binds a search screen: a toolbar with a cancel text, a SearchView, a RecyclerView and a
 * FrameLayout, under a CoordinatorLayout root. inflate creates the layout and passes its root to
 * bind. bind finds the five children in order and throws naming the first one absent. Once all
 * five are found, it wraps them in an instance whose root is reached through getRoot.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

/**
 * The private constructor is called only from bind once every lookup succeeds, so all five public
 * fields are non-null.
 */
public final class FragmentSearchValueBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up as a FrameLayout, so a view of another type with this id fails with
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final FrameLayout activitySearchValueButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCancel;

  /**
   * Arguments are matched by position to bind's call, so the order here and there must agree.
   */
  private FragmentSearchValueBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout activitySearchValueButton, @NonNull RecyclerView recycler,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar, @NonNull TextView toolbarCancel) {
    this.rootView = rootView;
    this.activitySearchValueButton = activitySearchValueButton;
    this.recycler = recycler;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; adding the root to it is left to attachToParent below.
    View root = inflater.inflate(R.layout.fragment_search_value, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchValueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in this order, so with several views missing only the first, starting with
      // activity_search_value_button, is reported.
      id = R.id.activity_search_value_button;
      FrameLayout activitySearchValueButton = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchValueButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The SearchView type here is the appcompat one, so a framework SearchView with this id
      // would not match the cast.
      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel;
      TextView toolbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a CoordinatorLayout.
      return new FragmentSearchValueBinding((CoordinatorLayout) rootView,
          activitySearchValueButton, recycler, searchView, toolbar, toolbarCancel);
    }
    // Only a break gets here. The message names the id, for example
    // "com.syravik.gs.photoruction_android:id/toolbar_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
