/*
 * Binds layout activity_history_plan_dialog: a ConstraintLayout root with four Guidelines, a
 * RecyclerView, a Toolbar and a TextView. inflate builds the tree, and bind resolves each child by
 * id in order before calling the private constructor. shadowLayout is not looked up but is the
 * root itself, so it and getRoot return the same object. Either all seven child views are found or
 * bind throws with the name of the first one missing.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ActivityHistoryPlanDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuildLine;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same ConstraintLayout as rootView; bind assigns both from casts of one root.
   */
  @NonNull
  public final ConstraintLayout shadowLayout;

  @NonNull
  public final Guideline startGuildLine;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView txvEmptyNotification;

  private ActivityHistoryPlanDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuildLine,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout shadowLayout,
      @NonNull Guideline startGuildLine, @NonNull Toolbar toolBar, @NonNull Guideline topGuideline,
      @NonNull TextView txvEmptyNotification) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.endGuildLine = endGuildLine;
    this.recyclerView = recyclerView;
    this.shadowLayout = shadowLayout;
    this.startGuildLine = startGuildLine;
    this.toolBar = toolBar;
    this.topGuideline = topGuideline;
    this.txvEmptyNotification = txvEmptyNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryPlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryPlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than parent. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_history_plan_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryPlanDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order bottomGuideline, endGuildLine, recyclerView, startGuildLine,
    // tool_bar, topGuideline, txvEmptyNotification. If only topGuideline is absent, the five
    // lookups before it succeed and the message names R.id.topGuideline.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.endGuildLine;
      Guideline endGuildLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuildLine == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root by a cast with no search, so id is left unchanged here. This step can
      // fail only with a ClassCastException, if the root is not a ConstraintLayout.
      ConstraintLayout shadowLayout = (ConstraintLayout) rootView;

      id = R.id.startGuildLine;
      Guideline startGuildLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuildLine == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.txvEmptyNotification;
      TextView txvEmptyNotification = ViewBindings.findChildViewById(rootView, id);
      if (txvEmptyNotification == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object already held in
      // shadowLayout.
      return new ActivityHistoryPlanDialogBinding((ConstraintLayout) rootView, bottomGuideline,
          endGuildLine, recyclerView, shadowLayout, startGuildLine, toolBar, topGuideline,
          txvEmptyNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
