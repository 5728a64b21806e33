/*
 * Holds typed references to the five controls of the comment-editing form so callers need no
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind, and bind
 * can also be called directly on a view that already has this layout. bind either fills every
 * field or throws, so no instance exists with a missing control.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ViewCommentEditFormBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to ConstraintLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addCommentPhoto;

  @NonNull
  public final ImageView addCommentTemplate;

  @NonNull
  public final ImageView commentClear;

  @NonNull
  public final ImageView commentEdit;

  @NonNull
  public final EditText newComment;

  private ViewCommentEditFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addCommentPhoto, @NonNull ImageView addCommentTemplate,
      @NonNull ImageView commentClear, @NonNull ImageView commentEdit,
      @NonNull EditText newComment) {
    this.rootView = rootView;
    this.addCommentPhoto = addCommentPhoto;
    this.addCommentTemplate = addCommentTemplate;
    this.commentClear = commentClear;
    this.commentEdit = commentEdit;
    this.newComment = newComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentEditFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentEditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; attaching is done by hand instead, so with attachToParent true a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_comment_edit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentEditFormBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null ends the block; if both comment_clear
      // and new_comment are absent, the error names comment_clear.
      id = R.id.add_comment_photo;
      ImageView addCommentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addCommentPhoto == null) {
        break missingId;
      }

      id = R.id.add_comment_template;
      ImageView addCommentTemplate = ViewBindings.findChildViewById(rootView, id);
      if (addCommentTemplate == null) {
        break missingId;
      }

      id = R.id.comment_clear;
      ImageView commentClear = ViewBindings.findChildViewById(rootView, id);
      if (commentClear == null) {
        break missingId;
      }

      id = R.id.comment_edit;
      ImageView commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.new_comment;
      EditText newComment = ViewBindings.findChildViewById(rootView, id);
      if (newComment == null) {
        break missingId;
      }

      return new ViewCommentEditFormBinding((ConstraintLayout) rootView, addCommentPhoto,
          addCommentTemplate, commentClear, commentEdit, newComment);
    }
    // The numeric ID is turned into its package:type/entry resource name so the message names the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
