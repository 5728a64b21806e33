/*
 * Holds the views of a process-flow task checklist row: a LinearLayout root with a title, a toggle
 * area and its icon, a content area, two count labels and a constraint Group. inflate expands the
 * layout detached, optionally adds it to the parent, then defers to bind, so both paths get the
 * same checks. bind resolves the seven children by id in a fixed order and fails on the first that
 * is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class AdapterListItemProcessFlowTaskChecklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentChecklist;

  @NonNull
  public final TextView countComment;

  @NonNull
  public final TextView countCommentPicture;

  /**
   * A ConstraintLayout Group helper, found by id like any other view; changing its visibility
   * applies to the views it references.
   */
  @NonNull
  public final Group groupCounter;

  @NonNull
  public final TextView textChecklistTitle;

  @NonNull
  public final ConstraintLayout toggleAreaChecklist;

  @NonNull
  public final ImageView toggleChecklist;

  private AdapterListItemProcessFlowTaskChecklistBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentChecklist, @NonNull TextView countComment,
      @NonNull TextView countCommentPicture, @NonNull Group groupCounter,
      @NonNull TextView textChecklistTitle, @NonNull ConstraintLayout toggleAreaChecklist,
      @NonNull ImageView toggleChecklist) {
    this.rootView = rootView;
    this.contentChecklist = contentChecklist;
    this.countComment = countComment;
    this.countCommentPicture = countCommentPicture;
    this.groupCounter = groupCounter;
    this.textChecklistTitle = textChecklistTitle;
    this.toggleAreaChecklist = toggleAreaChecklist;
    this.toggleChecklist = toggleChecklist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListItemProcessFlowTaskChecklistBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the row has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemProcessFlowTaskChecklistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root. With true the inflater would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.adapter_list_item_process_flow_task_checklist, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here, so the flag needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemProcessFlowTaskChecklistBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // Lookups run from content_checklist to toggle_checklist. For example, if count_comment is
    // absent, the break leaves id equal to R.id.count_comment and the five later ids are never
    // checked.
    missingId: {
      id = R.id.content_checklist;
      ConstraintLayout contentChecklist = ViewBindings.findChildViewById(rootView, id);
      if (contentChecklist == null) {
        break missingId;
      }

      id = R.id.count_comment;
      TextView countComment = ViewBindings.findChildViewById(rootView, id);
      if (countComment == null) {
        break missingId;
      }

      id = R.id.count_comment_picture;
      TextView countCommentPicture = ViewBindings.findChildViewById(rootView, id);
      if (countCommentPicture == null) {
        break missingId;
      }

      id = R.id.group_counter;
      Group groupCounter = ViewBindings.findChildViewById(rootView, id);
      if (groupCounter == null) {
        break missingId;
      }

      id = R.id.text_checklist_title;
      TextView textChecklistTitle = ViewBindings.findChildViewById(rootView, id);
      if (textChecklistTitle == null) {
        break missingId;
      }

      id = R.id.toggle_area_checklist;
      ConstraintLayout toggleAreaChecklist = ViewBindings.findChildViewById(rootView, id);
      if (toggleAreaChecklist == null) {
        break missingId;
      }

      id = R.id.toggle_checklist;
      ImageView toggleChecklist = ViewBindings.findChildViewById(rootView, id);
      if (toggleChecklist == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new AdapterListItemProcessFlowTaskChecklistBinding((LinearLayout) rootView,
          contentChecklist, countComment, countCommentPicture, groupCounter, textChecklistTitle,
          toggleAreaChecklist, toggleChecklist);
    }
    // getResourceName gives the full name, of the form package:id/count_comment, which is appended
    // to the fixed text of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
