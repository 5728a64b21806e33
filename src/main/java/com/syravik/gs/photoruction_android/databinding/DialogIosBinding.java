/*
 * Binds the dialog_ios layout, a FrameLayout root with a close button and a message text view. The
 * inflate overloads build the tree and pass it to bind, which looks up both children and either
 * returns a binding or throws naming the first missing id.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class DialogIosBinding implements ViewBinding {
  /**
   * Set only from bind's cast; a root of another class throws ClassCastException after both
   * lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCloseDialogIOS;

  @NonNull
  public final TextView tvMessageDialogIos;

  private DialogIosBinding(@NonNull FrameLayout rootView, @NonNull Button btnCloseDialogIOS,
      @NonNull TextView tvMessageDialogIos) {
    this.rootView = rootView;
    this.btnCloseDialogIOS = btnCloseDialogIOS;
    this.tvMessageDialogIos = tvMessageDialogIos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The root is added to it below when attachToParent is
    // true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIosBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Checked first, so when both children are missing the error names btnCloseDialogIOS.
      id = R.id.btnCloseDialogIOS;
      Button btnCloseDialogIOS = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialogIOS == null) {
        break missingId;
      }

      id = R.id.tvMessageDialogIos;
      TextView tvMessageDialogIos = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDialogIos == null) {
        break missingId;
      }

      return new DialogIosBinding((FrameLayout) rootView, btnCloseDialogIOS, tvMessageDialogIos);
    }
    // id is that of the failed lookup, reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
