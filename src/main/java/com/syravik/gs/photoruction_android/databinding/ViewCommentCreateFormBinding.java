/*
 * Wraps the view_comment_create_form layout: a root ConstraintLayout with three ImageViews and an
 * EditText. The inflate overloads create the tree and pass it to bind. bind looks up
 * add_comment_photo, add_comment_template, comment_register and new_comment in that order. The
 * first one absent stops the search and its id is named in the NullPointerException, so only a
 * full set of four children yields a binding.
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

public final class ViewCommentCreateFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addCommentPhoto;

  @NonNull
  public final ImageView addCommentTemplate;

  @NonNull
  public final ImageView commentRegister;

  @NonNull
  public final EditText newComment;

  private ViewCommentCreateFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addCommentPhoto, @NonNull ImageView addCommentTemplate,
      @NonNull ImageView commentRegister, @NonNull EditText newComment) {
    this.rootView = rootView;
    this.addCommentPhoto = addCommentPhoto;
    this.addCommentTemplate = addCommentTemplate;
    this.commentRegister = commentRegister;
    this.newComment = newComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentCreateFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentCreateFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the root is attached only when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_comment_create_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentCreateFormBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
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

      id = R.id.comment_register;
      ImageView commentRegister = ViewBindings.findChildViewById(rootView, id);
      if (commentRegister == null) {
        break missingId;
      }

      id = R.id.new_comment;
      // This is the last lookup, so reaching the constructor below means all four ids resolved.
      EditText newComment = ViewBindings.findChildViewById(rootView, id);
      if (newComment == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewCommentCreateFormBinding((ConstraintLayout) rootView, addCommentPhoto,
          addCommentTemplate, commentRegister, newComment);
    }
    // id is left at the failing lookup. For example, a form missing only new_comment reports that
    // id after the three ImageViews were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
