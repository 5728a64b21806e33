/*
 * Binds the views of the activity_select_iron_pipe layout to typed, final fields, so callers reach
 * them without repeating id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up eleven required descendants by id and calls the private constructor only
 * when all of them are found, so a binding never holds a missing view. Callers that already have
 * an inflated tree can call bind directly, and getRoot returns the ConstraintLayout at the top of
 * the tree.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySelectIronPipeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddSymbol;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as TextView, not Button; a view of another class under btn_delete_pipe makes bind throw
   * a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TextView btnDeletePipe;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LinearLayout layoutDelete;

  /**
   * Named rootLayout, but it is a FrameLayout found by id below the root and is a different object
   * from the private rootView.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppBarLayout toolBar;

  @NonNull
  public final TextView tvMessageError;

  /**
   * Only View is required, so a widget of any type under the underLine id satisfies bind.
   */
  @NonNull
  public final View underLine;

  @NonNull
  public final View underLineTab;

  private ActivitySelectIronPipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddSymbol, @NonNull ImageView btnBack, @NonNull TextView btnDeletePipe,
      @NonNull TextView labelTitle, @NonNull LinearLayout layoutDelete,
      @NonNull FrameLayout rootLayout, @NonNull TabLayout tabLayout, @NonNull AppBarLayout toolBar,
      @NonNull TextView tvMessageError, @NonNull View underLine, @NonNull View underLineTab) {
    this.rootView = rootView;
    this.btnAddSymbol = btnAddSymbol;
    this.btnBack = btnBack;
    this.btnDeletePipe = btnDeletePipe;
    this.labelTitle = labelTitle;
    this.layoutDelete = layoutDelete;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvMessageError = tvMessageError;
    this.underLine = underLine;
    this.underLineTab = underLineTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectIronPipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the tree is built without layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectIronPipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only lets the inflater build layout params, and
    // attaching happens separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_iron_pipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectIronPipeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break id still holds the id that
    // failed; if both btn_back and tabLayout are absent, btn_back is reported because it is
    // checked first.
    missingId: {
      id = R.id.btn_add_symbol;
      Button btnAddSymbol = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSymbol == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete_pipe;
      TextView btnDeletePipe = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePipe == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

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

      id = R.id.tool_bar;
      AppBarLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_message_error;
      TextView tvMessageError = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageError == null) {
        break missingId;
      }

      id = R.id.underLine;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      id = R.id.underLineTab;
      View underLineTab = ViewBindings.findChildViewById(rootView, id);
      if (underLineTab == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view
      // has another class, even after every lookup succeeded.
      return new ActivitySelectIronPipeBinding((ConstraintLayout) rootView, btnAddSymbol, btnBack,
          btnDeletePipe, labelTitle, layoutDelete, rootLayout, tabLayout, toolBar, tvMessageError,
          underLine, underLineTab);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
