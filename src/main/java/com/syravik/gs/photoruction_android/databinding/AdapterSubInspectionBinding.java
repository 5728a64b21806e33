/*
 * Holds typed references to the views of the adapter_sub_inspection layout, a ConstraintLayout
 * root with seven required children. inflate creates the hierarchy and passes it to bind, and bind
 * can also be called directly on an existing root. bind resolves each child id in turn and calls
 * the private constructor only once all seven are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class AdapterSubInspectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryColor;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView checklistSize;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final ImageView hasBlackboard;

  @NonNull
  public final ImageView iconChecklistSize;

  @NonNull
  public final TextView title;

  private AdapterSubInspectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryColor, @NonNull TextView categoryName, @NonNull TextView checklistSize,
      @NonNull ImageView chevronRight, @NonNull ImageView hasBlackboard,
      @NonNull ImageView iconChecklistSize, @NonNull TextView title) {
    this.rootView = rootView;
    this.categoryColor = categoryColor;
    this.categoryName = categoryName;
    this.checklistSize = checklistSize;
    this.chevronRight = chevronRight;
    this.hasBlackboard = hasBlackboard;
    this.iconChecklistSize = iconChecklistSize;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSubInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSubInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach stays false so the inflater returns the
    // layout root, which is added to the parent by hand when requested.
    View root = inflater.inflate(R.layout.adapter_sub_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSubInspectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and the first null stops the rest. If
      // category_color is present but checklist_size is missing, the exception names
      // checklist_size even when title is also missing.
      id = R.id.category_color;
      // categoryColor is typed as a plain View, so any view class with this id is accepted; the
      // TextView and ImageView lookups below instead throw ClassCastException on a wrong class.
      View categoryColor = ViewBindings.findChildViewById(rootView, id);
      if (categoryColor == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.checklist_size;
      TextView checklistSize = ViewBindings.findChildViewById(rootView, id);
      if (checklistSize == null) {
        break missingId;
      }

      id = R.id.chevron_right;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.has_blackboard;
      ImageView hasBlackboard = ViewBindings.findChildViewById(rootView, id);
      if (hasBlackboard == null) {
        break missingId;
      }

      id = R.id.icon_checklist_size;
      ImageView iconChecklistSize = ViewBindings.findChildViewById(rootView, id);
      if (iconChecklistSize == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new AdapterSubInspectionBinding((ConstraintLayout) rootView, categoryColor,
          categoryName, checklistSize, chevronRight, hasBlackboard, iconChecklistSize, title);
    }
    // The id still holds the value of the lookup that failed, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
