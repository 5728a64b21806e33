/*
 * Binds activity_splice_detail, a screen with a toolbar and back button, a title label, a
 * TabLayout, the app's DrawWaterLayout, and a comment area with an editor, a register button and
 * two image views. inflate produces the view tree and passes its root to bind, which finds eleven
 * children by id before calling the private constructor. The first id not found aborts with a
 * NullPointerException carrying its resource name. A root that is not a ConstraintLayout fails at
 * the cast, after all lookups.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.water.widget.DrawWaterLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySpliceDetailBinding implements ViewBinding {
  /**
   * The top of the layout; rootLayout below is a different FrameLayout found beneath it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addCommentPhoto;

  @NonNull
  public final ImageView addCommentTemplate;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button commentRegister;

  /**
   * The element with id drawWaterView must be a DrawWaterLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final DrawWaterLayout drawWaterView;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final ConstraintLayout layoutComment;

  @NonNull
  public final EditText newComment;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, fed only by bind. Three ImageView parameters share a type, so the argument order in
   * bind decides which field gets which view.
   */
  private ActivitySpliceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addCommentPhoto, @NonNull ImageView addCommentTemplate,
      @NonNull ImageView btnBack, @NonNull Button commentRegister,
      @NonNull DrawWaterLayout drawWaterView, @NonNull TextView labelTitle,
      @NonNull ConstraintLayout layoutComment, @NonNull EditText newComment,
      @NonNull FrameLayout rootLayout, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addCommentPhoto = addCommentPhoto;
    this.addCommentTemplate = addCommentTemplate;
    this.btnBack = btnBack;
    this.commentRegister = commentRegister;
    this.drawWaterView = drawWaterView;
    this.labelTitle = labelTitle;
    this.layoutComment = layoutComment;
    this.newComment = newComment;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpliceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent and leaves it detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpliceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; attaching happens via addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpliceDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Setting id before each lookup lets a break carry the first missing id out of this block.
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

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.comment_register;
      Button commentRegister = ViewBindings.findChildViewById(rootView, id);
      if (commentRegister == null) {
        break missingId;
      }

      // R.id names follow the layout's ids as written, so drawWaterView, rootLayout and tabLayout
      // are camel case while the others use underscores.
      id = R.id.drawWaterView;
      DrawWaterLayout drawWaterView = ViewBindings.findChildViewById(rootView, id);
      if (drawWaterView == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      ConstraintLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.new_comment;
      EditText newComment = ViewBindings.findChildViewById(rootView, id);
      if (newComment == null) {
        break missingId;
      }

      // findChildViewById searches under the root, so the rootLayout id has to be on a descendant,
      // not on the root itself.
      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here; a non-ConstraintLayout root throws ClassCastException after
      // all eleven lookups succeed.
      return new ActivitySpliceDetailBinding((ConstraintLayout) rootView, addCommentPhoto,
          addCommentTemplate, btnBack, commentRegister, drawWaterView, labelTitle, layoutComment,
          newComment, rootLayout, tabLayout, toolbar);
    }
    // Only reached by a break; getResourceName turns the id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
