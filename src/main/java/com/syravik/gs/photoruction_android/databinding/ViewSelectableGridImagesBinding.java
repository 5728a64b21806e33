/*
 * Binds the view_selectable_grid_images layout, a RelativeLayout root holding a square image and a
 * square selection layout. The inflate overloads create the view tree and pass it to bind. bind
 * looks up both children in order, image first, and builds the binding only when both exist;
 * otherwise it throws a NullPointerException naming the first absent one.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.view.SquareImageView;
import com.syravik.gs.photoruction_android.view.SquareRelativeLayout;

public final class ViewSelectableGridImagesBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so callers reach the root only through that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareImageView gridImage;

  @NonNull
  public final SquareRelativeLayout layoutSelected;

  private ViewSelectableGridImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareImageView gridImage, @NonNull SquareRelativeLayout layoutSelected) {
    this.rootView = rootView;
    this.gridImage = gridImage;
    this.layoutSelected = layoutSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectableGridImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectableGridImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_selectable_grid_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectableGridImagesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gridImage;
      SquareImageView gridImage = ViewBindings.findChildViewById(rootView, id);
      if (gridImage == null) {
        break missingId;
      }

      id = R.id.layoutSelected;
      // This lookup runs only after gridImage was found, so a layout lacking both views reports
      // gridImage, not layoutSelected.
      SquareRelativeLayout layoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; the children are typed as
      // SquareImageView and SquareRelativeLayout, so plain views under these IDs would already
      // fail at the assignments above.
      return new ViewSelectableGridImagesBinding((RelativeLayout) rootView, gridImage,
          layoutSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
