/*
 * Binds the ab_layout_drawing resource, a ConstraintLayout holding clear, close, save and undo
 * controls plus a Guideline. bind checks each child id in turn, stops at the first absent one and
 * turns that id into its resource name for the exception message. The abLayoutPhotoInfo field is
 * not looked up at all: it is the root itself, so it and getRoot return the same object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class AbLayoutDrawingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView abClear;

  @NonNull
  public final ImageView abClose;

  @NonNull
  public final ConstraintLayout abLayoutPhotoInfo;

  @NonNull
  public final TextView abSave;

  @NonNull
  public final ImageView abUndo;

  @NonNull
  public final Guideline guideline1;

  private AbLayoutDrawingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView abClear,
      @NonNull ImageView abClose, @NonNull ConstraintLayout abLayoutPhotoInfo,
      @NonNull TextView abSave, @NonNull ImageView abUndo, @NonNull Guideline guideline1) {
    this.rootView = rootView;
    this.abClear = abClear;
    this.abClose = abClose;
    this.abLayoutPhotoInfo = abLayoutPhotoInfo;
    this.abSave = abSave;
    this.abUndo = abUndo;
    this.guideline1 = guideline1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbLayoutDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbLayoutDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only supplies layout parameters here. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ab_layout_drawing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbLayoutDrawingBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which name the error reports. With abClear and abClose present
    // and abSave missing, id holds R.id.ab_save at the break, and the message names ab_save.
    missingId: {
      id = R.id.ab_clear;
      TextView abClear = ViewBindings.findChildViewById(rootView, id);
      if (abClear == null) {
        break missingId;
      }

      id = R.id.ab_close;
      ImageView abClose = ViewBindings.findChildViewById(rootView, id);
      if (abClose == null) {
        break missingId;
      }

      // This view is the root itself, so it is taken by a cast because the child search only
      // covers views below the root. No id is assigned here, so a later break reports the next id
      // that is set.
      ConstraintLayout abLayoutPhotoInfo = (ConstraintLayout) rootView;

      id = R.id.ab_save;
      TextView abSave = ViewBindings.findChildViewById(rootView, id);
      if (abSave == null) {
        break missingId;
      }

      id = R.id.ab_undo;
      ImageView abUndo = ViewBindings.findChildViewById(rootView, id);
      if (abUndo == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      return new AbLayoutDrawingBinding((ConstraintLayout) rootView, abClear, abClose,
          abLayoutPhotoInfo, abSave, abUndo, guideline1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
