/*
 * Binds the grid_item_stylized_bb row, a FrameLayout holding a check image and a white_cover view.
 * inflate creates the row, and bind looks up both children, throwing NullPointerException with the
 * missing id's name if either is absent. container is the root FrameLayout itself.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class GridItemStylizedBbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as a plain View, so any view class at white_cover satisfies bind.
   */
  @NonNull
  public final View whiteCover;

  private GridItemStylizedBbBinding(@NonNull FrameLayout rootView, @NonNull ImageView check,
      @NonNull FrameLayout container, @NonNull View whiteCover) {
    this.rootView = rootView;
    this.check = check;
    this.container = container;
    this.whiteCover = whiteCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemStylizedBbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemStylizedBbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns the row; attaching happens by hand, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.grid_item_stylized_bb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemStylizedBbBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // If both children are missing, only check is reported, since it is looked up first.
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // The root itself; if it is not a FrameLayout, this cast throws ClassCastException after
      // check was found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.white_cover;
      View whiteCover = ViewBindings.findChildViewById(rootView, id);
      if (whiteCover == null) {
        break missingId;
      }

      return new GridItemStylizedBbBinding((FrameLayout) rootView, check, container, whiteCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
