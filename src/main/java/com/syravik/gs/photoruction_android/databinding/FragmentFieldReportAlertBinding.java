/*
 * Binds the fragment_field_report_alert layout, a FrameLayout root holding two TextViews. The
 * inflate overloads inflate the layout and delegate to bind. bind checks dialog_return before
 * dialog_title, so when both are missing the exception names dialog_return.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

/**
 * フィールドレポートアラートのViewBinding
 */
public final class FragmentFieldReportAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogReturn;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private; bind calls it only after both TextViews were found, so neither field is null.
   */
  private FragmentFieldReportAlertBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogReturn, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogReturn = dialogReturn;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFieldReportAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFieldReportAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_field_report_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFieldReportAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      // Returning from inside the block is what skips the throw below; the throw runs only after a
      // break.
      return new FragmentFieldReportAlertBinding((FrameLayout) rootView, dialogReturn, dialogTitle);
    }
    // The message carries the full resource name, such as package:id/dialog_title, rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
