/*
 * Binds the ab_layout_photo_info resource, whose RelativeLayout root carries five TextViews:
 * cancel, close, edit, save and abTextEdit. Inflating and direct binding both end in bind. bind
 * resolves the five children by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. abLayoutPhotoInfo is the root view reached by a cast, not a separate
 * child.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class AbLayoutPhotoInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abCancel;

  @NonNull
  public final TextView abClose;

  @NonNull
  public final TextView abEdit;

  @NonNull
  public final RelativeLayout abLayoutPhotoInfo;

  @NonNull
  public final TextView abSave;

  @NonNull
  public final TextView abTextEdit;

  private AbLayoutPhotoInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView abCancel,
      @NonNull TextView abClose, @NonNull TextView abEdit,
      @NonNull RelativeLayout abLayoutPhotoInfo, @NonNull TextView abSave,
      @NonNull TextView abTextEdit) {
    this.rootView = rootView;
    this.abCancel = abCancel;
    this.abClose = abClose;
    this.abEdit = abEdit;
    this.abLayoutPhotoInfo = abLayoutPhotoInfo;
    this.abSave = abSave;
    this.abTextEdit = abTextEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbLayoutPhotoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbLayoutPhotoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by the explicit addView below rather than by the inflater, so
    // a null parent is only allowed when the flag is false.
    View root = inflater.inflate(R.layout.ab_layout_photo_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbLayoutPhotoInfoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If ab_cancel, ab_close and ab_edit resolve but ab_save
    // does not, the break leaves id at R.id.ab_save and the message reports that resource name.
    missingId: {
      id = R.id.ab_cancel;
      TextView abCancel = ViewBindings.findChildViewById(rootView, id);
      if (abCancel == null) {
        break missingId;
      }

      id = R.id.ab_close;
      TextView abClose = ViewBindings.findChildViewById(rootView, id);
      if (abClose == null) {
        break missingId;
      }

      id = R.id.ab_edit;
      TextView abEdit = ViewBindings.findChildViewById(rootView, id);
      if (abEdit == null) {
        break missingId;
      }

      // This is the root itself, reached by a cast because the child lookup does not return the
      // root. A root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout abLayoutPhotoInfo = (RelativeLayout) rootView;

      id = R.id.ab_save;
      TextView abSave = ViewBindings.findChildViewById(rootView, id);
      if (abSave == null) {
        break missingId;
      }

      id = R.id.ab_text_edit;
      TextView abTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (abTextEdit == null) {
        break missingId;
      }

      return new AbLayoutPhotoInfoBinding((RelativeLayout) rootView, abCancel, abClose, abEdit,
          abLayoutPhotoInfo, abSave, abTextEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
