/*
 * Binds the LinearLayout inflated from item_select_version, holding its one TextView,
 * tv_version_plan. Both inflate overloads end in bind, which casts the root, finds the text view
 * by id and throws, naming the id, if it is absent.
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

public final class ItemSelectVersionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Nullable by annotation but always set by bind to the root itself, the same object getRoot
   * returns.
   */
  @Nullable
  public final LinearLayout itemVersionLayout;

  @NonNull
  public final TextView tvVersionPlan;

  private ItemSelectVersionBinding(@NonNull LinearLayout rootView,
      @Nullable LinearLayout itemVersionLayout, @NonNull TextView tvVersionPlan) {
    this.rootView = rootView;
    this.itemVersionLayout = itemVersionLayout;
    this.tvVersionPlan = tvVersionPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectVersionBinding bind(@NonNull View rootView) {
    // Cast before the lookup: a root that is not a LinearLayout throws a ClassCastException before
    // tv_version_plan is checked.
    LinearLayout itemVersionLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_version_plan;
      // Returns null when no descendant of the root carries the id or the root is not a ViewGroup,
      // and either case leads to the NullPointerException below.
      TextView tvVersionPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionPlan == null) {
        break missingId;
      }

      return new ItemSelectVersionBinding((LinearLayout) rootView, itemVersionLayout, tvVersionPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
