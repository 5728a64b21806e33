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
 * A view binding is a class that allow to access views of layout easier compare to findViewById function.
 * The class's name is based on the layout file.  Assume the layout file is called fragment_project_info_detail.xml,
 * then this view binding class's name will be FragmentProjectInfoDetailBinding.
 *
 * If the layout file contains an id, let say button_ok, then in this view binding class will contain a variable
 * called "buttonOk" which is a Button object
 */

public final class FragmentProjectInfoDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout emptyProjectInfo;

  @NonNull
  public final TextView emptyProjectInfoLabel;

  /**
   * This is the root view itself, not a child: it holds the same object as rootView and getRoot().
   */
  @NonNull
  public final CoordinatorLayout projectInfoDetail;

  @NonNull
  public final RecyclerView recyclerInfo;

  @NonNull
  public final Toolbar toolbar;

  private FragmentProjectInfoDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout emptyProjectInfo,
      @NonNull TextView emptyProjectInfoLabel, @NonNull CoordinatorLayout projectInfoDetail,
      @NonNull RecyclerView recyclerInfo, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyProjectInfo = emptyProjectInfo;
    this.emptyProjectInfoLabel = emptyProjectInfoLabel;
    this.projectInfoDetail = projectInfoDetail;
    this.recyclerInfo = recyclerInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by hand, so the binding's root is the
    // inflated view. The parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_project_info_detail, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectInfoDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported when several views are missing; app_bar_layout is
    // checked first.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.empty_project_info;
      ConstraintLayout emptyProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (emptyProjectInfo == null) {
        break missingId;
      }

      id = R.id.empty_project_info_label;
      TextView emptyProjectInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyProjectInfoLabel == null) {
        break missingId;
      }

      // The id for this field belongs to the root, so it is taken by a cast with no lookup or null
      // check. A root of another type fails here with ClassCastException, after the first three
      // lookups but before recycler_info and toolbar are checked.
      CoordinatorLayout projectInfoDetail = (CoordinatorLayout) rootView;

      id = R.id.recycler_info;
      RecyclerView recyclerInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentProjectInfoDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          emptyProjectInfo, emptyProjectInfoLabel, projectInfoDetail, recyclerInfo, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
