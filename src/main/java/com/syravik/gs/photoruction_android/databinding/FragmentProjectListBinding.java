/*
 * Gives typed, non-null references to the views of the project list layout, whose root is a
 * DrawerLayout. inflate builds the tree unattached, optionally adds it to a parent, and passes the
 * root to bind. bind resolves each required child by id and calls the private constructor only
 * when every one is found. The drawer is not looked up but taken from the root itself, so
 * drawerLayout and getRoot refer to one object.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * A view binding is a class that allow to access views of layout easier compare to findViewById function.
 * The class's name is based on the layout file.  Assume the layout file is called fragment_project_list.xml,
 * then this view binding class's name will be FragmentProjectListBinding.
 *
 * If the layout file contains an id, let say button_ok, then in this view binding class will contain a variable
 * called "buttonOk" which is a Button object
 */

public final class FragmentProjectListBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as a DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView noData;

  @NonNull
  public final ConstraintLayout okRow;

  @NonNull
  public final RecyclerView projectListView;

  @NonNull
  public final TextView refineSearch;

  /**
   * Declared as a TextView, so callers get only the TextView API for this view unless they cast
   * it.
   */
  @NonNull
  public final TextView searchBar;

  @NonNull
  public final HorizontalScrollView searchExtension;

  @NonNull
  public final TextView sort;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final Button transitionToCreationPageButton;

  /**
   * Four parameters are TextViews (noData, refineSearch, searchBar, sort), so a swap in the
   * argument order at the call in bind would still compile but bind the wrong views.
   */
  private FragmentProjectListBinding(@NonNull DrawerLayout rootView,
      @NonNull CircularProgressIndicator circularProgressIndicator,
      @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView navHostFragmentContainer, @NonNull NavigationView navView,
      @NonNull TextView noData, @NonNull ConstraintLayout okRow,
      @NonNull RecyclerView projectListView, @NonNull TextView refineSearch,
      @NonNull TextView searchBar, @NonNull HorizontalScrollView searchExtension,
      @NonNull TextView sort, @NonNull Toolbar toolBar,
      @NonNull Button transitionToCreationPageButton) {
    this.rootView = rootView;
    this.circularProgressIndicator = circularProgressIndicator;
    this.drawerLayout = drawerLayout;
    this.navHostFragmentContainer = navHostFragmentContainer;
    this.navView = navView;
    this.noData = noData;
    this.okRow = okRow;
    this.projectListView = projectListView;
    this.refineSearch = refineSearch;
    this.searchBar = searchBar;
    this.searchExtension = searchExtension;
    this.sort = sort;
    this.toolBar = toolBar;
    this.transitionToCreationPageButton = transitionToCreationPageButton;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored and no parent-derived layout
    // params are set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the DrawerLayout root rather than the
    // parent, which the cast in bind depends on; attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_project_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are checked in this fixed order, so only the first missing one is reported. For
    // example, with both no_data and sort absent, the message names no_data.
    missingId: {
      id = R.id.circular_progress_indicator;
      // findChildViewById returns null when no descendant has the id. A view of another type fails
      // at this assignment with a ClassCastException.
      CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      // The root is taken by a cast rather than by id, because findChildViewById searches only the
      // descendants and would never match the root. A root that is not a DrawerLayout throws
      // ClassCastException here, before any later lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_host_fragment_container;
      // Only the container view is bound here; the binding holds no reference to any fragment
      // placed inside it.
      FragmentContainerView navHostFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContainer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.ok_row;
      ConstraintLayout okRow = ViewBindings.findChildViewById(rootView, id);
      if (okRow == null) {
        break missingId;
      }

      id = R.id.project_list_view;
      RecyclerView projectListView = ViewBindings.findChildViewById(rootView, id);
      if (projectListView == null) {
        break missingId;
      }

      id = R.id.refine_search;
      TextView refineSearch = ViewBindings.findChildViewById(rootView, id);
      if (refineSearch == null) {
        break missingId;
      }

      id = R.id.search_bar;
      TextView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_extension;
      HorizontalScrollView searchExtension = ViewBindings.findChildViewById(rootView, id);
      if (searchExtension == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.transition_to_creation_page_button;
      Button transitionToCreationPageButton = ViewBindings.findChildViewById(rootView, id);
      if (transitionToCreationPageButton == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, since the same cast already succeeded earlier in
      // this block.
      return new FragmentProjectListBinding((DrawerLayout) rootView, circularProgressIndicator,
          drawerLayout, navHostFragmentContainer, navView, noData, okRow, projectListView,
          refineSearch, searchBar, searchExtension, sort, toolBar, transitionToCreationPageButton);
    }
    // getResourceName gives the package:type/entry form, so a missing tool_bar is reported as
    // id/tool_bar prefixed by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also escapes from inflate, so removing or renaming any of these ids in the
    // layout fails on first inflation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
