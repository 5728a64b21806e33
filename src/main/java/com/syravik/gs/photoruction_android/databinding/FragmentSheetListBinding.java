/*
 * Inflates or wraps the sheet list layout and finds its empty-state text and sheet recycler. Both
 * inflate overloads meet in bind, which throws NullPointerException naming the first view it
 * cannot find.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentSheetListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noSheetText;

  @NonNull
  public final RecyclerView rvSheet;

  private FragmentSheetListBinding(@NonNull FrameLayout rootView, @NonNull TextView noSheetText,
      @NonNull RecyclerView rvSheet) {
    this.rootView = rootView;
    this.noSheetText = noSheetText;
    this.rvSheet = rvSheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view is inflated detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sheet_list, parent, false);
    if (attachToParent) {
      // attachToParent true adds the root here, which fails when parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in order, no_sheet_text then rv_sheet; id is updated before each lookup,
      // so the message names whichever one fails first.
      id = R.id.no_sheet_text;
      TextView noSheetText = ViewBindings.findChildViewById(rootView, id);
      if (noSheetText == null) {
        break missingId;
      }

      id = R.id.rv_sheet;
      RecyclerView rvSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvSheet == null) {
        break missingId;
      }

      // Reached only once both lookups succeed; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new FragmentSheetListBinding((FrameLayout) rootView, noSheetText, rvSheet);
    }
    // getResourceName turns the int id left by the failed lookup into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
