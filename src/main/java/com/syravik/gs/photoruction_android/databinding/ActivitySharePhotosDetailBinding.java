/*
 * Binds the activity_share_photos_detail layout, rooted in a ConstraintLayout, to ten required
 * views: image views, text views, a plain bottomBar view, an appcompat Toolbar and an androidx
 * ViewPager. inflate builds the tree and hands it to bind. bind resolves each id from the root in
 * declared order and constructs the binding only when all ten are found; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. getRoot returns the
 * ConstraintLayout.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syravik.gs.photoruction_android.R;

public final class ActivitySharePhotosDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blackBoardChangeButton;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imvDraw;

  @NonNull
  public final ImageView imvShare;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolbarDateTextView;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySharePhotosDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blackBoardChangeButton, @NonNull View bottomBar,
      @NonNull TextView bottomTextView, @NonNull ImageView closeButton, @NonNull ImageView imvDraw,
      @NonNull ImageView imvShare, @NonNull ImageView infoImageView, @NonNull Toolbar toolBar,
      @NonNull TextView toolbarDateTextView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.blackBoardChangeButton = blackBoardChangeButton;
    this.bottomBar = bottomBar;
    this.bottomTextView = bottomTextView;
    this.closeButton = closeButton;
    this.imvDraw = imvDraw;
    this.imvShare = imvShare;
    this.infoImageView = infoImageView;
    this.toolBar = toolBar;
    this.toolbarDateTextView = toolbarDateTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePhotosDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePhotosDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching happens below only when asked for, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_share_photos_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePhotosDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still names the view that was null; with
    // imvDraw and viewPager both absent, imvDraw is reported because it is checked first.
    missingId: {
      id = R.id.blackBoardChangeButton;
      ImageView blackBoardChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (blackBoardChangeButton == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomTextView;
      TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imvDraw;
      ImageView imvDraw = ViewBindings.findChildViewById(rootView, id);
      if (imvDraw == null) {
        break missingId;
      }

      id = R.id.imvShare;
      ImageView imvShare = ViewBindings.findChildViewById(rootView, id);
      if (imvShare == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Same id name toolBar as in the share info detail layout; each binding looks it up in its
      // own tree.
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbarDateTextView;
      TextView toolbarDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDateTextView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root needs a ConstraintLayout at the top of the tree, otherwise a
      // ClassCastException is thrown.
      return new ActivitySharePhotosDetailBinding((ConstraintLayout) rootView,
          blackBoardChangeButton, bottomBar, bottomTextView, closeButton, imvDraw, imvShare,
          infoImageView, toolBar, toolbarDateTextView, viewPager);
    }
    // Reached only through a break from the labelled block above, with id holding the missing
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
