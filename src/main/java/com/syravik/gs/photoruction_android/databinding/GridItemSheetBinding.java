/*
 * Binds the grid_item_sheet layout, a ConstraintLayout row with a barrier, three image views and
 * title and creator-name texts, to typed fields. The inflate overloads create the row and call
 * bind. bind looks up each child by id in a fixed order, stops at the first one missing and throws
 * with its resource name; otherwise it builds the binding through the private constructor.
 * container and the private rootView refer to the same ConstraintLayout.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class GridItemSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up like any other child, so a layout without the barrier is rejected even though a
   * Barrier draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView personIcon;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView sheetCreatorName;

  @NonNull
  public final TextView sheetTitle;

  /**
   * Only bind calls this, once all six lookups have returned a view.
   */
  private GridItemSheetBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView checkMark, @NonNull ConstraintLayout container,
      @NonNull ImageView personIcon, @NonNull ImageView setting,
      @NonNull TextView sheetCreatorName, @NonNull TextView sheetTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.checkMark = checkMark;
    this.container = container;
    this.personIcon = personIcon;
    this.setting = setting;
    this.sheetCreatorName = sheetCreatorName;
    this.sheetTitle = sheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for inflation only, and the row is added below, so the inflater returns
    // the row rather than the parent. A null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.grid_item_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemSheetBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // barrier and check_mark are checked before the root cast, so a missing one is reported even
      // when the root is not a ConstraintLayout.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      // The root itself, not a child; a root of another type throws ClassCastException here, after
      // the first two lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.person_icon;
      ImageView personIcon = ViewBindings.findChildViewById(rootView, id);
      if (personIcon == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.sheet_creator_name;
      TextView sheetCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (sheetCreatorName == null) {
        break missingId;
      }

      id = R.id.sheet_title;
      TextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitle == null) {
        break missingId;
      }

      return new GridItemSheetBinding((ConstraintLayout) rootView, barrier, checkMark, container,
          personIcon, setting, sheetCreatorName, sheetTitle);
    }
    // Example: if person_icon is absent, id is R.id.person_icon and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
