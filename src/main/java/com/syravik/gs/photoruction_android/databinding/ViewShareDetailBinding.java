/*
 * Binds the view_share_detail layout, exposing a deleted-photo text and an image view under a
 * ConstraintLayout root. Every construction path ends in bind, which resolves the text first and
 * then the image. It either returns a fully populated binding or throws for the first child it
 * could not find.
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

public final class ViewShareDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deletedPhotoText;

  @NonNull
  public final ImageView imageView;

  private ViewShareDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deletedPhotoText, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.deletedPhotoText = deletedPhotoText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate; the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_share_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.deleted_photo_text;
      // findChildViewById searches the root's children and their subtrees, not the root itself, so
      // the ID must belong to a descendant.
      TextView deletedPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (deletedPhotoText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ViewShareDetailBinding((ConstraintLayout) rootView, deletedPhotoText, imageView);
    }
    // Only reached via a break; id then still holds the ID of the lookup that returned null, e.g.
    // R.id.imageView when just the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
