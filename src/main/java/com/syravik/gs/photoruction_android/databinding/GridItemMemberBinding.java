/*
 * Wraps the LinearLayout of grid_item_member with a check ImageView and a name TextView. inflate
 * creates the tree and delegates to bind, which finds both children by ID or throws, so neither
 * field is ever null.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class GridItemMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView memberCheck;

  @NonNull
  public final TextView memberName;

  private GridItemMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView memberCheck, @NonNull TextView memberName) {
    this.rootView = rootView;
    this.memberCheck = memberCheck;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent by hand. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemMemberBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it naming the missing view. member_check is
    // checked first, so it is the one reported when both views are absent.
    missingId: {
      id = R.id.member_check;
      ImageView memberCheck = ViewBindings.findChildViewById(rootView, id);
      if (memberCheck == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new GridItemMemberBinding((LinearLayout) rootView, memberCheck, memberName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
