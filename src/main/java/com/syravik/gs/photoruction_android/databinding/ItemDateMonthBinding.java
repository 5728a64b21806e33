/*
 * Binds the item_date_month layout, a LinearLayout root holding a TextView with ID tv_month. Both
 * inflate overloads end in bind, which checks for that child and keeps the views in final fields
 * for direct access.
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

public final class ItemDateMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemMonth;

  @NonNull
  public final TextView tvMonth;

  private ItemDateMonthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMonth, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.itemMonth = itemMonth;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take its layout params from that
    // parent. The view is attached separately below, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_date_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateMonthBinding bind(@NonNull View rootView) {
    // itemMonth is the root itself, so it and rootView hold one object. This cast runs before the
    // lookup, so a root of another type throws ClassCastException first.
    LinearLayout itemMonth = (LinearLayout) rootView;

    TextView tvMonth = ViewBindings.findChildViewById(rootView, R.id.tv_month);
    if (tvMonth == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tv_month)));
    }

    return new ItemDateMonthBinding((LinearLayout) rootView, itemMonth, tvMonth);
  }
}
