/*
 * Gives typed access to the four views of the filter drawer's root entry: two ConstraintLayout
 * containers, an ImageView and a title TextView. The inflate overloads inflate the layout and pass
 * its root to bind, which resolves each view by ID and builds the holder only when all four are
 * found. A missing view ends binding with a NullPointerException naming its resource.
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

public final class ViewFilterDrawerRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allBlackboard;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final ConstraintLayout keyboardArrowRight;

  @NonNull
  public final TextView title;

  private ViewFilterDrawerRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allBlackboard, @NonNull ImageView chevronRight,
      @NonNull ConstraintLayout keyboardArrowRight, @NonNull TextView title) {
    this.rootView = rootView;
    this.allBlackboard = allBlackboard;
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
  public static ViewFilterDrawerRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterDrawerRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.view_filter_drawer_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterDrawerRootBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first missing view.
    int id;
    missingId: {
      // Checked in this order; if both chevron_right and title are missing, the error names
      // chevron_right.
      id = R.id.all_blackboard;
      ConstraintLayout allBlackboard = ViewBindings.findChildViewById(rootView, id);
      if (allBlackboard == null) {
        break missingId;
      }

      id = R.id.chevron_right;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.keyboard_arrow_right;
      // findChildViewById returns whatever type the assignment asks for, so a view at this ID that
      // is not a ConstraintLayout throws ClassCastException here rather than returning null.
      ConstraintLayout keyboardArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (keyboardArrowRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewFilterDrawerRootBinding((ConstraintLayout) rootView, allBlackboard,
          chevronRight, keyboardArrowRight, title);
    }
    // Only a null lookup reaches this point; cast failures escape earlier without the resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
