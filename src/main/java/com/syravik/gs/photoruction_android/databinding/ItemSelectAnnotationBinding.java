/*
 * Binds the LinearLayout inflated from item_select_annotation, holding its icon ImageView and
 * title TextView. Both inflate overloads end in bind, which checks the two children by id and
 * throws, naming the first one absent. The root is exposed twice: privately through getRoot and
 * publicly as contentView.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ItemSelectAnnotationBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Marked nullable, yet bind always fills it with the root view itself, so it is the same object
   * getRoot returns.
   */
  @Nullable
  public final LinearLayout contentView;

  @NonNull
  public final ImageView imvIcon;

  @NonNull
  public final TextView txvTitle;

  private ItemSelectAnnotationBinding(@NonNull LinearLayout rootView,
      @Nullable LinearLayout contentView, @NonNull ImageView imvIcon, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imvIcon = imvIcon;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_annotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAnnotationBinding bind(@NonNull View rootView) {
    // The root is cast before any child lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException even when both children exist.
    LinearLayout contentView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.imvIcon;
      // findChildViewById searches the root's descendants, not the root itself, which is why
      // contentView is taken by cast rather than by a lookup like this one.
      ImageView imvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      return new ItemSelectAnnotationBinding((LinearLayout) rootView, contentView, imvIcon,
          txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
