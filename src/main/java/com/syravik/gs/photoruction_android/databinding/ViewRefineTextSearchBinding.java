/*
 * Binds the view_refine_text_search layout, a ConstraintLayout root with a TextView title and an
 * EditText value, to typed fields. inflate inflates the layout and hands it to bind, which looks
 * up title, then value. It either returns a binding with both set or throws a NullPointerException
 * naming the first missing id.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ViewRefineTextSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText value;

  private ViewRefineTextSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull EditText value) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefineTextSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefineTextSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach; the code below attaches on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_refine_text_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefineTextSearchBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left on the failed view, so the throw reports title before
    // value when both are absent.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      EditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewRefineTextSearchBinding((ConstraintLayout) rootView, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break out of the block above, since a successful lookup sequence returns
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
