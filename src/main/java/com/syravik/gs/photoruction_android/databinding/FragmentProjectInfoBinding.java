/*
 * Gives typed, non-null references to the views of the project info screen layout, so callers
 * avoid repeated id lookups. inflate builds the view tree from the layout without attaching it,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required child by
 * id and calls the private constructor only when every lookup succeeded. Instances never change
 * after construction, and getRoot returns the same root view that bind received.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding is a class that allow to access views of layout easier compare to findViewById function.
 * The class's name is based on the layout file.  Assume the layout file is called fragment_project_info.xml,
 * then this view binding class's name will be FragmentProjectInfoBinding.
 *
 * If the layout file contains an id, let say button_ok, then in this view binding class will contain a variable
 * called "buttonOk" which is a Button object
 */

public final class FragmentProjectInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the root typed
   * as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is assigned once, in the constructor, and bind builds an instance only after
   * finding all of them, so none is null afterwards.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView arrowInformation;

  @NonNull
  public final ImageView arrowTag;

  @NonNull
  public final ImageView arrowTeam;

  @NonNull
  public final TextView labelInformation;

  @NonNull
  public final TextView labelTag;

  @NonNull
  public final TextView labelTeam;

  @NonNull
  public final ConstraintLayout projectInfo;

  @NonNull
  public final ConstraintLayout projectTag;

  @NonNull
  public final ConstraintLayout projectTeam;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind, which checks every argument first, is the only way to create an
   * instance. arrowInformation, arrowTag and arrowTeam share a type, as do the three labels and
   * the three layouts, so swapping them at the call in bind would compile but wire the wrong
   * views.
   */
  private FragmentProjectInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView arrowInformation,
      @NonNull ImageView arrowTag, @NonNull ImageView arrowTeam,
      @NonNull TextView labelInformation, @NonNull TextView labelTag,
      @NonNull TextView labelTeam, @NonNull ConstraintLayout projectInfo,
      @NonNull ConstraintLayout projectTag, @NonNull ConstraintLayout projectTeam,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.arrowInformation = arrowInformation;
    this.arrowTag = arrowTag;
    this.arrowTeam = arrowTeam;
    this.labelInformation = labelInformation;
    this.labelTag = labelTag;
    this.labelTeam = labelTeam;
    this.projectInfo = projectInfo;
    this.projectTag = projectTag;
    this.projectTeam = projectTeam;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, so the returned
    // root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so parent only supplies layout
    // params and the call returns the layout root itself. With true it would return the parent,
    // which bind would then search and cast by mistake.
    View root = inflater.inflate(R.layout.fragment_project_info, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in this fixed order, so when several views are missing only the first in this
    // order is reported. For example, with both label_tag and toolbar gone, the message names
    // label_tag.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches only the descendants of rootView and returns null when no view
      // has the id. A view of a different type fails at this assignment with a ClassCastException
      // instead.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.arrow_information;
      ImageView arrowInformation = ViewBindings.findChildViewById(rootView, id);
      if (arrowInformation == null) {
        break missingId;
      }

      id = R.id.arrow_tag;
      ImageView arrowTag = ViewBindings.findChildViewById(rootView, id);
      if (arrowTag == null) {
        break missingId;
      }

      id = R.id.arrow_team;
      ImageView arrowTeam = ViewBindings.findChildViewById(rootView, id);
      if (arrowTeam == null) {
        break missingId;
      }

      id = R.id.label_information;
      TextView labelInformation = ViewBindings.findChildViewById(rootView, id);
      if (labelInformation == null) {
        break missingId;
      }

      id = R.id.label_tag;
      TextView labelTag = ViewBindings.findChildViewById(rootView, id);
      if (labelTag == null) {
        break missingId;
      }

      id = R.id.label_team;
      TextView labelTeam = ViewBindings.findChildViewById(rootView, id);
      if (labelTeam == null) {
        break missingId;
      }

      id = R.id.project_info;
      ConstraintLayout projectInfo = ViewBindings.findChildViewById(rootView, id);
      if (projectInfo == null) {
        break missingId;
      }

      id = R.id.project_tag;
      ConstraintLayout projectTag = ViewBindings.findChildViewById(rootView, id);
      if (projectTag == null) {
        break missingId;
      }

      id = R.id.project_team;
      ConstraintLayout projectTeam = ViewBindings.findChildViewById(rootView, id);
      if (projectTeam == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout. Any other root type throws
      // ClassCastException here, after every child lookup has already passed.
      return new FragmentProjectInfoBinding((CoordinatorLayout) rootView, appBarLayout,
          arrowInformation, arrowTag, arrowTeam, labelInformation, labelTag, labelTeam,
          projectInfo, projectTag, projectTeam, toolbar);
    }
    // getResourceName gives the full package:type/entry form, so a missing toolbar is reported as
    // id/toolbar prefixed by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also escapes from both inflate methods, so a layout edit that drops or renames
    // any of these ids fails on first inflation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
