/*
 * Binds the ConstraintLayout inflated from item_splice_checklist_comment, which holds comment
 * views (image, name, text and time) together with a delete control made of a ConstraintLayout, an
 * ImageView and a TextView. Both inflate overloads end in bind, which resolves the seven children
 * by id in a fixed order and fails on the first missing one. The root appears twice, as the
 * private rootView behind getRoot and as the public container field.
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

public final class ItemSpliceChecklistCommentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView commentTime;

  /**
   * Same object as the root; bind fills it by cast, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Found by id and assigned as a ConstraintLayout, so the view under R.id.deleteButton must be
   * that type or a subclass, or the assignment throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout deleteButton;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView deleteText;

  private ItemSpliceChecklistCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commentImage, @NonNull TextView commentName,
      @NonNull TextView commentText, @NonNull TextView commentTime,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout deleteButton,
      @NonNull ImageView deleteImage, @NonNull TextView deleteText) {
    this.rootView = rootView;
    this.commentImage = commentImage;
    this.commentName = commentName;
    this.commentText = commentText;
    this.commentTime = commentTime;
    this.container = container;
    this.deleteButton = deleteButton;
    this.deleteImage = deleteImage;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpliceChecklistCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpliceChecklistCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is added only by the addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_splice_checklist_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpliceChecklistCommentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run commentImage, commentName, commentText, commentTime, deleteButton, deleteImage,
    // deleteText; a row missing both commentTime and deleteText reports commentTime, because the
    // first break leaves id at that value.
    missingId: {
      id = R.id.commentImage;
      ImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.commentName;
      TextView commentName = ViewBindings.findChildViewById(rootView, id);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.commentTime;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a wrong root type surfaces as a
      // ClassCastException only after the four comment views are found; an earlier missing id is
      // reported first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.deleteButton;
      ConstraintLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.deleteText;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      return new ItemSpliceChecklistCommentBinding((ConstraintLayout) rootView, commentImage,
          commentName, commentText, commentTime, container, deleteButton, deleteImage, deleteText);
    }
    // getResourceName maps the stored id, such as R.id.deleteImage, to its full package:id/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
