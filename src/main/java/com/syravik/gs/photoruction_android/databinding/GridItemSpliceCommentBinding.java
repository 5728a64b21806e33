/*
 * Binds a comment row of grid_item_splice_comment: comment text, a photo, a creation time, a user
 * name and a deleteComment LinearLayout. The inflate overloads create the row and pass it to bind.
 * bind finds each child by id in order and either builds the binding or throws
 * NullPointerException naming the first id not found. container is the root LinearLayout itself,
 * the same object getRoot returns.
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

public final class GridItemSpliceCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView commentPhoto;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView createdAt;

  /**
   * Typed as a LinearLayout, so bind needs a LinearLayout or a subclass at deleteComment or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout deleteComment;

  @NonNull
  public final TextView userName;

  /**
   * Private, so a binding exists only after bind has found all five children.
   */
  private GridItemSpliceCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull ImageView commentPhoto, @NonNull LinearLayout container,
      @NonNull TextView createdAt, @NonNull LinearLayout deleteComment,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentPhoto = commentPhoto;
    this.container = container;
    this.createdAt = createdAt;
    this.deleteComment = deleteComment;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemSpliceCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemSpliceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs inflation but is not attached to by the inflater, so the returned view is
    // the row and bind gets the right root.
    View root = inflater.inflate(R.layout.grid_item_splice_comment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemSpliceCommentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_photo;
      ImageView commentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (commentPhoto == null) {
        break missingId;
      }

      // The root is reused as container. The cast sits between lookups, so a missing comment or
      // comment_photo is reported before a wrong root type fails here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.createdAt;
      TextView createdAt = ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.deleteComment;
      LinearLayout deleteComment = ViewBindings.findChildViewById(rootView, id);
      if (deleteComment == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new GridItemSpliceCommentBinding((LinearLayout) rootView, comment, commentPhoto,
          container, createdAt, deleteComment, userName);
    }
    // For example, if userName was the missing child, id is R.id.userName here and that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
