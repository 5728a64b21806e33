/*
 * Binds the item_inspection layout, a ConstraintLayout root with four ImageViews and three
 * TextViews. The inflate overloads create the view and pass it to bind. bind resolves each child
 * by ID in declaration order and exposes the root a second time as layoutItemInspection. It then
 * builds the binding, or throws a NullPointerException naming the first child that is missing.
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

public final class ItemInspectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final ImageView imgBlackBoard;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgColor;

  @NonNull
  public final ConstraintLayout layoutItemInspection;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameCategory;

  @NonNull
  public final TextView tvNumCheck;

  private ItemInspectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnInfo,
      @NonNull ImageView imgBlackBoard, @NonNull ImageView imgCheck, @NonNull ImageView imgColor,
      @NonNull ConstraintLayout layoutItemInspection, @NonNull TextView tvName,
      @NonNull TextView tvNameCategory, @NonNull TextView tvNumCheck) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.imgBlackBoard = imgBlackBoard;
    this.imgCheck = imgCheck;
    this.imgColor = imgColor;
    this.layoutItemInspection = layoutItemInspection;
    this.tvName = tvName;
    this.tvNameCategory = tvNameCategory;
    this.tvNumCheck = tvNumCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent without attaching sets the root's layout params from it.
    // addView then attaches only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after any break it holds the ID that failed. Seven
    // children are checked, from btn_info through tv_num_check.
    missingId: {
      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.img_black_board;
      ImageView imgBlackBoard = ViewBindings.findChildViewById(rootView, id);
      if (imgBlackBoard == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_color;
      ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      // layoutItemInspection is the root view itself rather than a child, so it needs no lookup or
      // null check. The cast throws ClassCastException if the root is not a ConstraintLayout, even
      // when later children would also be missing.
      ConstraintLayout layoutItemInspection = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_category;
      TextView tvNameCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCategory == null) {
        break missingId;
      }

      id = R.id.tv_num_check;
      TextView tvNumCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCheck == null) {
        break missingId;
      }

      // The rootView and layoutItemInspection passed here are the same object, so getRoot and the
      // public field return one view.
      return new ItemInspectionBinding((ConstraintLayout) rootView, btnInfo, imgBlackBoard, imgCheck,
          imgColor, layoutItemInspection, tvName, tvNameCategory, tvNumCheck);
    }
    // This is reached only through a break. For example, when tv_name exists but tv_name_category
    // does not, id equals R.id.tv_name_category and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
