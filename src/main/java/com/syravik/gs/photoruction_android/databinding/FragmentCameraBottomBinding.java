/*
 * Holds typed references to the views of the fragment_camera_bottom layout: a root
 * ConstraintLayout plus fourteen named children, among them the shutter button, the flash
 * controls, the thumbnail and the shortcut box. Callers get an instance in one of two ways: they
 * inflate the layout through one of the two inflate methods, or they pass an already inflated root
 * to bind. Both paths end in bind. bind looks up each child by resource ID in a fixed order and
 * calls the private constructor only after that, so every public field is set once and holds a
 * view. A missing child stops binding with an exception that names that child's ID.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentCameraBottomBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is reachable only through getRoot, whose return type is
   * narrowed to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blackboard;

  @NonNull
  public final ImageView choosePhotos;

  /**
   * This is the only icon field typed as ImageFilterView. If close_button is declared as a
   * different view class in the layout, bind fails with a ClassCastException at the assignment,
   * not through its null check.
   */
  @NonNull
  public final ImageFilterView closeButton;

  @NonNull
  public final ImageView dynamicBbVisibility;

  @NonNull
  public final ImageView fragmentCameraBottomChange;

  @NonNull
  public final ImageView fragmentCameraBottomFlash;

  @NonNull
  public final LinearLayout fragmentCameraBottomFlashLayout;

  @NonNull
  public final Button fragmentCameraBottomShutterButton;

  @NonNull
  public final ImageView photoInfo;

  @NonNull
  public final ImageView photoThumbnail;

  @NonNull
  public final ImageView positionSetting;

  @NonNull
  public final LinearLayout shortcutBox;

  @NonNull
  public final LinearLayout toolbarCloseNoToolbar;

  @NonNull
  public final ConstraintLayout verticalLayout;

  /**
   * Only bind calls this, and only after every lookup succeeded. It just stores the references and
   * does not check them for null.
   */
  private FragmentCameraBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blackboard, @NonNull ImageView choosePhotos,
      @NonNull ImageFilterView closeButton, @NonNull ImageView dynamicBbVisibility,
      @NonNull ImageView fragmentCameraBottomChange, @NonNull ImageView fragmentCameraBottomFlash,
      @NonNull LinearLayout fragmentCameraBottomFlashLayout,
      @NonNull Button fragmentCameraBottomShutterButton, @NonNull ImageView photoInfo,
      @NonNull ImageView photoThumbnail, @NonNull ImageView positionSetting,
      @NonNull LinearLayout shortcutBox, @NonNull LinearLayout toolbarCloseNoToolbar,
      @NonNull ConstraintLayout verticalLayout) {
    this.rootView = rootView;
    this.blackboard = blackboard;
    this.choosePhotos = choosePhotos;
    this.closeButton = closeButton;
    this.dynamicBbVisibility = dynamicBbVisibility;
    this.fragmentCameraBottomChange = fragmentCameraBottomChange;
    this.fragmentCameraBottomFlash = fragmentCameraBottomFlash;
    this.fragmentCameraBottomFlashLayout = fragmentCameraBottomFlashLayout;
    this.fragmentCameraBottomShutterButton = fragmentCameraBottomShutterButton;
    this.photoInfo = photoInfo;
    this.photoThumbnail = photoThumbnail;
    this.positionSetting = positionSetting;
    this.shortcutBox = shortcutBox;
    this.toolbarCloseNoToolbar = toolbarCloseNoToolbar;
    this.verticalLayout = verticalLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed false here, because with true LayoutInflater would return the
    // parent instead of the inflated root, and bind would then search the wrong view. The parent
    // is still passed so that it can supply the root's layout params.
    View root = inflater.inflate(R.layout.fragment_camera_bottom, parent, false);
    // parent must not be null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before it searches. When a lookup breaks out of this labeled
    // block, id therefore holds the first missing ID in the listed order, and the later views are
    // never searched.
    missingId: {
      id = R.id.blackboard;
      ImageView blackboard = ViewBindings.findChildViewById(rootView, id);
      if (blackboard == null) {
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

      id = R.id.position_setting;
      ImageView positionSetting = ViewBindings.findChildViewById(rootView, id);
      if (positionSetting == null) {
        break missingId;
      }

      id = R.id.shortcut_box;
      LinearLayout shortcutBox = ViewBindings.findChildViewById(rootView, id);
      if (shortcutBox == null) {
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

      // Reached only when all fourteen lookups found a view. The cast throws a ClassCastException
      // if the root passed to bind is not a ConstraintLayout.
      return new FragmentCameraBottomBinding((ConstraintLayout) rootView, blackboard, choosePhotos,
          closeButton, dynamicBbVisibility, fragmentCameraBottomChange, fragmentCameraBottomFlash,
          fragmentCameraBottomFlashLayout, fragmentCameraBottomShutterButton, photoInfo,
          photoThumbnail, positionSetting, shortcutBox, toolbarCloseNoToolbar, verticalLayout);
    }
    // Turns the numeric ID into its resource name, for example <package>:id/photo_info, so the
    // exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
