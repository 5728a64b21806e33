/*
 * Wraps the grid_item_task_list_inspection layout so callers can reach its radio button, two
 * images and six text views through typed final fields. Both inflate overloads end in bind. bind
 * finds each child by id in a fixed order and passes them all to the private constructor, so a
 * binding exists only when every required view was found. The container field and getRoot hold the
 * same LinearLayout, the root of the inflated tree.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class GridItemTaskListInspectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnSelected;

  /**
   * bind takes this from the root itself by a cast rather than a child lookup, so it is always the
   * same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgColor;

  @NonNull
  public final TextView numCheck;

  @NonNull
  public final TextView numMemo;

  @NonNull
  public final TextView numPhoto;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView tvNameCategory;

  @NonNull
  public final TextView tvStatusCheck;

  private GridItemTaskListInspectionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnSelected, @NonNull LinearLayout container,
      @NonNull ImageView imgArrow, @NonNull ImageView imgColor, @NonNull TextView numCheck,
      @NonNull TextView numMemo, @NonNull TextView numPhoto, @NonNull TextView taskName,
      @NonNull TextView tvNameCategory, @NonNull TextView tvStatusCheck) {
    this.rootView = rootView;
    this.btnSelected = btnSelected;
    this.container = container;
    this.imgArrow = imgArrow;
    this.imgColor = imgColor;
    this.numCheck = numCheck;
    this.numMemo = numMemo;
    this.numPhoto = numPhoto;
    this.taskName = taskName;
    this.tvNameCategory = tvNameCategory;
    this.tvStatusCheck = tvStatusCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemTaskListInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemTaskListInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // parent, and attaching is done separately below. When attachToParent is true, parent must be
    // non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.grid_item_task_list_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemTaskListInspectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the id that failed, so the first missing
    // view in this order is the one reported. The constructor is reached only when all nine
    // lookups succeed.
    missingId: {
      id = R.id.btnSelected;
      RadioButton btnSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSelected == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout. No null check is
      // needed since this is the argument itself.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_color;
      ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      id = jp.co.concores.photoruction_android.R.id.num_check;
      TextView numCheck = ViewBindings.findChildViewById(rootView, id);
      if (numCheck == null) {
        break missingId;
      }

      id = jp.co.concores.photoruction_android.R.id.num_memo;
      TextView numMemo = ViewBindings.findChildViewById(rootView, id);
      if (numMemo == null) {
        break missingId;
      }

      id = jp.co.concores.photoruction_android.R.id.num_photo;
      TextView numPhoto = ViewBindings.findChildViewById(rootView, id);
      if (numPhoto == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.tv_name_category;
      TextView tvNameCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCategory == null) {
        break missingId;
      }

      id = R.id.tv_status_check;
      TextView tvStatusCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCheck == null) {
        break missingId;
      }

      return new GridItemTaskListInspectionBinding((LinearLayout) rootView, btnSelected,
          container, imgArrow, imgColor, numCheck, numMemo, numPhoto, taskName, tvNameCategory,
          tvStatusCheck);
    }
    // getResourceName gives the package:type/entry form. For example, if the img_arrow lookup
    // failed, the message ends in id/img_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
