/*
 * Wraps the views of the project tag detail layout in typed fields so callers skip repeated
 * lookups. Both inflate overloads build the layout and pass its root to bind. bind looks up each
 * required child in a fixed order and throws at the first one it cannot find, naming that view.
 * Otherwise it returns an instance holding all of them. The root must be a CoordinatorLayout; it
 * is kept privately for getRoot and also exposed as projectTagDetail.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The constructor is private and only bind calls it, after every lookup has succeeded, so no field
 * of a returned instance is null.
 */
public final class FragmentProjectTagDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout emptyProjectTag;

  @NonNull
  public final TextView emptyProjectTagLabel;

  /**
   * Holds the same object as the root rather than a child; bind fills it by casting rootView
   * itself.
   */
  @NonNull
  public final CoordinatorLayout projectTagDetail;

  @NonNull
  public final RecyclerView recyclerTag;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are positional and bind must pass them in this order; the two CoordinatorLayout
   * parameters share a type, so swapping them would still compile.
   */
  private FragmentProjectTagDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout emptyProjectTag,
      @NonNull TextView emptyProjectTagLabel, @NonNull CoordinatorLayout projectTagDetail,
      @NonNull RecyclerView recyclerTag, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyProjectTag = emptyProjectTag;
    this.emptyProjectTagLabel = emptyProjectTagLabel;
    this.projectTagDetail = projectTagDetail;
    this.recyclerTag = recyclerTag;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching, so attaching happens only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_project_tag_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectTagDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.empty_project_tag;
      ConstraintLayout emptyProjectTag = ViewBindings.findChildViewById(rootView, id);
      if (emptyProjectTag == null) {
        break missingId;
      }

      id = R.id.empty_project_tag_label;
      TextView emptyProjectTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyProjectTagLabel == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root is this view, but the cast throws
      // ClassCastException if the layout's root is some other type.
      CoordinatorLayout projectTagDetail = (CoordinatorLayout) rootView;

      id = R.id.recycler_tag;
      RecyclerView recyclerTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new FragmentProjectTagDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          emptyProjectTag, emptyProjectTagLabel, projectTagDetail, recyclerTag, toolbar);
    }
    // Reached only through a break. The message carries the full resource name, for example
    // "com.syravik.gs.photoruction_android:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
