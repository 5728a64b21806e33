/*
 * Binds the activity_select_annotation layout resource to a cancel button, a content LinearLayout,
 * four Guideline views, a RecyclerView and the root ConstraintLayout. The root is exposed both
 * through getRoot and as shadowLayout. inflate builds the tree, may attach it to a parent, and
 * delegates to bind. bind looks up seven children by id in field order and stops at the first
 * missing one with a NullPointerException naming its id.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ActivitySelectAnnotationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Guidelines are zero-size positioning helpers for ConstraintLayout. They are still required
   * here, so a layout without one makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * Only the view is held. No adapter or layout manager is set here, and a RecyclerView shows no
   * items until the caller supplies both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a separate child: bind assigns the root view here, so shadowLayout and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout shadowLayout;

  /**
   * Parameters are positional, and the four Guideline arguments share a type. If bind passed them
   * out of order, it would still compile, but a field like guideline2 would hold another
   * guideline's view.
   */
  private ActivitySelectAnnotationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull LinearLayout contentView,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout shadowLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.contentView = contentView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.recyclerView = recyclerView;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_annotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAnnotationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A view with this id but a class other than Guideline fails at this assignment with a
      // ClassCastException, not with the missing-view message.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a ConstraintLayout throws a
      // ClassCastException here, and only after all seven lookups succeeded.
      ConstraintLayout shadowLayout = (ConstraintLayout) rootView;

      return new ActivitySelectAnnotationBinding((ConstraintLayout) rootView, btnCancel, contentView,
          guideline, guideline2, guideline3, guideline4, recyclerView, shadowLayout);
    }
    // Reached only through a break, so id names the first missing view. For example, it names
    // R.id.guideline3 when every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
