/*
 * Binds a plan folder list item whose ConstraintLayout root holds a chevron, a folder icon and
 * three labels. inflate expands the layout and passes the root to bind, which looks up the
 * children by id. bind fills itemPlanFolder with the root itself, so itemPlanFolder and getRoot
 * return the same object.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class AdapterPlanFolderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final ImageView iconFolderItem;

  /**
   * Same object as rootView; it is not a separate child.
   */
  @NonNull
  public final ConstraintLayout itemPlanFolder;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelFolderName;

  @NonNull
  public final TextView labelPlanSize;

  private AdapterPlanFolderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronRight, @NonNull ImageView iconFolderItem,
      @NonNull ConstraintLayout itemPlanFolder, @NonNull TextView labelDescription,
      @NonNull TextView labelFolderName, @NonNull TextView labelPlanSize) {
    this.rootView = rootView;
    this.chevronRight = chevronRight;
    this.iconFolderItem = iconFolderItem;
    this.itemPlanFolder = itemPlanFolder;
    this.labelDescription = labelDescription;
    this.labelFolderName = labelFolderName;
    this.labelPlanSize = labelPlanSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlanFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlanFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout's own root; the parent, when
    // present, only supplies layout params.
    View root = inflater.inflate(R.layout.adapter_plan_folder_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlanFolderItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // The first missing id ends the block. For example, a layout lacking label_description leaves
    // id at R.id.label_description, and the two later labels are not looked up.
    missingId: {
      id = R.id.chevron_right;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.icon_folder_item;
      ImageView iconFolderItem = ViewBindings.findChildViewById(rootView, id);
      if (iconFolderItem == null) {
        break missingId;
      }

      // No lookup: the root is cast directly, so this step cannot break out and id still holds
      // R.id.icon_folder_item. A root that is not a ConstraintLayout throws ClassCastException
      // here, before any label is checked.
      ConstraintLayout itemPlanFolder = (ConstraintLayout) rootView;

      id = R.id.label_description;
      TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.label_folder_name;
      TextView labelFolderName = ViewBindings.findChildViewById(rootView, id);
      if (labelFolderName == null) {
        break missingId;
      }

      id = R.id.label_plan_size;
      TextView labelPlanSize = ViewBindings.findChildViewById(rootView, id);
      if (labelPlanSize == null) {
        break missingId;
      }

      return new AdapterPlanFolderItemBinding((ConstraintLayout) rootView, chevronRight,
          iconFolderItem, itemPlanFolder, labelDescription, labelFolderName, labelPlanSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
