/*
 * Binds the dialog_floor_select layout, a FrameLayout root holding cancel and OK buttons, a
 * message text and two radio buttons for left and right. inflate creates the tree unattached,
 * attaches it to parent only on request, and calls bind. bind looks up the five children in the
 * order cancel, ok, message, left radio, right radio, and returns a binding only when every one
 * resolves; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class DialogFloorSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView dialogMessage;

  /**
   * Left and right are separate fields; nothing in this class links them, so whether checking one
   * clears the other is up to the layout.
   */
  @NonNull
  public final RadioButton radioFloorLeft;

  @NonNull
  public final RadioButton radioFloorRight;

  private DialogFloorSelectBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull TextView dialogMessage, @NonNull RadioButton radioFloorLeft,
      @NonNull RadioButton radioFloorRight) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.dialogMessage = dialogMessage;
    this.radioFloorLeft = radioFloorLeft;
    this.radioFloorRight = radioFloorRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_floor_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloorSelectBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    // Order matters for the error only: if dialog_message and radio_floor_right are both absent,
    // the exception names dialog_message, since lookups stop at the first miss.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.radio_floor_left;
      RadioButton radioFloorLeft = ViewBindings.findChildViewById(rootView, id);
      if (radioFloorLeft == null) {
        break missingId;
      }

      id = R.id.radio_floor_right;
      RadioButton radioFloorRight = ViewBindings.findChildViewById(rootView, id);
      if (radioFloorRight == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogFloorSelectBinding((FrameLayout) rootView, btnCancel, btnOk, dialogMessage,
          radioFloorLeft, radioFloorRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
