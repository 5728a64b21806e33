/*
 * Binds the view_photo_info_edit_text layout, a ConstraintLayout root with an ImageView, a
 * TextView label and a NoTouchEventEditText, to typed fields. inflate inflates the layout and
 * passes the tree to bind, which resolves black_board_icon, label and textValue in that order. A
 * binding is returned only when all three are present; otherwise a NullPointerException names the
 * first missing id.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.view.NoTouchEventEditText;

public final class ViewPhotoInfoEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blackBoardIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final NoTouchEventEditText textValue;

  private ViewPhotoInfoEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blackBoardIcon, @NonNull TextView label,
      @NonNull NoTouchEventEditText textValue) {
    this.rootView = rootView;
    this.blackBoardIcon = blackBoardIcon;
    this.label = label;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoInfoEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoInfoEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_photo_info_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoInfoEditTextBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return, so control reaches the throw with id naming
    // the failed lookup.
    missingId: {
      id = R.id.black_board_icon;
      ImageView blackBoardIcon = ViewBindings.findChildViewById(rootView, id);
      if (blackBoardIcon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.textValue;
      // The result is cast to NoTouchEventEditText on assignment; a view of another class at this
      // id throws ClassCastException.
      NoTouchEventEditText textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ViewPhotoInfoEditTextBinding((ConstraintLayout) rootView, blackBoardIcon, label,
          textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
