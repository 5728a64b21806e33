/*
 * Gives typed access to one filter entry: a ConstraintLayout container, an ImageView and a title
 * TextView. It uses the same all_blackboard and title IDs as the drawer root binding, but
 * filter_next in place of that binding's two arrow views. The inflate overloads pass the inflated
 * root to bind, which builds the holder only when all three views are found and otherwise throws
 * naming the first one missing.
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

public final class ViewFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allBlackboard;

  @NonNull
  public final ImageView filterNext;

  @NonNull
  public final TextView title;

  private ViewFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allBlackboard, @NonNull ImageView filterNext,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.allBlackboard = allBlackboard;
    this.filterNext = filterNext;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, reaches bind; attaching with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first missing view.
    int id;
    missingId: {
      // Order matters for the error: with all_blackboard and title both missing, only
      // all_blackboard is reported.
      id = R.id.all_blackboard;
      ConstraintLayout allBlackboard = ViewBindings.findChildViewById(rootView, id);
      if (allBlackboard == null) {
        break missingId;
      }

      id = R.id.filter_next;
      ImageView filterNext = ViewBindings.findChildViewById(rootView, id);
      if (filterNext == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException instead of
      // the missing-view error.
      return new ViewFilterItemBinding((ConstraintLayout) rootView, allBlackboard, filterNext,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
