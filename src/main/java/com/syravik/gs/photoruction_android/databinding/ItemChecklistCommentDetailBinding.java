/*
 * Binds the item_checklist_comment_detail layout: author name, time and comment texts plus edit
 * and delete icons, with the ConstraintLayout root also exposed as container. inflate builds the
 * layout and passes its root to bind. bind checks five children in a fixed order and takes
 * container from the root between the third and fourth. It throws with the name of the first
 * missing id.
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

public final class ItemChecklistCommentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCommentName;

  @NonNull
  public final TextView addCommentTime;

  @NonNull
  public final TextView commentDetail;

  /**
   * Refers to the same object as rootView, so any change made through either field affects the one
   * root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView editButton;

  private ItemChecklistCommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCommentName, @NonNull TextView addCommentTime,
      @NonNull TextView commentDetail, @NonNull ConstraintLayout container,
      @NonNull ImageView deleteButton, @NonNull ImageView editButton) {
    this.rootView = rootView;
    this.addCommentName = addCommentName;
    this.addCommentTime = addCommentTime;
    this.commentDetail = commentDetail;
    this.container = container;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChecklistCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChecklistCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout parameters can be resolved; the explicit
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_checklist_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChecklistCommentDetailBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_comment_name;
      TextView addCommentName = ViewBindings.findChildViewById(rootView, id);
      if (addCommentName == null) {
        break missingId;
      }

      id = R.id.add_comment_time;
      TextView addCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (addCommentTime == null) {
        break missingId;
      }

      id = R.id.comment_detail;
      TextView commentDetail = ViewBindings.findChildViewById(rootView, id);
      if (commentDetail == null) {
        break missingId;
      }

      // The cast sits between lookups but leaves id alone, so a later failure still reports the
      // right name; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // If delete_button is missing, id equals R.id.delete_button when the block breaks, and
      // edit_button is never looked up.
      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      return new ItemChecklistCommentDetailBinding((ConstraintLayout) rootView, addCommentName,
          addCommentTime, commentDetail, container, deleteButton, editButton);
    }
    // Runs only after a break; the message is the fixed prefix joined with the resource name of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
