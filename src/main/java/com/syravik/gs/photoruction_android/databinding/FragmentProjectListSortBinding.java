/*
 * Gives typed, non-null references to a sort options layout under a CoordinatorLayout root: a
 * RadioGroup, six RadioButtons, and a button inside a row. inflate builds the tree unattached,
 * optionally adds it to a parent, and passes the root to bind. bind checks each id in turn and
 * constructs the binding only when all are present. The binding keeps no selection state; callers
 * read or change the choice through the exposed views.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

/**
 * A view binding is a class that allow to access views of layout easier compare to findViewById function.
 * The class's name is based on the layout file.  Assume the layout file is called fragment_project_list_sort.xml,
 * then this view binding class's name will be FragmentProjectListSortBinding.
 *
 * If the layout file contains an id, let say button_ok, then in this view binding class will contain a variable
 * called "buttonOk" which is a Button object
 */

public final class FragmentProjectListSortBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ConstraintLayout okRow;

  /**
   * radio1 to radio6 are each found by id anywhere under the root. bind does not check that they
   * sit inside radioGroup.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Six RadioButton parameters in a row make the argument order at the call in bind easy to get
   * wrong without a compile error.
   */
  private FragmentProjectListSortBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button okButton, @NonNull ConstraintLayout okRow, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull RadioButton radio4,
      @NonNull RadioButton radio5, @NonNull RadioButton radio6, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.okRow = okRow;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectListSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored and it gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent, which bind
    // needs to search and cast.
    View root = inflater.inflate(R.layout.fragment_project_list_sort, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectListSortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // ok_button is checked first and radio_group last. For example, with both radio_3 and
    // radio_group missing, the message names radio_3.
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

      id = R.id.radio_1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio_4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio_5;
      RadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.radio_6;
      RadioButton radio6 = ViewBindings.findChildViewById(rootView, id);
      if (radio6 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentProjectListSortBinding((CoordinatorLayout) rootView, okButton, okRow,
          radio1, radio2, radio3, radio4, radio5, radio6, radioGroup);
    }
    // getResourceName gives the package:type/entry form, so a missing radio_group is reported as
    // id/radio_group prefixed by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
