/*
 * Binds the sheet list layout, activity_sheet_list, to typed fields: text actions, two underline
 * views, a fragment holder, a toolbar with a title, and two nested bindings for the private and
 * public sheet tabs. inflate builds the views and bind resolves each id in a fixed order before
 * calling the private constructor. The first id not found ends binding with a NullPointerException
 * naming it. getRoot returns the LinearLayout root.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ActivitySheetListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout rather than View, so callers of getRoot need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView edit;

  /**
   * Both underline views are bound as plain View, so nothing more specific than View is available
   * without a cast.
   */
  @NonNull
  public final View privateSheetUnderLine;

  @NonNull
  public final View publicSheetUnderLine;

  @NonNull
  public final LinearLayout sheetListFragmentholder;

  /**
   * Holds a binding object built from the tab_private_sheet view, not the view itself;
   * tabPublicSheet below works the same way.
   */
  @NonNull
  public final TabPrivateSheetBinding tabPrivateSheet;

  @NonNull
  public final TabPublicSheetBinding tabPublicSheet;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarPlanTitle;

  /**
   * Private, so all ten references come from bind, each already checked for null.
   */
  private ActivitySheetListBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView close, @NonNull TextView edit, @NonNull View privateSheetUnderLine,
      @NonNull View publicSheetUnderLine, @NonNull LinearLayout sheetListFragmentholder,
      @NonNull TabPrivateSheetBinding tabPrivateSheet, @NonNull TabPublicSheetBinding tabPublicSheet,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarPlanTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.edit = edit;
    this.privateSheetUnderLine = privateSheetUnderLine;
    this.publicSheetUnderLine = publicSheetUnderLine;
    this.sheetListFragmentholder = sheetListFragmentholder;
    this.tabPrivateSheet = tabPrivateSheet;
    this.tabPublicSheet = tabPublicSheet;
    this.toolbar = toolbar;
    this.toolbarPlanTitle = toolbarPlanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySheetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent and leaves it detached; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater whatever attachToParent says. A true value with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySheetListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Assigning id before each lookup means that after a break, id names the first view that was
    // not found.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.private_sheet_under_line;
      View privateSheetUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (privateSheetUnderLine == null) {
        break missingId;
      }

      id = R.id.public_sheet_under_line;
      View publicSheetUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (publicSheetUnderLine == null) {
        break missingId;
      }

      id = R.id.sheet_list_fragmentholder;
      LinearLayout sheetListFragmentholder = ViewBindings.findChildViewById(rootView, id);
      if (sheetListFragmentholder == null) {
        break missingId;
      }

      id = R.id.tab_private_sheet;
      // Found first as a plain View, so a missing tab is reported by its own id before
      // TabPrivateSheetBinding.bind is given anything.
      View tabPrivateSheet = ViewBindings.findChildViewById(rootView, id);
      if (tabPrivateSheet == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence; if it throws, toolbar and
      // toolbar_plan_title are never looked up.
      TabPrivateSheetBinding binding_tabPrivateSheet = TabPrivateSheetBinding.bind(tabPrivateSheet);

      id = R.id.tab_public_sheet;
      View tabPublicSheet = ViewBindings.findChildViewById(rootView, id);
      if (tabPublicSheet == null) {
        break missingId;
      }
      TabPublicSheetBinding binding_tabPublicSheet = TabPublicSheetBinding.bind(tabPublicSheet);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_plan_title;
      TextView toolbarPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlanTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root throws ClassCastException here
      // after all lookups have passed.
      return new ActivitySheetListBinding((LinearLayout) rootView, cancel, close, edit,
          privateSheetUnderLine, publicSheetUnderLine, sheetListFragmentholder,
          binding_tabPrivateSheet, binding_tabPublicSheet, toolbar, toolbarPlanTitle);
    }
    // Only reached by a break. getResourceName turns the id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
