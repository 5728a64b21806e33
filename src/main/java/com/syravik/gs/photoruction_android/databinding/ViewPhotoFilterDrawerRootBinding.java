/*
 * Binds the view_photo_filter_drawer_root layout to typed fields for its two inner
 * ConstraintLayouts, an ImageView and a TextView. inflate inflates the layout and always passes
 * the tree to bind. bind checks the four views in a fixed order and either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find.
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

public final class ViewPhotoFilterDrawerRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allPhoto;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final ConstraintLayout keyboardArrowRight;

  @NonNull
  public final TextView title;

  private ViewPhotoFilterDrawerRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allPhoto, @NonNull ImageView chevronRight,
      @NonNull ConstraintLayout keyboardArrowRight, @NonNull TextView title) {
    this.rootView = rootView;
    this.allPhoto = allPhoto;
    this.chevronRight = chevronRight;
    this.keyboardArrowRight = keyboardArrowRight;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoFilterDrawerRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoFilterDrawerRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching stays under this method's control; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_photo_filter_drawer_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoFilterDrawerRootBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first and a null result breaks to the throw, so the reported id
    // is the earliest missing one in the order all_photo, chevron_right, keyboard_arrow_right,
    // title.
    missingId: {
      id = R.id.all_photo;
      ConstraintLayout allPhoto = ViewBindings.findChildViewById(rootView, id);
      if (allPhoto == null) {
        break missingId;
      }

      id = R.id.chevron_right;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.keyboard_arrow_right;
      ConstraintLayout keyboardArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (keyboardArrowRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root is cast to ConstraintLayout, which
      // throws ClassCastException if the layout root is another type.
      return new ViewPhotoFilterDrawerRootBinding((ConstraintLayout) rootView, allPhoto,
          chevronRight, keyboardArrowRight, title);
    }
    // Example message: "Missing required view with ID:
    // com.syravik.gs.photoruction_android:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown inside bind, so no binding with a null field is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
