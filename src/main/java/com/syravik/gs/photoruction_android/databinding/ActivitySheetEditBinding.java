/*
 * Gives callers typed references to the views of the sheet edit layout, so they don't look views
 * up by id. inflate builds the tree from activity_sheet_edit and hands its root to bind. bind
 * finds ten child views by id and passes them to the private constructor, so a binding exists only
 * once every one of them has been found. The first id that is not found ends binding with a
 * NullPointerException that carries the resource name of that id.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.view.NoTouchEventEditText;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySheetEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's View return type
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout frameSheetName;

  @NonNull
  public final LinearLayout layoutSheetName;

  @NonNull
  public final LinearLayout layoutSwitchAuthority;

  @NonNull
  public final ImageView returnSheetList;

  @NonNull
  public final TextView save;

  @NonNull
  public final LinearLayout sheetDeleteLayout;

  /**
   * Typed as the app's NoTouchEventEditText, so the element with id sheet_name must be that class;
   * any other class fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final NoTouchEventEditText sheetName;

  @NonNull
  public final Switch switchAuthority;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySheetEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout frameSheetName,
      @NonNull LinearLayout layoutSheetName, @NonNull LinearLayout layoutSwitchAuthority,
      @NonNull ImageView returnSheetList, @NonNull TextView save,
      @NonNull LinearLayout sheetDeleteLayout, @NonNull NoTouchEventEditText sheetName,
      @NonNull Switch switchAuthority, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameSheetName = frameSheetName;
    this.layoutSheetName = layoutSheetName;
    this.layoutSwitchAuthority = layoutSwitchAuthority;
    this.returnSheetList = returnSheetList;
    this.save = save;
    this.sheetDeleteLayout = sheetDeleteLayout;
    this.sheetName = sheetName;
    this.switchAuthority = switchAuthority;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySheetEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySheetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params, but false is always passed for attaching; the
    // add happens in the next step instead. With attachToParent true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_sheet_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails, the root is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivitySheetEditBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step stores the id before its lookup, so when a null breaks out of this labeled block,
    // id still holds the view that was missing. Only the first missing view is reported, in the
    // order listed here.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.frame_sheet_name;
      LinearLayout frameSheetName = ViewBindings.findChildViewById(rootView, id);
      if (frameSheetName == null) {
        break missingId;
      }

      id = R.id.layout_sheet_name;
      LinearLayout layoutSheetName = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheetName == null) {
        break missingId;
      }

      id = R.id.layout_switch_authority;
      LinearLayout layoutSwitchAuthority = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchAuthority == null) {
        break missingId;
      }

      id = R.id.return_sheet_list;
      ImageView returnSheetList = ViewBindings.findChildViewById(rootView, id);
      if (returnSheetList == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sheet_delete_layout;
      LinearLayout sheetDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (sheetDeleteLayout == null) {
        break missingId;
      }

      id = R.id.sheet_name;
      NoTouchEventEditText sheetName = ViewBindings.findChildViewById(rootView, id);
      if (sheetName == null) {
        break missingId;
      }

      id = R.id.switch_authority;
      Switch switchAuthority = ViewBindings.findChildViewById(rootView, id);
      if (switchAuthority == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here rather than the NullPointerException below.
      return new ActivitySheetEditBinding((ConstraintLayout) rootView, appBarLayout, frameSheetName,
          layoutSheetName, layoutSwitchAuthority, returnSheetList, save, sheetDeleteLayout,
          sheetName, switchAuthority, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message reads as text rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
