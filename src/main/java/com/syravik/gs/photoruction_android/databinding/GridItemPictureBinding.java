/*
 * Wraps the FrameLayout of grid_item_picture with two ImageViews, a RelativeLayout overlay and the
 * root again as gridFrame. inflate builds the tree and hands it to bind, which resolves each child
 * by ID in order and throws on the first absent one.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class GridItemPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView Picture;

  @NonNull
  public final ImageView checkCyan;

  /**
   * Same object as rootView, taken from the root rather than by lookup.
   */
  @NonNull
  public final FrameLayout gridFrame;

  @NonNull
  public final RelativeLayout whiteAlphaCover;

  private GridItemPictureBinding(@NonNull FrameLayout rootView, @NonNull ImageView Picture,
      @NonNull ImageView checkCyan, @NonNull FrameLayout gridFrame,
      @NonNull RelativeLayout whiteAlphaCover) {
    this.rootView = rootView;
    this.Picture = Picture;
    this.checkCyan = checkCyan;
    this.gridFrame = gridFrame;
    this.whiteAlphaCover = whiteAlphaCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.grid_item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemPictureBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the missing view. Picture is
    // checked before check_cyan, and check_cyan before white_alpha_cover.
    missingId: {
      id = R.id.Picture;
      ImageView Picture = ViewBindings.findChildViewById(rootView, id);
      if (Picture == null) {
        break missingId;
      }

      id = R.id.check_cyan;
      ImageView checkCyan = ViewBindings.findChildViewById(rootView, id);
      if (checkCyan == null) {
        break missingId;
      }

      // Cast between lookups: a missing Picture or check_cyan is reported first, but a root that
      // is not a FrameLayout fails here before white_alpha_cover is checked.
      FrameLayout gridFrame = (FrameLayout) rootView;

      id = R.id.white_alpha_cover;
      RelativeLayout whiteAlphaCover = ViewBindings.findChildViewById(rootView, id);
      if (whiteAlphaCover == null) {
        break missingId;
      }

      return new GridItemPictureBinding((FrameLayout) rootView, Picture, checkCyan, gridFrame,
          whiteAlphaCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
