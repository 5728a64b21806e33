/*
 * Binds the ConstraintLayout inflated from palette_item2, holding an annotation ImageView and an
 * annotation TextView. Both inflate overloads end in bind, which finds annotation_image and then
 * annotation_text by id and returns an instance only when both exist.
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

public final class PaletteItem2Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView annotationImage;

  @NonNull
  public final TextView annotationText;

  /**
   * Private, so instances come only from bind, which builds one only after both children are
   * found.
   */
  private PaletteItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView annotationImage, @NonNull TextView annotationText) {
    this.rootView = rootView;
    this.annotationImage = annotationImage;
    this.annotationText = annotationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaletteItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaletteItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; the view is attached only by the addView below, which throws
    // when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.palette_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaletteItem2Binding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to it, so a layout missing both views
    // reports annotation_image.
    missingId: {
      id = R.id.annotation_image;
      ImageView annotationImage = ViewBindings.findChildViewById(rootView, id);
      if (annotationImage == null) {
        break missingId;
      }

      id = R.id.annotation_text;
      TextView annotationText = ViewBindings.findChildViewById(rootView, id);
      if (annotationText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, after both
      // lookups have succeeded.
      return new PaletteItem2Binding((ConstraintLayout) rootView, annotationImage, annotationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
