/*
 * Wraps fragment_photo_detail_pager_children, a FrameLayout root with an ImageView and a
 * LinearLayout progress view. The inflate overloads build the root without attaching it, attach it
 * only on request, and then call bind. bind finds image_view and photo_detail_progress_view below
 * the root and builds the binding only when both exist.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

/**
 * Binds fragment_photo_detail_pager_children: one photo of the detail pager and the progress view
 * shown while it downloads.
 */
public final class FragmentPhotoDetailPagerChildrenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout photoDetailProgressView;

  private FragmentPhotoDetailPagerChildrenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout photoDetailProgressView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.photoDetailProgressView = photoDetailProgressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoDetailPagerChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoDetailPagerChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so the root is added exactly
    // once, by the addView call. A true flag with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_photo_detail_pager_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoDetailPagerChildrenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.photo_detail_progress_view;
      LinearLayout photoDetailProgressView = ViewBindings.findChildViewById(rootView, id);
      if (photoDetailProgressView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root throws a ClassCastException
      // instead of the missing-view error.
      return new FragmentPhotoDetailPagerChildrenBinding((FrameLayout) rootView, imageView,
          photoDetailProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in the package:type/entry form that
    // getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
