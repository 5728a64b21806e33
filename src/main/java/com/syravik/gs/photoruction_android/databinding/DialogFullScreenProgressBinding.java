/*
 * Binds the dialog_full_screen_progress layout, whose FrameLayout root is the only view kept,
 * since no children are exposed. inflate creates the view unattached, adds it to parent when
 * asked, and wraps it through bind.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syravik.gs.photoruction_android.R;

public final class DialogFullScreenProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogFullScreenProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullScreenProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullScreenProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for layout params here; attaching is left to addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_full_screen_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullScreenProgressBinding bind(@NonNull View rootView) {
    // This explicit check is the only thing that rejects a null root, since there are no child
    // lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails this cast.
    return new DialogFullScreenProgressBinding((FrameLayout) rootView);
  }
}
