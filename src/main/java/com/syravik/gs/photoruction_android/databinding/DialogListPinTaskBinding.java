/*
 * Binds the dialog_list_pin_task layout: a LinearLayout root with a close image, a title text and
 * a nested LinearLayout, containerPin. inflate builds the tree, and bind finds the three children
 * in order and constructs the holder, or throws naming the first id it could not find.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class DialogListPinTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView rather than a Button; any click listener is set on it by the user of this
   * binding.
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * Only this container is bound; its own children are not exposed as fields here.
   */
  @NonNull
  public final LinearLayout containerPin;

  @NonNull
  public final TextView tvTitle;

  private DialogListPinTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout containerPin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.containerPin = containerPin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListPinTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListPinTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so inflate returns it rather than parent. Attaching happens
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_list_pin_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListPinTaskBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // First of three lookups; the first one found absent decides the reported id.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.containerPin;
      LinearLayout containerPin = ViewBindings.findChildViewById(rootView, id);
      if (containerPin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a wrongly typed root is detected only once all children
      // exist.
      return new DialogListPinTaskBinding((LinearLayout) rootView, btnClose, containerPin, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
