/*
 * Wraps the ConstraintLayout of grid_item_filter and exposes a name TextView, a check ImageView
 * and the root itself as layoutFilter. inflate creates the tree and passes it to bind, which finds
 * both children by ID or throws.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class GridItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final ImageView itemCheck;

  /**
   * Same object as rootView; bind takes it from the root, not by lookup.
   */
  @NonNull
  public final ConstraintLayout layoutFilter;

  private GridItemFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView filterName,
      @NonNull ImageView itemCheck, @NonNull ConstraintLayout layoutFilter) {
    this.rootView = rootView;
    this.filterName = filterName;
    this.itemCheck = itemCheck;
    this.layoutFilter = layoutFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent only supplies layout params. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.grid_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemFilterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so breaking out leaves it naming the first missing
    // view, with filterName checked before itemCheck.
    missingId: {
      id = R.id.filterName;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.itemCheck;
      ImageView itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a root of the
      // wrong type causes a ClassCastException.
      ConstraintLayout layoutFilter = (ConstraintLayout) rootView;

      return new GridItemFilterBinding((ConstraintLayout) rootView, filterName, itemCheck,
          layoutFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
