/*
 * Binds the camera capture layout's views to typed fields so a screen can reach its preview,
 * shutter button, icons and overlay views without repeated lookups. The inflate overloads build
 * the view tree from the layout resource and pass its root to bind. bind resolves eight children
 * by id and either returns a fully filled binding or throws. Fields are final and the constructor
 * is private, so a binding exists only after every lookup has succeeded.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentCameraCaptureBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot; it is the same view that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentCameraBottomChange;

  @NonNull
  public final ImageView fragmentCameraBottomFlash;

  @NonNull
  public final LinearLayout fragmentCameraBottomFlashLayout;

  @NonNull
  public final Button fragmentCameraBottomShutterButton;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final LinearLayout toolbarCloseNoToolbar;

  @NonNull
  public final ConstraintLayout verticalLayout;

  @NonNull
  public final ImageView whiteCover;

  private FragmentCameraCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentCameraBottomChange, @NonNull ImageView fragmentCameraBottomFlash,
      @NonNull LinearLayout fragmentCameraBottomFlashLayout,
      @NonNull Button fragmentCameraBottomShutterButton, @NonNull PreviewView previewView,
      @NonNull LinearLayout toolbarCloseNoToolbar, @NonNull ConstraintLayout verticalLayout,
      @NonNull ImageView whiteCover) {
    this.rootView = rootView;
    this.fragmentCameraBottomChange = fragmentCameraBottomChange;
    this.fragmentCameraBottomFlash = fragmentCameraBottomFlash;
    this.fragmentCameraBottomFlashLayout = fragmentCameraBottomFlashLayout;
    this.fragmentCameraBottomShutterButton = fragmentCameraBottomShutterButton;
    this.previewView = previewView;
    this.toolbarCloseNoToolbar = toolbarCloseNoToolbar;
    this.verticalLayout = verticalLayout;
    this.whiteCover = whiteCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root itself; with true the
    // inflater would return the parent, and bind would search the wrong tree. The parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_camera_capture, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraCaptureBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.fragment_camera_bottom_change;
      // findChildViewById yields null when no child has the id; a view with the id but of another
      // class fails this typed assignment with a ClassCastException.
      ImageView fragmentCameraBottomChange = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCameraBottomChange == null) {
        break missingId;
      }

      id = R.id.fragment_camera_bottom_flash;
      ImageView fragmentCameraBottomFlash = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCameraBottomFlash == null) {
        break missingId;
      }

      id = R.id.fragment_camera_bottom_flash_layout;
      LinearLayout fragmentCameraBottomFlashLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCameraBottomFlashLayout == null) {
        break missingId;
      }

      id = R.id.fragment_camera_bottom_shutter_button;
      Button fragmentCameraBottomShutterButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCameraBottomShutterButton == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.toolbar_close_no_toolbar;
      LinearLayout toolbarCloseNoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCloseNoToolbar == null) {
        break missingId;
      }

      id = R.id.vertical_layout;
      ConstraintLayout verticalLayout = ViewBindings.findChildViewById(rootView, id);
      if (verticalLayout == null) {
        break missingId;
      }

      id = R.id.white_cover;
      ImageView whiteCover = ViewBindings.findChildViewById(rootView, id);
      if (whiteCover == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the layout root must be a ConstraintLayout
      // or the cast throws.
      return new FragmentCameraCaptureBinding((ConstraintLayout) rootView,
          fragmentCameraBottomChange, fragmentCameraBottomFlash, fragmentCameraBottomFlashLayout,
          fragmentCameraBottomShutterButton, previewView, toolbarCloseNoToolbar, verticalLayout,
          whiteCover);
    }
    // Example: with the flash icon absent, the first lookup succeeds and the second breaks with id
    // set to R.id.fragment_camera_bottom_flash, so the message names that resource and later views
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
