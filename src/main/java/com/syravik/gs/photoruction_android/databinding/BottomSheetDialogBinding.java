/*
 * Binds the bottom_sheet_dialog layout, a LinearLayout root holding four required TextViews: three
 * share-sheet buttons and a dialog title. inflate creates the views and passes the root to bind,
 * and bind also accepts a root built elsewhere. bind looks up each id in field order and reaches
 * the private constructor only when all four are found.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnShareSheet;

  @NonNull
  public final TextView btnShareSheet2;

  @NonNull
  public final TextView btnShareSheet3;

  @NonNull
  public final TextView titleDialog;

  private BottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnShareSheet,
      @NonNull TextView btnShareSheet2, @NonNull TextView btnShareSheet3,
      @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.btnShareSheet = btnShareSheet;
    this.btnShareSheet2 = btnShareSheet2;
    this.btnShareSheet3 = btnShareSheet3;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; attaching is done manually so the returned view is
    // this layout's root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Order matters for the error: btn_share_sheet, btn_share_sheet_2, btn_share_sheet_3, then
      // title_dialog. If both btn_share_sheet_3 and title_dialog are missing, the exception names
      // btn_share_sheet_3.
      id = R.id.btn_share_sheet;
      // A view with this id that is not a TextView throws ClassCastException instead of counting
      // as missing.
      TextView btnShareSheet = ViewBindings.findChildViewById(rootView, id);
      if (btnShareSheet == null) {
        break missingId;
      }

      id = R.id.btn_share_sheet_2;
      TextView btnShareSheet2 = ViewBindings.findChildViewById(rootView, id);
      if (btnShareSheet2 == null) {
        break missingId;
      }

      id = R.id.btn_share_sheet_3;
      TextView btnShareSheet3 = ViewBindings.findChildViewById(rootView, id);
      if (btnShareSheet3 == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new BottomSheetDialogBinding((LinearLayout) rootView, btnShareSheet, btnShareSheet2,
          btnShareSheet3, titleDialog);
    }
    // id still holds the failed lookup's value, which getResourceName turns into package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
