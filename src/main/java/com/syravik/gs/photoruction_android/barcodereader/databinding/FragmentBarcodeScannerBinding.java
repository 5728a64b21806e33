/*
 * Inflates the barcode scanner fragment layout and keeps typed references to its CoordinatorLayout
 * root, the custom OverlayView and a TextureView. Inflation always goes through bind, which checks
 * the overlay first and then the preview view, and throws for the first id not found.
 */
package com.syravik.gs.photoruction_android.barcodereader.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.barcodereader.ui.OverlayView;

public final class FragmentBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final OverlayView overlay;

  @NonNull
  public final TextureView previewView;

  private FragmentBarcodeScannerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull OverlayView overlay, @NonNull TextureView previewView) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is returned because attachToRoot is false; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_barcode_scanner, parent, false);
    if (attachToParent) {
      // Adding to the parent here needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each early break skips the constructor and keeps id pointing at the missing view for the
    // message below.
    missingId: {
      id = R.id.overlay;
      OverlayView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.preview_view;
      TextureView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      return new FragmentBarcodeScannerBinding((CoordinatorLayout) rootView, overlay, previewView);
    }
    // getResourceName gives the package:type/name form, so the message names the overlay id rather
    // than printing its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
