/*
 * Gives typed access to the author name and time texts, the comment image, a delete icon and a
 * content frame of the item_checklist_comment_photo layout. inflate builds the layout and forwards
 * its root to bind. bind requires all five children and otherwise throws with the resource name of
 * the one that is missing. No container field is exposed.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ItemChecklistCommentPhotoBinding implements ViewBinding {
  /**
   * The ConstraintLayout root returned by getRoot; bind casts the given view to this type only
   * after every lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCommentName;

  @NonNull
  public final TextView addCommentTime;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final ImageView deleteButton;

  /**
   * Looked up last, so it is the id reported when every other child is present but this one is
   * not.
   */
  @NonNull
  public final FrameLayout frameContent;

  private ItemChecklistCommentPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCommentName, @NonNull TextView addCommentTime,
      @NonNull ImageView commentImage, @NonNull ImageView deleteButton,
      @NonNull FrameLayout frameContent) {
    this.rootView = rootView;
    this.addCommentName = addCommentName;
    this.addCommentTime = addCommentTime;
    this.commentImage = commentImage;
    this.deleteButton = deleteButton;
    this.frameContent = frameContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChecklistCommentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChecklistCommentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given; attachment is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_checklist_comment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChecklistCommentPhotoBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order add_comment_name, add_comment_time, comment_image, delete_button,
    // frame_content; the first null stops the search, so only one missing view is reported even if
    // several are absent.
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

      id = R.id.comment_image;
      ImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, and it runs
      // only after all five lookups have passed.
      return new ItemChecklistCommentPhotoBinding((ConstraintLayout) rootView, addCommentName,
          addCommentTime, commentImage, deleteButton, frameContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
