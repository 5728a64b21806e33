/*
 * Binds the screen for picking from standard blackboards: the list, its empty text, a progress bar
 * and the search row. inflate builds fragment_blackboard_select_from_standard and hands its root
 * to bind. bind looks up five views in a fixed order and either returns a binding holding all of
 * them or throws NullPointerException naming the first id it could not find.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

/**
 * Holds the views of fragment_blackboard_select_from_standard: the search bar and the standard blackboard list.
 */
public final class FragmentBlackboardSelectFromStandardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up as a TextView, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView searchBar;

  /**
   * searchView is the LinearLayout with id search_view, separate from the searchBar TextView.
   */
  @NonNull
  public final LinearLayout searchView;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private FragmentBlackboardSelectFromStandardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyView,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView searchBar,
      @NonNull LinearLayout searchView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlackboardSelectFromStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlackboardSelectFromStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives this layout's root; with true, LayoutInflater
    // would return the parent. Attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blackboard_select_from_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlackboardSelectFromStandardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order runs from empty_view to search_view, and a break skips the remaining lookups. So
      // with recycler_view and search_bar both missing, the error names recycler_view.
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      TextView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_view;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentBlackboardSelectFromStandardBinding((ConstraintLayout) rootView, emptyView, progressBar, recyclerView, searchBar, searchView);
    }
    // getResourceName turns the failed id into its full name, in the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
