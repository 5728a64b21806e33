/*
 * Binds the view_photo_filter_item layout, a ConstraintLayout root with two TextViews and an
 * ImageView, to typed fields. inflate inflates the layout and hands the tree to bind, which looks
 * up count, filter_next and title in that order. bind either returns a binding with all three set
 * or throws a NullPointerException naming the first absent id.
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

public final class ViewPhotoFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView filterNext;

  @NonNull
  public final TextView title;

  private ViewPhotoFilterItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull ImageView filterNext, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.filterNext = filterNext;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the optional addView below decide; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_photo_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, if filter_next is absent, id holds filter_next's id when the break jumps past
    // the return, and the message names it even if title is absent too.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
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

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ViewPhotoFilterItemBinding((ConstraintLayout) rootView, count, filterNext, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
