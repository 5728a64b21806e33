/*
 * Wraps the view_others_row layout: an icon, an arrow container and a title inside a
 * ConstraintLayout root. inflate hands the created tree to bind, which looks up the three children
 * in order and constructs the binding only when all are present. viewContainer is the root itself,
 * so it and getRoot return the same view.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ViewOthersRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout layoutArrow;

  @NonNull
  public final TextView titleRow;

  /**
   * Aliases rootView; bind fills both from the same root argument.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  /**
   * Stores references only; all were checked in bind.
   */
  private ViewOthersRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull RelativeLayout layoutArrow, @NonNull TextView titleRow,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.layoutArrow = layoutArrow;
    this.titleRow = titleRow;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOthersRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOthersRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for the root's layout params only, and addView attaches afterwards when
    // asked. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_others_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOthersRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the first missing view, in the order iconImage, layoutArrow,
    // titleRow.
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.layoutArrow;
      RelativeLayout layoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutArrow == null) {
        break missingId;
      }

      id = R.id.titleRow;
      TextView titleRow = ViewBindings.findChildViewById(rootView, id);
      if (titleRow == null) {
        break missingId;
      }

      // Cast after all lookups succeed; a non-ConstraintLayout root throws ClassCastException
      // here.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new ViewOthersRowBinding((ConstraintLayout) rootView, iconImage, layoutArrow,
          titleRow, viewContainer);
    }
    // Builds the message from the resource name of the failed id, e.g. a missing title gives one
    // ending in id/titleRow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
