/*
 * Holds typed references to the views of the ab_layout resource: a RelativeLayout root, a TextView
 * and an ImageView close control. Callers either inflate the layout with an inflate overload or
 * wrap an existing view with bind. Both paths end in bind, which resolves each child by id and
 * throws an exception naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class AbLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abText;

  @NonNull
  public final ImageView toolbarClose;

  private AbLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView abText,
      @NonNull ImageView toolbarClose) {
    this.rootView = rootView;
    this.abText = abText;
    this.toolbarClose = toolbarClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the parent only supplies layout parameters.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still names the view that was not found. For
    // example, with ab_text present and toolbar_close absent, the message carries the
    // toolbar_close resource name.
    missingId: {
      id = R.id.ab_text;
      TextView abText = ViewBindings.findChildViewById(rootView, id);
      if (abText == null) {
        break missingId;
      }

      id = R.id.toolbar_close;
      ImageView toolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClose == null) {
        break missingId;
      }

      return new AbLayoutBinding((RelativeLayout) rootView, abText, toolbarClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
