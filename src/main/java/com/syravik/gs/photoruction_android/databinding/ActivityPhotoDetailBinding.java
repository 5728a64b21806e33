/*
 * Gives typed access to the views of the activity_photo_detail layout, so callers use fields
 * instead of looking views up by id. Both inflate overloads end in bind, and a caller that already
 * has an inflated root can call bind directly. bind checks eleven required children in a fixed
 * order and builds the object only when it finds all of them; otherwise it throws and names the
 * first id it could not find. Every field is final, so a binding keeps pointing at the same view
 * tree for as long as it exists.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syravik.gs.photoruction_android.R;

public final class ActivityPhotoDetailBinding implements ViewBinding {
  /**
   * getRoot returns this view. For an instance built by bind, it is the same object as
   * contentView, because both come from the one cast of the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is never looked up by id. bind fills it with the root itself, so contentView ==
   * getRoot() for every instance that bind creates.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView imvShare;

  @NonNull
  public final ConstraintLayout photoDetailFooter;

  @NonNull
  public final ImageView photoDetailToolbarBlackBoardLayout;

  @NonNull
  public final ImageView photoDetailTrash;

  @NonNull
  public final ImageView photoInfo;

  @NonNull
  public final ImageView photoRestore;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTextDate;

  @NonNull
  public final TextView toolbarTextTime;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each child argument is non-null.
   */
  private ActivityPhotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView imvShare, @NonNull ConstraintLayout photoDetailFooter,
      @NonNull ImageView photoDetailToolbarBlackBoardLayout, @NonNull ImageView photoDetailTrash,
      @NonNull ImageView photoInfo, @NonNull ImageView photoRestore, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTextDate, @NonNull TextView toolbarTextTime,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.coordinator = coordinator;
    this.imvShare = imvShare;
    this.photoDetailFooter = photoDetailFooter;
    this.photoDetailToolbarBlackBoardLayout = photoDetailToolbarBlackBoardLayout;
    this.photoDetailTrash = photoDetailTrash;
    this.photoInfo = photoInfo;
    this.photoRestore = photoRestore;
    this.toolbar = toolbar;
    this.toolbarTextDate = toolbarTextDate;
    this.toolbarTextTime = toolbarTextTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root gets no layout params from a parent and is not added to
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent, when given, only to build layout params for the root; attachToRoot
    // is false here, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_photo_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. If bind then throws because a view is missing, the root stays
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast happens before any lookup. A root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // The order of these checks decides which id the exception names. If both imvShare and
      // toolbar are absent, the message names imvShare, because it is checked first.
      id = R.id.coordinator;
      // The result is assigned to the declared view type. A view that has this id but a different
      // class throws ClassCastException here instead of being reported as missing.
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.imvShare;
      ImageView imvShare = ViewBindings.findChildViewById(rootView, id);
      if (imvShare == null) {
        break missingId;
      }

      id = R.id.photo_detail_footer;
      ConstraintLayout photoDetailFooter = ViewBindings.findChildViewById(rootView, id);
      if (photoDetailFooter == null) {
        break missingId;
      }

      id = R.id.photo_detail_toolbar_black_board_layout;
      ImageView photoDetailToolbarBlackBoardLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoDetailToolbarBlackBoardLayout == null) {
        break missingId;
      }

      id = R.id.photo_detail_trash;
      ImageView photoDetailTrash = ViewBindings.findChildViewById(rootView, id);
      if (photoDetailTrash == null) {
        break missingId;
      }

      id = R.id.photo_info;
      ImageView photoInfo = ViewBindings.findChildViewById(rootView, id);
      if (photoInfo == null) {
        break missingId;
      }

      id = R.id.photo_restore;
      ImageView photoRestore = ViewBindings.findChildViewById(rootView, id);
      if (photoRestore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_text_date;
      TextView toolbarTextDate = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextDate == null) {
        break missingId;
      }

      id = R.id.toolbar_text_time;
      TextView toolbarTextTime = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextTime == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups returned a view.
      return new ActivityPhotoDetailBinding((ConstraintLayout) rootView, contentView, coordinator,
          imvShare, photoDetailFooter, photoDetailToolbarBlackBoardLayout, photoDetailTrash,
          photoInfo, photoRestore, toolbar, toolbarTextDate, toolbarTextTime, viewPager);
    }
    // getResourceName gives the full "package:type/entry" name, e.g.
    // "com.syravik.gs.photoruction_android:id/toolbar" when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing null is dereferenced. Code that wants
    // to handle a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
