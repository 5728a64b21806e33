/*
 * Holds the views of the report-name dialog layout (a title, a text entry field and two text
 * controls) as final fields on one object. An instance comes either from inflate, which builds the
 * layout and passes the result to bind, or from calling bind directly on an existing view tree.
 * bind looks up each required child by id and throws before construction if one is absent, so
 * every public field is non-null on any returned binding.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentFieldReportTitleDialogBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the view it is given to FrameLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final EditText dialogReportName;

  @NonNull
  public final TextView dialogReturn;

  @NonNull
  public final TextView dialogTitle;

  private FragmentFieldReportTitleDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogConfirm, @NonNull EditText dialogReportName,
      @NonNull TextView dialogReturn, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogConfirm = dialogConfirm;
    this.dialogReportName = dialogReportName;
    this.dialogReturn = dialogReturn;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFieldReportTitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFieldReportTitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. When a parent is given, it is used
    // only to build the root's layout params, and attaching is done below if requested.
    View root = inflater.inflate(R.layout.fragment_field_report_title_dialog, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFieldReportTitleDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break the exception names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.dialog_confirm;
      TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_report_name;
      EditText dialogReportName = ViewBindings.findChildViewById(rootView, id);
      if (dialogReportName == null) {
        break missingId;
      }

      id = R.id.dialog_return;
      TextView dialogReturn = ViewBindings.findChildViewById(rootView, id);
      if (dialogReturn == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups return a view.
      return new FragmentFieldReportTitleDialogBinding((FrameLayout) rootView, dialogConfirm,
          dialogReportName, dialogReturn, dialogTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing confirm view
    // is reported by its resource name, ending in id/dialog_confirm, rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
