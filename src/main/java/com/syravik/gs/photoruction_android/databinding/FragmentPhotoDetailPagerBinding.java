/*
 * Wraps fragment_photo_detail_pager, whose FrameLayout root holds a TouchImageView and a
 * LinearLayout progress view. bind resolves the two ids in a fixed order, image_view then
 * progress_view. The first missing view stops the lookup and is named in the thrown
 * NullPointerException. The inflate overloads only create the root and hand it to bind, so the
 * same checks apply to both entry points.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.view.TouchImageView;

/**
 * Holds the views of fragment_photo_detail_pager: the zoomable photo and its progress view.
 */
public final class FragmentPhotoDetailPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TouchImageView imageView;

  @NonNull
  public final LinearLayout progressView;

  private FragmentPhotoDetailPagerBinding(@NonNull FrameLayout rootView,
      @NonNull TouchImageView imageView,
      @NonNull LinearLayout progressView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo_detail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoDetailPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image_view;
      // findChildViewById searches below the root, not the root itself, and the assignment casts
      // the view it finds. A view of another class carrying this id therefore fails here with a
      // ClassCastException.
      TouchImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new FragmentPhotoDetailPagerBinding((FrameLayout) rootView, imageView, progressView);
    }
    // id keeps the last id tried, so the message names the first view not found, and later views
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
