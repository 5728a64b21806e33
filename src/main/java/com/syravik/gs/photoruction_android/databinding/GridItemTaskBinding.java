/*
 * Binds a task row of grid_item_task: title, deadline, category_name and category_color,
 * text_in_charge and mark_in_charge, a plan_related image, and a checkbox image with a
 * layout_checkbox container. The inflate overloads create the row and pass it to bind. bind finds
 * the nine children by id in a fixed order; the first one missing ends the search and is named in
 * a NullPointerException. Otherwise the private constructor stores them all. itemLayout is the
 * root LinearLayout itself, the same object getRoot returns.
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

public final class GridItemTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryColor;

  @NonNull
  public final TextView categoryName;

  /**
   * An ImageView, not a CheckBox; bind requires only that the view at checkbox is an ImageView.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView deadline;

  /**
   * The same object as rootView; bind assigns the root here without a lookup.
   */
  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Looked up on its own id, separately from checkbox; which views it contains is set by the
   * layout, not by this class.
   */
  @NonNull
  public final LinearLayout layoutCheckbox;

  @NonNull
  public final ImageView markInCharge;

  @NonNull
  public final ImageView planRelated;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView textInCharge;

  /**
   * Private, so only bind, after all nine lookups succeed, can create a binding.
   */
  private GridItemTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView categoryColor,
      @NonNull TextView categoryName, @NonNull ImageView checkbox, @NonNull TextView deadline,
      @NonNull LinearLayout itemLayout, @NonNull LinearLayout layoutCheckbox,
      @NonNull ImageView markInCharge, @NonNull ImageView planRelated,
      @NonNull TextView taskTitle, @NonNull TextView textInCharge) {
    this.rootView = rootView;
    this.categoryColor = categoryColor;
    this.categoryName = categoryName;
    this.checkbox = checkbox;
    this.deadline = deadline;
    this.itemLayout = itemLayout;
    this.layoutCheckbox = layoutCheckbox;
    this.markInCharge = markInCharge;
    this.planRelated = planRelated;
    this.taskTitle = taskTitle;
    this.textInCharge = textInCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the row; if attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.grid_item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemTaskBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in this order, and the first null decides which id the exception names.
      id = R.id.category_color;
      ImageView categoryColor = ViewBindings.findChildViewById(rootView, id);
      if (categoryColor == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.deadline;
      TextView deadline = ViewBindings.findChildViewById(rootView, id);
      if (deadline == null) {
        break missingId;
      }

      // The cast comes after four lookups, so a missing category_color, category_name, checkbox or
      // deadline is reported before a wrong root type raises ClassCastException here.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.layout_checkbox;
      LinearLayout layoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckbox == null) {
        break missingId;
      }

      id = R.id.mark_in_charge;
      ImageView markInCharge = ViewBindings.findChildViewById(rootView, id);
      if (markInCharge == null) {
        break missingId;
      }

      id = R.id.plan_related;
      ImageView planRelated = ViewBindings.findChildViewById(rootView, id);
      if (planRelated == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.text_in_charge;
      TextView textInCharge = ViewBindings.findChildViewById(rootView, id);
      if (textInCharge == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root is passed as both rootView and itemLayout.
      return new GridItemTaskBinding((LinearLayout) rootView, categoryColor, categoryName, checkbox,
          deadline, itemLayout, layoutCheckbox, markInCharge, planRelated, taskTitle, textInCharge);
    }
    // For example, if plan_related is missing, id is R.id.plan_related and its resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
