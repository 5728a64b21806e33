/*
 * Gives typed access to the checklist mark, title and memo bubble of the grid_item_task_checklist
 * layout. Either inflate overload builds the layout and passes its root to bind. bind looks up
 * each required child and constructs the binding only when all of them are found. A missing child
 * ends in an exception that names it.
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

public final class GridItemTaskChecklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checklistMark;

  @NonNull
  public final TextView checklistTitle;

  /**
   * Same object as the private rootView; bind gets it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView memoBubble;

  private GridItemTaskChecklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checklistMark, @NonNull TextView checklistTitle,
      @NonNull ConstraintLayout container, @NonNull ImageView memoBubble) {
    this.rootView = rootView;
    this.checklistMark = checklistMark;
    this.checklistTitle = checklistTitle;
    this.container = container;
    this.memoBubble = memoBubble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemTaskChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemTaskChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout parameters for the root, while attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_item_task_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemTaskChecklistBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checklist_mark;
      ImageView checklistMark = ViewBindings.findChildViewById(rootView, id);
      if (checklistMark == null) {
        break missingId;
      }

      id = R.id.checklist_title;
      TextView checklistTitle = ViewBindings.findChildViewById(rootView, id);
      if (checklistTitle == null) {
        break missingId;
      }

      // No lookup happens here, so id is not changed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.memo_bubble;
      ImageView memoBubble = ViewBindings.findChildViewById(rootView, id);
      if (memoBubble == null) {
        break missingId;
      }

      return new GridItemTaskChecklistBinding((ConstraintLayout) rootView, checklistMark,
          checklistTitle, container, memoBubble);
    }
    // Reached only through a break, with id still holding the lookup that returned null; if
    // memo_bubble is absent, for instance, the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
