/*
 * Binds the item_dropdown layout, whose root view is itself a CheckedTextView, so there are no
 * children to look up. Both inflate overloads pass the inflated view to bind, which only checks it
 * and casts it.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syravik.gs.photoruction_android.R;

public final class ItemDropdownBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView tvDropdown;

  private ItemDropdownBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView tvDropdown) {
    this.rootView = rootView;
    this.tvDropdown = tvDropdown;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added explicitly when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvDropdown and getRoot return the same view. A root of any other type throws
    // ClassCastException here.
    CheckedTextView tvDropdown = (CheckedTextView) rootView;

    return new ItemDropdownBinding((CheckedTextView) rootView, tvDropdown);
  }
}
