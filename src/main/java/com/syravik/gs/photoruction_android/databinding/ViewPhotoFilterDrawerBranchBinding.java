/*
 * Binds the view_photo_filter_drawer_branch layout, a ConstraintLayout root holding one
 * RecyclerView, so callers get the list as a typed field. inflate builds the tree and passes it to
 * bind, which can also be called on a tree inflated elsewhere.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ViewPhotoFilterDrawerBranchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterItemList;

  private ViewPhotoFilterDrawerBranchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterItemList) {
    this.rootView = rootView;
    this.filterItemList = filterItemList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoFilterDrawerBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoFilterDrawerBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; with attachToParent true the code adds it itself and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_photo_filter_drawer_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoFilterDrawerBranchBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the block either returns the binding or breaks to the throw
    // with id set to filter_item_list's id.
    missingId: {
      id = R.id.filter_item_list;
      RecyclerView filterItemList = ViewBindings.findChildViewById(rootView, id);
      if (filterItemList == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewPhotoFilterDrawerBranchBinding((ConstraintLayout) rootView, filterItemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
