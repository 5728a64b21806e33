/*
 * Wraps the LinearLayout of grid_item_folder, exposing two ImageViews, two TextViews, a nested
 * LinearLayout and the root again as gridItemFolder. inflate builds the tree and delegates to
 * bind. bind looks up each child once by ID and throws on the first one absent, so no field is
 * null after construction.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class GridItemFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowDownOrUp;

  @NonNull
  public final ImageView folderImage;

  @NonNull
  public final TextView folderName;

  /**
   * Refers to the root itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout gridItemFolder;

  @NonNull
  public final LinearLayout layoutPhotoTitle;

  @NonNull
  public final TextView planNum;

  private GridItemFolderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowDownOrUp, @NonNull ImageView folderImage,
      @NonNull TextView folderName, @NonNull LinearLayout gridItemFolder,
      @NonNull LinearLayout layoutPhotoTitle, @NonNull TextView planNum) {
    this.rootView = rootView;
    this.arrowDownOrUp = arrowDownOrUp;
    this.folderImage = folderImage;
    this.folderName = folderName;
    this.gridItemFolder = gridItemFolder;
    this.layoutPhotoTitle = layoutPhotoTitle;
    this.planNum = planNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that the inflated root, not the parent, reaches bind.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemFolderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so on a null result the break leaves id naming that
    // view. Lookups stop at the first gap, in the order arrow_down_or_up, folder_image,
    // folder_name, layout_photo_title, plan_num.
    missingId: {
      id = R.id.arrow_down_or_up;
      ImageView arrowDownOrUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowDownOrUp == null) {
        break missingId;
      }

      id = R.id.folder_image;
      ImageView folderImage = ViewBindings.findChildViewById(rootView, id);
      if (folderImage == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing arrow, image or name is reported first, but a
      // root that is not a LinearLayout then fails here with ClassCastException before
      // layout_photo_title is checked.
      LinearLayout gridItemFolder = (LinearLayout) rootView;

      id = R.id.layout_photo_title;
      LinearLayout layoutPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoTitle == null) {
        break missingId;
      }

      id = R.id.plan_num;
      TextView planNum = ViewBindings.findChildViewById(rootView, id);
      if (planNum == null) {
        break missingId;
      }

      return new GridItemFolderBinding((LinearLayout) rootView, arrowDownOrUp, folderImage,
          folderName, gridItemFolder, layoutPhotoTitle, planNum);
    }
    // Resolves the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
