/*
 * Wraps the dialog_ruler_base_guide layout, a LinearLayout root with no children bound by id, so
 * callers get only the root view. inflate passes the inflated tree to bind, which checks for null
 * and casts.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syravik.gs.photoruction_android.R;

public final class DialogRulerBaseGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogRulerBaseGuideBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRulerBaseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRulerBaseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ruler_base_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRulerBaseGuideBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would be stored and fail only
    // when getRoot's result is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    return new DialogRulerBaseGuideBinding((LinearLayout) rootView);
  }
}
