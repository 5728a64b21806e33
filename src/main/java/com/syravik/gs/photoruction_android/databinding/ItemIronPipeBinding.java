/*
 * Binds the item_iron_pipe layout, a ConstraintLayout root with one ImageView whose ID is
 * imgWater. The inflate overloads inflate the layout and then call bind, which finds that child
 * and wraps it with the root, or throws.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ItemIronPipeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgWater;

  private ItemIronPipeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgWater) {
    this.rootView = rootView;
    this.imgWater = imgWater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIronPipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIronPipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the inflated root. The explicit addView below attaches
    // it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_iron_pipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIronPipeBinding bind(@NonNull View rootView) {
    int id;
    // With one child, the labeled block has a single exit. A null from the imgWater lookup jumps
    // to the exception below with id set to that ID.
    missingId: {
      id = R.id.imgWater;
      ImageView imgWater = ViewBindings.findChildViewById(rootView, id);
      if (imgWater == null) {
        break missingId;
      }

      return new ItemIronPipeBinding((ConstraintLayout) rootView, imgWater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
