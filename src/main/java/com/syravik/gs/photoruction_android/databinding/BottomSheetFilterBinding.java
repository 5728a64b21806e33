/*
 * Binds the bottom_sheet_filter layout, a LinearLayout root holding a TextView button, a TableRow
 * and the RecyclerView rvFilter. Both inflate overloads inflate the layout and call bind, which
 * can also bind an existing root. bind needs all three children before it calls the private
 * constructor.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class BottomSheetFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final TableRow layoutComplete;

  @NonNull
  public final RecyclerView rvFilter;

  private BottomSheetFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnComplete,
      @NonNull TableRow layoutComplete, @NonNull RecyclerView rvFilter) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.layoutComplete = layoutComplete;
    this.rvFilter = rvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the layout root; the manual addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The ids are checked as btnComplete, layout_complete, rvFilter, and the first null decides
      // the error. For example, if layout_complete is absent, rvFilter is never looked up.
      id = R.id.btnComplete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.layout_complete;
      // layoutComplete must be a TableRow; a different class with this id throws
      // ClassCastException.
      TableRow layoutComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplete == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout throws ClassCastException for any other root class.
      return new BottomSheetFilterBinding((LinearLayout) rootView, btnComplete, layoutComplete,
          rvFilter);
    }
    // The message carries the resource name of the failed id, such as package:id/rvFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
