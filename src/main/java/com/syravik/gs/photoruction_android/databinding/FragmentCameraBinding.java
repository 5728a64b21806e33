/*
 * Holds typed references to the twenty-three views of the fragment_camera layout, whose root must
 * be a ConstraintLayout. A view tree reaches bind either from one of the inflate methods or from a
 * caller that already has one; bind looks up each view by id in a fixed order and either returns a
 * binding with every field set or throws, naming the first view it could not find. The views
 * include a CameraX PreviewView, a ConstraintLayout ImageFilterView, and the app's own
 * BlueMarkView and BlackboardView types, so the layout's elements must be of those classes for the
 * lookups to succeed. Fields are final and public, set once by the private constructor.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.camera.BlueMarkView;
import com.syravik.gs.photoruction_android.ui.camera.BlackboardView;

public final class FragmentCameraBinding implements ViewBinding {
  /**
   * The layout root, held privately and handed out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Four separate BlueMarkView fields map to four distinct ids, blue_mark_view1 to
   * blue_mark_view4; each of them must exist on its own, and a layout with only three of them
   * fails in bind.
   */
  @NonNull
  public final BlueMarkView blueMarkView1;

  @NonNull
  public final BlueMarkView blueMarkView2;

  @NonNull
  public final BlueMarkView blueMarkView3;

  @NonNull
  public final BlueMarkView blueMarkView4;

  @NonNull
  public final ImageView choosePhotos;

  @NonNull
  public final ImageFilterView closeButton;

  @NonNull
  public final ImageView dynamicBbVisibility;

  @NonNull
  public final BlackboardView dynamicBlackboardview;

  @NonNull
  public final RelativeLayout dynamicTransparent;

  @NonNull
  public final ImageView fragmentCameraBottomChange;

  @NonNull
  public final ImageView fragmentCameraBottomFlash;

  @NonNull
  public final ImageButton fragmentCameraBottomRotateLock;

  @NonNull
  public final ImageButton fragmentCameraBottomShutterButton;

  @NonNull
  public final LinearLayout fragmentCameraHeaderOption;

  @NonNull
  public final ImageView photoInfo;

  @NonNull
  public final ImageView photoThumbnail;

  @NonNull
  public final FrameLayout photoThumbnailLayout;

  @NonNull
  public final ProgressBar photoThumbnailProgressBar;

  @NonNull
  public final ImageView positionSetting;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final LinearLayout toolbarCloseNoToolbar;

  @NonNull
  public final ConstraintLayout verticalLayout;

  @NonNull
  public final ImageView whiteCover;

  /**
   * Private, so every instance comes from bind, which has already checked each of the twenty-three
   * views for null in order.
   */
  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlueMarkView blueMarkView1, @NonNull BlueMarkView blueMarkView2,
      @NonNull BlueMarkView blueMarkView3, @NonNull BlueMarkView blueMarkView4,
      @NonNull ImageView choosePhotos, @NonNull ImageFilterView closeButton,
      @NonNull ImageView dynamicBbVisibility, @NonNull BlackboardView dynamicBlackboardview,
      @NonNull RelativeLayout dynamicTransparent, @NonNull ImageView fragmentCameraBottomChange,
      @NonNull ImageView fragmentCameraBottomFlash,
      @NonNull ImageButton fragmentCameraBottomRotateLock,
      @NonNull ImageButton fragmentCameraBottomShutterButton,
      @NonNull LinearLayout fragmentCameraHeaderOption, @NonNull ImageView photoInfo,
      @NonNull ImageView photoThumbnail, @NonNull FrameLayout photoThumbnailLayout,
      @NonNull ProgressBar photoThumbnailProgressBar, @NonNull ImageView positionSetting,
      @NonNull PreviewView previewView, @NonNull LinearLayout toolbarCloseNoToolbar,
      @NonNull ConstraintLayout verticalLayout, @NonNull ImageView whiteCover) {
    this.rootView = rootView;
    this.blueMarkView1 = blueMarkView1;
    this.blueMarkView2 = blueMarkView2;
    this.blueMarkView3 = blueMarkView3;
    this.blueMarkView4 = blueMarkView4;
    this.choosePhotos = choosePhotos;
    this.closeButton = closeButton;
    this.dynamicBbVisibility = dynamicBbVisibility;
    this.dynamicBlackboardview = dynamicBlackboardview;
    this.dynamicTransparent = dynamicTransparent;
    this.fragmentCameraBottomChange = fragmentCameraBottomChange;
    this.fragmentCameraBottomFlash = fragmentCameraBottomFlash;
    this.fragmentCameraBottomRotateLock = fragmentCameraBottomRotateLock;
    this.fragmentCameraBottomShutterButton = fragmentCameraBottomShutterButton;
    this.fragmentCameraHeaderOption = fragmentCameraHeaderOption;
    this.photoInfo = photoInfo;
    this.photoThumbnail = photoThumbnail;
    this.photoThumbnailLayout = photoThumbnailLayout;
    this.photoThumbnailProgressBar = photoThumbnailProgressBar;
    this.positionSetting = positionSetting;
    this.previewView = previewView;
    this.toolbarCloseNoToolbar = toolbarCloseNoToolbar;
    this.verticalLayout = verticalLayout;
    this.whiteCover = whiteCover;
  }

  /**
   * Returns the ConstraintLayout passed to bind; each public field is a descendant of this root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, because with true LayoutInflater
    // returns the parent, and bind would then search the parent and cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so if a lookup returns null and breaks out of the
    // labelled block, id still holds the missing view's id. Lookups run in this fixed order; a
    // layout missing only photo_info passes the first fifteen lookups and reports R.id.photo_info,
    // while a layout missing both choose_photos and white_cover reports only choose_photos.
    missingId: {
      id = R.id.blue_mark_view1;
      // findChildViewById returns an unchecked generic type, so the declared type is enforced by
      // the assignment: an element with this id that is not a BlueMarkView throws
      // ClassCastException here instead of being reported as missing.
      BlueMarkView blueMarkView1 = ViewBindings.findChildViewById(rootView, id);
      if (blueMarkView1 == null) {
        break missingId;
      }

      id = R.id.blue_mark_view2;
      BlueMarkView blueMarkView2 = ViewBindings.findChildViewById(rootView, id);
      if (blueMarkView2 == null) {
        break missingId;
      }

      id = R.id.blue_mark_view3;
      BlueMarkView blueMarkView3 = ViewBindings.findChildViewById(rootView, id);
      if (blueMarkView3 == null) {
        break missingId;
      }

      id = R.id.blue_mark_view4;
      BlueMarkView blueMarkView4 = ViewBindings.findChildViewById(rootView, id);
      if (blueMarkView4 == null) {
        break missingId;
      }

      id = R.id.choose_photos;
      ImageView choosePhotos = ViewBindings.findChildViewById(rootView, id);
      if (choosePhotos == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageFilterView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dynamic_bb_visibility;
      ImageView dynamicBbVisibility = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBbVisibility == null) {
        break missingId;
      }

      id = R.id.dynamic_blackboardview;
      // The view for dynamic_blackboardview must be the app's BlackboardView class or a subclass
      // of it for this typed assignment to succeed.
      BlackboardView dynamicBlackboardview = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBlackboardview == null) {
        break missingId;
      }

      id = R.id.dynamic_transparent;
      RelativeLayout dynamicTransparent = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTransparent == null) {
        break missingId;
      }

      id = R.id.fragment_camera_bottom_change;
      ImageView fragmentCameraBottomChange = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCameraBottomChange == null) {
        break missingId;
      }

      id = R.id.fragment_camera_bottom_flash;
      ImageView fragmentCameraBottomFlash = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCameraBottomFlash == null) {
        break missingId;
      }

      id = R.id.fragment_camera_bottom_rotate_lock;
      ImageButton fragmentCameraBottomRotateLock = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCameraBottomRotateLock == null) {
        break missingId;
      }

      id = R.id.fragment_camera_bottom_shutter_button;
      ImageButton fragmentCameraBottomShutterButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCameraBottomShutterButton == null) {
        break missingId;
      }

      id = R.id.fragment_camera_header_option;
      LinearLayout fragmentCameraHeaderOption = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCameraHeaderOption == null) {
        break missingId;
      }

      id = R.id.photo_info;
      ImageView photoInfo = ViewBindings.findChildViewById(rootView, id);
      if (photoInfo == null) {
        break missingId;
      }

      id = R.id.photo_thumbnail;
      ImageView photoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (photoThumbnail == null) {
        break missingId;
      }

      id = R.id.photo_thumbnail_layout;
      FrameLayout photoThumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoThumbnailLayout == null) {
        break missingId;
      }

      id = R.id.photo_thumbnail_progress_bar;
      ProgressBar photoThumbnailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (photoThumbnailProgressBar == null) {
        break missingId;
      }

      id = R.id.position_setting;
      ImageView positionSetting = ViewBindings.findChildViewById(rootView, id);
      if (positionSetting == null) {
        break missingId;
      }

      id = R.id.preview_view;
      // The preview_view element must be a CameraX PreviewView; a plain view with this id would
      // fail at this assignment.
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

      // Reached only when all twenty-three lookups returned a view; the root cast then requires
      // the layout's top element to be a ConstraintLayout, otherwise ClassCastException is thrown
      // here.
      return new FragmentCameraBinding((ConstraintLayout) rootView, blueMarkView1, blueMarkView2,
          blueMarkView3, blueMarkView4, choosePhotos, closeButton, dynamicBbVisibility,
          dynamicBlackboardview, dynamicTransparent, fragmentCameraBottomChange,
          fragmentCameraBottomFlash, fragmentCameraBottomRotateLock,
          fragmentCameraBottomShutterButton, fragmentCameraHeaderOption, photoInfo, photoThumbnail,
          photoThumbnailLayout, photoThumbnailProgressBar, positionSetting, previewView,
          toolbarCloseNoToolbar, verticalLayout, whiteCover);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the
    // NullPointerException message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
