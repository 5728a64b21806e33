/*
 * Wraps a layout made of one TextView, which serves both as the root and as detailPicture.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syravik.gs.photoruction_android.R;

public final class ViewDetailBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView detailPicture;

  private ViewDetailBinding(@NonNull TextView rootView, @NonNull TextView detailPicture) {
    this.rootView = rootView;
    this.detailPicture = detailPicture;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, and casting null succeeds, so without
    // this test a null argument would yield a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: detailPicture and getRoot() return the same object, and a root
    // that is not a TextView throws ClassCastException.
    TextView detailPicture = (TextView) rootView;

    return new ViewDetailBinding((TextView) rootView, detailPicture);
  }
}
