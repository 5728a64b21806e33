/*
 * Binds the team-select-field layout, whose root is a CoordinatorLayout, to typed fields for its
 * ok button and row, list, search bar, title and toolbar. inflate creates the tree from
 * R.layout.fragment_team_select_field and passes it to bind. bind looks up each view by ID and
 * stops at the first absent one with a NullPointerException naming it; otherwise it builds the
 * binding through the private constructor. A binding therefore always holds a full set of non-null
 * views.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class FragmentTeamSelectFieldBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ConstraintLayout okRow;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final TextView title;

  /**
   * Toolbar here is the androidx.appcompat class, so the layout must use that widget, not the
   * framework android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolBar;

  private FragmentTeamSelectFieldBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button okButton, @NonNull ConstraintLayout okRow, @NonNull RecyclerView recycler,
      @NonNull EditText searchBar, @NonNull TextView title, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.okRow = okRow;
    this.recycler = recycler;
    this.searchBar = searchBar;
    this.title = title;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamSelectFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamSelectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind; attaching, when
    // asked, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_select_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamSelectFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookup order sets which ID is reported: if recycler and title are both absent, recycler is
    // checked first and is the one named.
    missingId: {
      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.ok_row;
      ConstraintLayout okRow = ViewBindings.findChildViewById(rootView, id);
      if (okRow == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException, which can
      // happen only after all lookups have passed.
      return new FragmentTeamSelectFieldBinding((CoordinatorLayout) rootView, okButton, okRow,
          recycler, searchBar, title, toolBar);
    }
    // For example, "com.syravik.gs.photoruction_android:id/ok_button" if the first lookup misses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
