/*
 * Binds the construction status selection layout, rooted in a CoordinatorLayout, to typed fields
 * for a toolbar, title, radio group and an OK button with its row. inflate builds the tree from
 * the layout resource and bind looks up the five children by id, returning a complete binding or
 * throwing if any is absent.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentConstructionStatusSelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ConstraintLayout okRow;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView title;

  /**
   * Typed as the AndroidX Toolbar, so a platform android.widget.Toolbar under tool_bar would fail
   * the typed assignment in bind.
   */
  @NonNull
  public final Toolbar toolBar;

  private FragmentConstructionStatusSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button okButton, @NonNull ConstraintLayout okRow, @NonNull RadioGroup radioGroup,
      @NonNull TextView title, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.okRow = okRow;
    this.radioGroup = radioGroup;
    this.title = title;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConstructionStatusSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConstructionStatusSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below so that bind gets the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_construction_status_select, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConstructionStatusSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ok_button, ok_row, radio_group, title, tool_bar; the first null breaks out with
    // id still holding that view's id.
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

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      // The root must be a CoordinatorLayout or this cast throws a ClassCastException.
      return new FragmentConstructionStatusSelectBinding((CoordinatorLayout) rootView, okButton,
          okRow, radioGroup, title, toolBar);
    }
    // For example, a layout without radio_group breaks after two successful lookups, and the
    // message carries the resource name for R.id.radio_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
