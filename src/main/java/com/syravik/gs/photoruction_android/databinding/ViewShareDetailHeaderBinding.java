/*
 * Binds the view_share_detail_header layout: text views for the image title, comment title and
 * comment, two image dividers around the comment, and a more-read text. bind resolves these six
 * children one by one in a fixed order and stops at the first absent one, throwing with its name.
 * Only when all six exist does it pass them, in the same order, to the private constructor.
 * Callers use the public fields for the children and getRoot for the ConstraintLayout root.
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

public final class ViewShareDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final ImageView commentTextViewBottomDivider;

  @NonNull
  public final ImageView commentTextViewTopDivider;

  @NonNull
  public final TextView commentTitleTextView;

  @NonNull
  public final TextView imageTitleTextView;

  @NonNull
  public final TextView moreReadTextView;

  /**
   * Parameter order matches the lookup order in bind; both must change together when a view is
   * added or removed, since several parameters share a type and a swap would still compile.
   */
  private ViewShareDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentTextView, @NonNull ImageView commentTextViewBottomDivider,
      @NonNull ImageView commentTextViewTopDivider, @NonNull TextView commentTitleTextView,
      @NonNull TextView imageTitleTextView, @NonNull TextView moreReadTextView) {
    this.rootView = rootView;
    this.commentTextView = commentTextView;
    this.commentTextViewBottomDivider = commentTextViewBottomDivider;
    this.commentTextViewTopDivider = commentTextViewTopDivider;
    this.commentTitleTextView = commentTitleTextView;
    this.imageTitleTextView = imageTitleTextView;
    this.moreReadTextView = moreReadTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root afterward makes the method return the layout root
    // rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_share_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareDetailHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      // Checks go in a fixed order, so with both dividers missing the message names
      // commentTextViewBottomDivider, the earlier of the two.
      id = R.id.commentTextViewBottomDivider;
      ImageView commentTextViewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (commentTextViewBottomDivider == null) {
        break missingId;
      }

      id = R.id.commentTextViewTopDivider;
      ImageView commentTextViewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (commentTextViewTopDivider == null) {
        break missingId;
      }

      id = R.id.commentTitleTextView;
      TextView commentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleTextView == null) {
        break missingId;
      }

      id = R.id.imageTitleTextView;
      TextView imageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleTextView == null) {
        break missingId;
      }

      id = R.id.moreReadTextView;
      TextView moreReadTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreReadTextView == null) {
        break missingId;
      }

      return new ViewShareDetailHeaderBinding((ConstraintLayout) rootView, commentTextView,
          commentTextViewBottomDivider, commentTextViewTopDivider, commentTitleTextView,
          imageTitleTextView, moreReadTextView);
    }
    // getResourceName renders the stored id as its full resource name, so the message identifies
    // the view without a numeric lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
