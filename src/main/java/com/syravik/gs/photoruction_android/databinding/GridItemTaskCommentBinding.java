/*
 * Binds the grid_item_task_comment layout to typed fields: the comment text, its photo, creation
 * time, user name, and edit and delete icons. inflate builds the layout and delegates to bind.
 * bind runs six lookups in a fixed order and returns a binding only if all of them succeed. The
 * root also fills the container field, so both refer to one LinearLayout.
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

public final class GridItemTaskCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView commentPhoto;

  /**
   * Not a separate child: holds the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final ImageView deleteComment;

  @NonNull
  public final ImageView editComment;

  @NonNull
  public final TextView userName;

  private GridItemTaskCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull ImageView commentPhoto, @NonNull LinearLayout container,
      @NonNull TextView createdAt, @NonNull ImageView deleteComment, @NonNull ImageView editComment,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentPhoto = commentPhoto;
    this.container = container;
    this.createdAt = createdAt;
    this.deleteComment = deleteComment;
    this.editComment = editComment;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemTaskCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is created without a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemTaskCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the addView below does it instead, appending the
    // root after parent's existing children; this needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_task_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemTaskCommentBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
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

      // The container is the root itself, cast rather than looked up; a root of another type fails
      // here with ClassCastException before the remaining four lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.created_at;
      TextView createdAt = ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.deleteComment;
      ImageView deleteComment = ViewBindings.findChildViewById(rootView, id);
      if (deleteComment == null) {
        break missingId;
      }

      id = R.id.editComment;
      ImageView editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new GridItemTaskCommentBinding((LinearLayout) rootView, comment, commentPhoto,
          container, createdAt, deleteComment, editComment, userName);
    }
    // getResourceName turns the numeric id left by the failing lookup into its package:type/name
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
