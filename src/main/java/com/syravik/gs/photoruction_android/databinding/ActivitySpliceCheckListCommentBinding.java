/*
 * Binds activity_splice_check_list_comment to eight typed fields: an app bar with a toolbar, a
 * RecyclerView of comments, a no-comments label, and an input bar holding an editor and two image
 * views. inflate creates the views and bind resolves each id in turn, building the binding only
 * when all eight are present. Otherwise the first absent id is named in a NullPointerException.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySpliceCheckListCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPhoto;

  @NonNull
  public final ImageView addText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText commentEditor;

  /**
   * A nested ConstraintLayout found by id, not the same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout inputBar;

  @NonNull
  public final TextView noComments;

  /**
   * Bound as a bare RecyclerView; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvChecklistComment;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private, so only bind creates instances. addPhoto and addText share a type, so their order in
   * bind's call matters.
   */
  private ActivitySpliceCheckListCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addPhoto, @NonNull ImageView addText, @NonNull AppBarLayout appBar,
      @NonNull EditText commentEditor, @NonNull ConstraintLayout inputBar,
      @NonNull TextView noComments, @NonNull RecyclerView rvChecklistComment,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.addText = addText;
    this.appBar = appBar;
    this.commentEditor = commentEditor;
    this.inputBar = inputBar;
    this.noComments = noComments;
    this.rvChecklistComment = rvChecklistComment;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpliceCheckListCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpliceCheckListCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splice_check_list_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpliceCheckListCommentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each id is stored before its lookup, so after a break it names the missing view.
    missingId: {
      id = R.id.add_photo;
      ImageView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.add_text;
      ImageView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.comment_editor;
      EditText commentEditor = ViewBindings.findChildViewById(rootView, id);
      if (commentEditor == null) {
        break missingId;
      }

      id = R.id.input_bar;
      ConstraintLayout inputBar = ViewBindings.findChildViewById(rootView, id);
      if (inputBar == null) {
        break missingId;
      }

      id = R.id.no_comments;
      TextView noComments = ViewBindings.findChildViewById(rootView, id);
      if (noComments == null) {
        break missingId;
      }

      id = R.id.rv_checklist_comment;
      RecyclerView rvChecklistComment = ViewBindings.findChildViewById(rootView, id);
      if (rvChecklistComment == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; any other root throws ClassCastException here once every
      // lookup has passed.
      return new ActivitySpliceCheckListCommentBinding((ConstraintLayout) rootView, addPhoto,
          addText, appBar, commentEditor, inputBar, noComments, rvChecklistComment, toolBar);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
