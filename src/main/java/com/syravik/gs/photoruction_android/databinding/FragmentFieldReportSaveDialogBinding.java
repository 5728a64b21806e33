/*
 * Binds the fragment_field_report_save_dialog layout, a FrameLayout root with four TextViews.
 * Either inflate overload passes the inflated root to bind. bind checks the ids in a fixed order,
 * starting with dialog_confirm, and throws on the first absent one, so a built instance has all
 * four views.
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
 * フィールドレポート保存ダイアログのViewBinding
 */
public final class FragmentFieldReportSaveDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final TextView dialogMessage;

  /**
   * dialogReturn shares its id with the alert dialog binding's field. Each bind searches only
   * under its own root, so the two never mix.
   */
  @NonNull
  public final TextView dialogReturn;

  @NonNull
  public final TextView dialogSubMessage;

  /**
   * Only bind calls this, passing the four views in lookup order.
   */
  private FragmentFieldReportSaveDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogConfirm, @NonNull TextView dialogMessage,
      @NonNull TextView dialogReturn, @NonNull TextView dialogSubMessage) {
    this.rootView = rootView;
    this.dialogConfirm = dialogConfirm;
    this.dialogMessage = dialogMessage;
    this.dialogReturn = dialogReturn;
    this.dialogSubMessage = dialogSubMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFieldReportSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFieldReportSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not the parent. Attaching is done
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_field_report_save_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFieldReportSaveDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dialog_confirm;
      TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_return;
      TextView dialogReturn = ViewBindings.findChildViewById(rootView, id);
      if (dialogReturn == null) {
        break missingId;
      }

      id = R.id.dialog_sub_message;
      TextView dialogSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubMessage == null) {
        break missingId;
      }

      // Reached only if all four views were found. The cast needs a FrameLayout root and throws a
      // ClassCastException otherwise.
      return new FragmentFieldReportSaveDialogBinding((FrameLayout) rootView, dialogConfirm,
          dialogMessage, dialogReturn, dialogSubMessage);
    }
    // If only dialog_message is missing, dialog_confirm was found first, id holds
    // R.id.dialog_message, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
