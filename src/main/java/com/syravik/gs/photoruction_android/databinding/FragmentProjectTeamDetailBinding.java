/*
 * Binds the project team detail layout's views to typed fields. inflate builds the layout and
 * hands its root to bind. bind finds each required child in turn, stops at the first that is
 * missing and throws with that view's resource name. When every child is present, bind returns an
 * instance holding them. The root is a CoordinatorLayout returned by getRoot and also published as
 * projectTeamDetail.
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
 * Only bind creates instances, and only after all lookups succeed, so every field of an instance
 * is non-null.
 */
public final class FragmentProjectTeamDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout emptyProjectTeam;

  @NonNull
  public final TextView emptyProjectTeamLabel;

  /**
   * The root view itself, not a descendant; it is the same reference that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout projectTeamDetail;

  @NonNull
  public final RecyclerView recyclerTeam;

  @NonNull
  public final Toolbar toolbar;

  private FragmentProjectTeamDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout emptyProjectTeam,
      @NonNull TextView emptyProjectTeamLabel, @NonNull CoordinatorLayout projectTeamDetail,
      @NonNull RecyclerView recyclerTeam, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyProjectTeam = emptyProjectTeam;
    this.emptyProjectTeamLabel = emptyProjectTeamLabel;
    this.projectTeamDetail = projectTeamDetail;
    this.recyclerTeam = recyclerTeam;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; adding to it is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_project_team_detail, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectTeamDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing: only the
      // first missing one is named.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.empty_project_team;
      ConstraintLayout emptyProjectTeam = ViewBindings.findChildViewById(rootView, id);
      if (emptyProjectTeam == null) {
        break missingId;
      }

      id = R.id.empty_project_team_label;
      TextView emptyProjectTeamLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyProjectTeamLabel == null) {
        break missingId;
      }

      // A cast of the root, so a root of another type throws ClassCastException here before the
      // later lookups run.
      CoordinatorLayout projectTeamDetail = (CoordinatorLayout) rootView;

      id = R.id.recycler_team;
      RecyclerView recyclerTeam = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTeam == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the private field, giving the same object as projectTeamDetail.
      return new FragmentProjectTeamDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          emptyProjectTeam, emptyProjectTeamLabel, projectTeamDetail, recyclerTeam, toolbar);
    }
    // Only a break gets here; getResourceName turns the int id into its package:type/name form,
    // for example "com.syravik.gs.photoruction_android:id/recycler_team".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
