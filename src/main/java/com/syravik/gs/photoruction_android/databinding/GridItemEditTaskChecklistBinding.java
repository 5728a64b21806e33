/*
 * Binds grid_item_edit_task_checklist, a ConstraintLayout root holding a drag handle image and a
 * title text view. bind takes the root itself as container, then finds the two children by ID.
 * Each child has its own null check, which throws a NullPointerException naming the missing
 * resource; drag_handle is checked first.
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

public final class GridItemEditTaskChecklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind casts the root rather than looking it up by ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final TextView textSortTaskChecklistTitle;

  private GridItemEditTaskChecklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView dragHandle,
      @NonNull TextView textSortTaskChecklistTitle) {
    this.rootView = rootView;
    this.container = container;
    this.dragHandle = dragHandle;
    this.textSortTaskChecklistTitle = textSortTaskChecklistTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemEditTaskChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemEditTaskChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the inflated root; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_item_edit_task_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemEditTaskChecklistBinding bind(@NonNull View rootView) {
    // This cast comes before any lookup, so a root of the wrong type throws ClassCastException
    // even if both children exist.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // If both children are missing, only drag_handle is reported, because its throw comes first.
    ImageView dragHandle = ViewBindings.findChildViewById(rootView, R.id.drag_handle);
    if (dragHandle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.drag_handle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView textSortTaskChecklistTitle = ViewBindings.findChildViewById(rootView, R.id.text_sort_task_checklist_title);
    if (textSortTaskChecklistTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_sort_task_checklist_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice, as rootView and container.
    return new GridItemEditTaskChecklistBinding((ConstraintLayout) rootView, container, dragHandle,
        textSortTaskChecklistTitle);
  }
}
