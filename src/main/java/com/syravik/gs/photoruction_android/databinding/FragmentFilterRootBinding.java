/*
 * Binds the filter root layout: a ConstraintLayout with two nested ConstraintLayouts, a chevron
 * image and a title text beneath it. Instances come from inflate, which builds the tree from
 * R.layout.fragment_filter_root and passes it to bind, or from bind called directly on an existing
 * view. bind checks the four children in declaration order and throws, naming the first missing
 * one, before any instance is created.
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

public final class FragmentFilterRootBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both allBlackboard and keyboardArrowRight are ConstraintLayouts, told apart only by their ids,
   * R.id.all_blackboard and R.id.keyboard_arrow_right.
   */
  @NonNull
  public final ConstraintLayout allBlackboard;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final ConstraintLayout keyboardArrowRight;

  /**
   * Uses the same R.id.title constant as FragmentFilterBinding. The lookup only searches under
   * this binding's own root.
   */
  @NonNull
  public final TextView title;

  private FragmentFilterRootBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFilterRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards means a parent is needed only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filter_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterRootBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception below reports the first absent view.
    int id;
    missingId: {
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
      ConstraintLayout keyboardArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (keyboardArrowRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must follow the constructor, since the two ConstraintLayout parameters
      // could be swapped without a compile error.
      return new FragmentFilterRootBinding((ConstraintLayout) rootView, allBlackboard, chevronRight,
          keyboardArrowRight, title);
    }
    // getResourceName maps the int id to a readable name, for example one ending in
    // id/chevron_right, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
