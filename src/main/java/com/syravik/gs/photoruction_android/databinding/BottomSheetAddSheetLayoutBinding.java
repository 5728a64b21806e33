/*
 * Binds the bottom_sheet_add_sheet_layout layout, a LinearLayout root holding two TextViews and
 * three LinearLayouts. Either inflate overload inflates the layout and hands the root to bind.
 * bind may also be given a root that is already inflated. It resolves the five child ids in field
 * order and builds the binding through the private constructor only when every one is found. On
 * the first missing id it throws a NullPointerException that carries that id's resource name.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class BottomSheetAddSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView decideMembers;

  @NonNull
  public final TextView decideMembers2;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutSheetCopy;

  @NonNull
  public final LinearLayout layoutSheetCreate;

  private BottomSheetAddSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView decideMembers, @NonNull TextView decideMembers2,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutSheetCopy,
      @NonNull LinearLayout layoutSheetCreate) {
    this.rootView = rootView;
    this.decideMembers = decideMembers;
    this.decideMembers2 = decideMembers2;
    this.layoutCancel = layoutCancel;
    this.layoutSheetCopy = layoutSheetCopy;
    this.layoutSheetCreate = layoutSheetCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while attaching false gives correct layout params yet keeps the return
    // value as the layout's own root; with attachToParent true a null parent cannot be accepted.
    View root = inflater.inflate(R.layout.bottom_sheet_add_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddSheetLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The five lookups run in order: decide_members, decide_members2, layout_cancel,
      // layout_sheet_copy, layout_sheet_create. For example, if only layout_cancel and
      // layout_sheet_create are absent, the exception names layout_cancel.
      id = R.id.decide_members;
      TextView decideMembers = ViewBindings.findChildViewById(rootView, id);
      if (decideMembers == null) {
        break missingId;
      }

      id = R.id.decide_members2;
      TextView decideMembers2 = ViewBindings.findChildViewById(rootView, id);
      if (decideMembers2 == null) {
        break missingId;
      }

      id = R.id.layout_cancel;
      // Each typed lookup casts on assignment, so a view with the right id but a different class
      // throws ClassCastException rather than being treated as missing.
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layout_sheet_copy;
      LinearLayout layoutSheetCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheetCopy == null) {
        break missingId;
      }

      id = R.id.layout_sheet_create;
      LinearLayout layoutSheetCreate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheetCreate == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new BottomSheetAddSheetLayoutBinding((LinearLayout) rootView, decideMembers,
          decideMembers2, layoutCancel, layoutSheetCopy, layoutSheetCreate);
    }
    // getResourceName turns the numeric id of the failed lookup into its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
