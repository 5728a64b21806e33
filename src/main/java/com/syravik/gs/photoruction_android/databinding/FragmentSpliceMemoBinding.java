/*
 * Binds a layout whose top view is a ConstraintLayout to seven required child views, among them a
 * RecyclerView, an EditText and a Button, held as final fields. inflate inflates the layout and
 * passes the root to bind. bind looks up each child by id in the order the fields are declared and
 * throws a NullPointerException naming the first id it cannot find. Only a fully populated binding
 * is ever constructed.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentSpliceMemoBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout after every lookup succeeds, so a top view of
   * another type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addCommentPhoto;

  @NonNull
  public final ImageView addCommentTemplate;

  @NonNull
  public final Button commentRegister;

  @NonNull
  public final EditText newComment;

  @NonNull
  public final TextView noComments;

  @NonNull
  public final RecyclerView rvSpliceComments;

  @NonNull
  public final LinearLayout spliceCommentFooter;

  /**
   * Stores references without checking them; bind guarantees none is null.
   */
  private FragmentSpliceMemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addCommentPhoto, @NonNull ImageView addCommentTemplate,
      @NonNull Button commentRegister, @NonNull EditText newComment, @NonNull TextView noComments,
      @NonNull RecyclerView rvSpliceComments, @NonNull LinearLayout spliceCommentFooter) {
    this.rootView = rootView;
    this.addCommentPhoto = addCommentPhoto;
    this.addCommentTemplate = addCommentTemplate;
    this.commentRegister = commentRegister;
    this.newComment = newComment;
    this.noComments = noComments;
    this.rvSpliceComments = rvSpliceComments;
    this.spliceCommentFooter = spliceCommentFooter;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpliceMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpliceMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the inflater returns the inflated root and not parent; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_splice_memo, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpliceMemoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if add_comment_photo and add_comment_template exist but comment_register does not,
    // the block ends with id set to comment_register's id, and new_comment and the later views are
    // never looked up.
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
      Button commentRegister = ViewBindings.findChildViewById(rootView, id);
      if (commentRegister == null) {
        break missingId;
      }

      id = R.id.new_comment;
      EditText newComment = ViewBindings.findChildViewById(rootView, id);
      if (newComment == null) {
        break missingId;
      }

      id = R.id.no_comments;
      TextView noComments = ViewBindings.findChildViewById(rootView, id);
      if (noComments == null) {
        break missingId;
      }

      id = R.id.rv_splice_comments;
      // A view with this id but of another class than RecyclerView fails with a ClassCastException
      // at this assignment.
      RecyclerView rvSpliceComments = ViewBindings.findChildViewById(rootView, id);
      if (rvSpliceComments == null) {
        break missingId;
      }

      id = R.id.splice_comment_footer;
      LinearLayout spliceCommentFooter = ViewBindings.findChildViewById(rootView, id);
      if (spliceCommentFooter == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new FragmentSpliceMemoBinding((ConstraintLayout) rootView, addCommentPhoto,
          addCommentTemplate, commentRegister, newComment, noComments, rvSpliceComments,
          spliceCommentFooter);
    }
    // getResourceName turns the numeric id into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
