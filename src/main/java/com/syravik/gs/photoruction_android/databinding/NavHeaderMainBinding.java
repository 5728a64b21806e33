/*
 * Binds the ConstraintLayout inflated from nav_header_main, holding two TextViews (attribute_set
 * and nav_title) and a RelativeLayout (keyboard_arrow_left). Both inflate overloads end in bind,
 * which resolves the children by id in a fixed order and returns an instance only when all are
 * found. The root appears twice, privately behind getRoot and publicly as navHeader.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class NavHeaderMainBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attributeSet;

  @NonNull
  public final RelativeLayout keyboardArrowLeft;

  /**
   * Same object as the root; bind takes it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout navHeader;

  @NonNull
  public final TextView navTitle;

  private NavHeaderMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView attributeSet,
      @NonNull RelativeLayout keyboardArrowLeft, @NonNull ConstraintLayout navHeader,
      @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.attributeSet = attributeSet;
    this.keyboardArrowLeft = keyboardArrowLeft;
    this.navHeader = navHeader;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is left to the addView below, which throws if
    // parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    // Order is attribute_set, keyboard_arrow_left, the root cast, then nav_title; for example a
    // layout lacking keyboard_arrow_left reports that id even if nav_title is also missing.
    missingId: {
      id = R.id.attribute_set;
      TextView attributeSet = ViewBindings.findChildViewById(rootView, id);
      if (attributeSet == null) {
        break missingId;
      }

      id = R.id.keyboard_arrow_left;
      RelativeLayout keyboardArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (keyboardArrowLeft == null) {
        break missingId;
      }

      ConstraintLayout navHeader = (ConstraintLayout) rootView;

      id = R.id.nav_title;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((ConstraintLayout) rootView, attributeSet, keyboardArrowLeft,
          navHeader, navTitle);
    }
    // getResourceName maps the id left by the failing lookup to its full package:id/entry name,
    // which the NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
