/*
 * Holds typed references to the views of the fragment_organization_select_field layout under a
 * CoordinatorLayout root: a toolbar, a title, a RecyclerView, and an OK button inside its row.
 * Callers inflate through one of the inflate methods or bind an existing root. Either way bind
 * finds the five children in a fixed order and builds the instance only when all of them are
 * present; otherwise it throws, naming the first missing ID.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentOrganizationSelectFieldBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ConstraintLayout okRow;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * Typed as the androidx appcompat Toolbar. If the layout declares the platform Toolbar under
   * tool_bar, bind fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolBar;

  private FragmentOrganizationSelectFieldBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button okButton, @NonNull ConstraintLayout okRow, @NonNull RecyclerView recycler,
      @NonNull TextView title, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.okRow = okRow;
    this.recycler = recycler;
    this.title = title;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationSelectFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without a container's layout params. Use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationSelectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_organization_select_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationSelectFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out with id still set to that view's ID. Reaching the
    // return means all five views were found.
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

      // Throws a ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentOrganizationSelectFieldBinding((CoordinatorLayout) rootView, okButton,
          okRow, recycler, title, toolBar);
    }
    // getResourceName turns the int ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
