/*
 * Binds the view_share_row layout, exposing its title, user name, start and end time texts, the
 * image and info icon, and a masked image and text pair. bind looks up eight children in a fixed
 * order and throws for the first one absent. The root ConstraintLayout is stored twice: privately
 * as root, returned by getRoot, and publicly as rootView, so callers can reach it either way and
 * both always refer to the same object.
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

public final class ViewShareRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final ImageView maskedImageView;

  @NonNull
  public final TextView maskedTextView;

  /**
   * Not a looked-up child: bind fills it with the cast root itself, because findChildViewById
   * never returns the root view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Argument order mirrors the field order, with rootView in its alphabetical slot; several
   * parameters share a type, so a swap would still compile.
   */
  private ViewShareRowBinding(@NonNull ConstraintLayout root, @NonNull TextView endTimeTextView,
      @NonNull ImageView imageView, @NonNull ImageView infoImageView,
      @NonNull ImageView maskedImageView, @NonNull TextView maskedTextView,
      @NonNull ConstraintLayout rootView, @NonNull TextView startTimeTextView,
      @NonNull TextView titleTextView, @NonNull TextView userNameTextView) {
    this.root = root;
    this.endTimeTextView = endTimeTextView;
    this.imageView = imageView;
    this.infoImageView = infoImageView;
    this.maskedImageView = maskedImageView;
    this.maskedTextView = maskedTextView;
    this.rootView = rootView;
    this.startTimeTextView = startTimeTextView;
    this.titleTextView = titleTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewShareRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate keeps the returned view the layout root; the parent only lends layout
    // params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_share_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.endTimeTextView;
      TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.maskedImageView;
      ImageView maskedImageView = ViewBindings.findChildViewById(rootView, id);
      if (maskedImageView == null) {
        break missingId;
      }

      id = R.id.maskedTextView;
      TextView maskedTextView = ViewBindings.findChildViewById(rootView, id);
      if (maskedTextView == null) {
        break missingId;
      }

      // The cast sits between lookups, so once the first five views are found, a root that is not
      // a ConstraintLayout throws ClassCastException here even if startTimeTextView or a later
      // view is missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.startTimeTextView;
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // rootView_ fills both the root and rootView slots, which is why getRoot and the public
      // field always return the same layout.
      return new ViewShareRowBinding(rootView_, endTimeTextView, imageView, infoImageView,
          maskedImageView, maskedTextView, rootView_, startTimeTextView, titleTextView,
          userNameTextView);
    }
    // A break from any of the eight checks lands here with id naming that view, e.g.
    // R.id.titleTextView if it alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
