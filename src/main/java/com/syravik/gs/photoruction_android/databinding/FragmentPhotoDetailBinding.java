/*
 * Wraps the fragment_photo_detail layout, a FrameLayout root that holds one ImageView reachable as
 * fragmentPhotoDetailImage. Inflation detaches from the parent first and then goes through bind,
 * which can also be called on a view inflated elsewhere. bind either returns a binding with both
 * views set or throws.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

/**
 * Holds the views of fragment_photo_detail: one photo of the unsent photo pager.
 */
public final class FragmentPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentPhotoDetailImage;

  private FragmentPhotoDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentPhotoDetailImage) {
    this.rootView = rootView;
    this.fragmentPhotoDetailImage = fragmentPhotoDetailImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent size the root without adding it, so the explicit
    // addView below is the only attach, and it happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_photo_detail_image;
      ImageView fragmentPhotoDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPhotoDetailImage == null) {
        break missingId;
      }

      return new FragmentPhotoDetailBinding((FrameLayout) rootView, fragmentPhotoDetailImage);
    }
    // This point is reached only by the break, with id still holding fragment_photo_detail_image;
    // getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
