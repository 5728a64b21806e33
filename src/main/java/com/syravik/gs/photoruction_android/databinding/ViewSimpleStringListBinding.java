/*
 * Binds the view_simple_string_list layout, whose RelativeLayout root also serves as the
 * rootLayout field beside one required text view. Inflation always ends in bind, which casts the
 * root, looks up the text view and throws naming it if absent.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ViewSimpleStringListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView textview;

  private ViewSimpleStringListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView textview) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.textview = textview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleStringListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleStringListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_simple_string_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleStringListBinding bind(@NonNull View rootView) {
    // The root view doubles as the rootLayout view.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    // The root cast above runs before the lookup, so a root that is not a RelativeLayout throws
    // ClassCastException whether or not textview exists.
    int id;
    missingId: {
      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The first and second arguments are the same root; the repeated cast cannot fail here since
      // the earlier one already succeeded.
      return new ViewSimpleStringListBinding((RelativeLayout) rootView, rootLayout, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
