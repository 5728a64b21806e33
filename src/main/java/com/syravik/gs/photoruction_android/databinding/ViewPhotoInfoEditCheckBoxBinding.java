/*
 * Binds the view_photo_info_edit_check_box layout, a ConstraintLayout root with an ImageView, a
 * NoTouchEventCheckBox and a TextView label, to typed fields. inflate builds the tree and calls
 * bind. bind finds the three children in a fixed order and constructs the binding only when all of
 * them exist; otherwise it throws a NullPointerException naming the first missing id.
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
import com.syravik.gs.photoruction_android.view.NoTouchEventCheckBox;

public final class ViewPhotoInfoEditCheckBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blackBoardIcon;

  @NonNull
  public final NoTouchEventCheckBox checkBoxValue;

  @NonNull
  public final TextView label;

  private ViewPhotoInfoEditCheckBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blackBoardIcon, @NonNull NoTouchEventCheckBox checkBoxValue,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.blackBoardIcon = blackBoardIcon;
    this.checkBoxValue = checkBoxValue;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoInfoEditCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoInfoEditCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment, if asked for, is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_photo_info_edit_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoInfoEditCheckBoxBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks with id still set to that lookup's id, skipping the constructor.
    missingId: {
      id = R.id.black_board_icon;
      ImageView blackBoardIcon = ViewBindings.findChildViewById(rootView, id);
      if (blackBoardIcon == null) {
        break missingId;
      }

      id = R.id.checkBoxValue;
      // The found view is cast to NoTouchEventCheckBox on assignment, so a view of another class
      // at this id throws ClassCastException rather than yielding null.
      NoTouchEventCheckBox checkBoxValue = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxValue == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ViewPhotoInfoEditCheckBoxBinding((ConstraintLayout) rootView, blackBoardIcon,
          checkBoxValue, label);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
