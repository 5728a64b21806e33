/*
 * Binds the view_simple_string_list_blackboard_search_value layout, exposing its RelativeLayout
 * root twice, privately for getRoot and publicly as rootLayout, plus one required text view. bind
 * casts the root first, then looks up the text view and throws naming it when absent.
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

public final class ViewSimpleStringListBlackboardSearchValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled with the cast root in bind, not by ID lookup, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView textview;

  private ViewSimpleStringListBlackboardSearchValueBinding(@NonNull RelativeLayout rootView,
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
  public static ViewSimpleStringListBlackboardSearchValueBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no container layout params for the root and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleStringListBlackboardSearchValueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root rather than the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_simple_string_list_blackboard_search_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleStringListBlackboardSearchValueBinding bind(@NonNull View rootView) {
    // The root view doubles as the rootLayout view.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new ViewSimpleStringListBlackboardSearchValueBinding((RelativeLayout) rootView,
          rootLayout, textview);
    }
    // Reached only when textview was not found; id still holds R.id.textview, which
    // getResourceName expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
