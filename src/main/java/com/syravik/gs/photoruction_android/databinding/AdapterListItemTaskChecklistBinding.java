/*
 * Binds a task checklist row that carries a title, a toggle area and icon, a content area, count
 * labels and a counter group, plus a threshold group and a reference-value label. The inflate
 * overloads expand the layout detached, attach it on request, and pass the root to bind. bind
 * requires all nine children and stops at the first missing one; the result exposes them as final
 * fields next to the LinearLayout root.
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

public final class AdapterListItemTaskChecklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentChecklist;

  @NonNull
  public final TextView countComment;

  @NonNull
  public final TextView countCommentPicture;

  @NonNull
  public final Group groupCounter;

  /**
   * A second ConstraintLayout Group; it is a required child, so a layout variant without
   * group_threshold cannot be bound.
   */
  @NonNull
  public final Group groupThreshold;

  @NonNull
  public final TextView textChecklistReferenceValue;

  @NonNull
  public final TextView textChecklistTitle;

  @NonNull
  public final ConstraintLayout toggleAreaChecklist;

  @NonNull
  public final ImageView toggleChecklist;

  private AdapterListItemTaskChecklistBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentChecklist, @NonNull TextView countComment,
      @NonNull TextView countCommentPicture, @NonNull Group groupCounter,
      @NonNull Group groupThreshold, @NonNull TextView textChecklistReferenceValue,
      @NonNull TextView textChecklistTitle, @NonNull ConstraintLayout toggleAreaChecklist,
      @NonNull ImageView toggleChecklist) {
    // Private, so the only way in is through inflate or bind, which ensure every field is
    // non-null.
    this.rootView = rootView;
    this.contentChecklist = contentChecklist;
    this.countComment = countComment;
    this.countCommentPicture = countCommentPicture;
    this.groupCounter = groupCounter;
    this.groupThreshold = groupThreshold;
    this.textChecklistReferenceValue = textChecklistReferenceValue;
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
  public static AdapterListItemTaskChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemTaskChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its own root, with the parent, if
    // any, used only for layout params.
    View root = inflater.inflate(R.layout.adapter_list_item_task_checklist, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemTaskChecklistBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // The nine ids are checked from content_checklist through toggle_checklist. With
    // group_threshold missing, the four earlier lookups succeed, id is left at
    // R.id.group_threshold, and the remaining four are skipped.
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

      id = R.id.group_threshold;
      Group groupThreshold = ViewBindings.findChildViewById(rootView, id);
      if (groupThreshold == null) {
        break missingId;
      }

      id = R.id.text_checklist_reference_value;
      TextView textChecklistReferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (textChecklistReferenceValue == null) {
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

      // Fails with ClassCastException when the root is not a LinearLayout, even after all nine
      // lookups succeed.
      return new AdapterListItemTaskChecklistBinding((LinearLayout) rootView, contentChecklist,
          countComment, countCommentPicture, groupCounter, groupThreshold,
          textChecklistReferenceValue, textChecklistTitle, toggleAreaChecklist, toggleChecklist);
    }
    // id holds the lookup that failed, so the message names that view by its full resource name,
    // such as package:id/group_threshold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
