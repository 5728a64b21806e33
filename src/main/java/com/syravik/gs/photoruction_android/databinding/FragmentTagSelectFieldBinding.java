/*
 * Binds a layout rooted at a CoordinatorLayout to six required views: a Button inside a
 * ConstraintLayout row, a RecyclerView, an EditText, a TextView and a Toolbar. inflate inflates
 * the layout and calls bind. bind checks each id in field order and throws a NullPointerException
 * naming the first one missing. A binding exists only when all six views were found.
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

public final class FragmentTagSelectFieldBinding implements ViewBinding {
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

  @NonNull
  public final Toolbar toolBar;

  /**
   * Assigns references only; bind has already checked each for null.
   */
  private FragmentTagSelectFieldBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentTagSelectFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagSelectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root rather than parent, which is the view bind
    // expects to cast.
    View root = inflater.inflate(R.layout.fragment_tag_select_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagSelectFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if ok_button and ok_row exist but recycler does not, id holds recycler's id when
    // the block ends.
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

      // Looks up tool_bar, which is a different id from the toolbar id used by the sub-task list
      // binding.
      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout.
      return new FragmentTagSelectFieldBinding((CoordinatorLayout) rootView, okButton, okRow,
          recycler, searchBar, title, toolBar);
    }
    // The message gives the full resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
