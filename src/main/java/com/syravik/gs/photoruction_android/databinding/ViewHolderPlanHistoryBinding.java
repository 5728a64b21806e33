/*
 * Binds a list row with a date and a title TextView inside a LinearLayout root. The inflate
 * overloads pass the inflated root to bind, which looks up both texts by ID and throws naming the
 * first one missing. contentView is no child but the root itself, so it and getRoot() return the
 * same object.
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

public final class ViewHolderPlanHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView txvDate;

  @NonNull
  public final TextView txvTitle;

  private ViewHolderPlanHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextView txvDate, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.txvDate = txvDate;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPlanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPlanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the LinearLayout root; with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.view_holder_plan_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPlanHistoryBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first missing view.
    int id;
    missingId: {
      // Cast before any ID is set, so a non-LinearLayout root throws ClassCastException before any
      // lookup and never reaches the missing-view message.
      LinearLayout contentView = (LinearLayout) rootView;

      // Checked before txvTitle, so with both missing the error names txvDate.
      id = R.id.txvDate;
      TextView txvDate = ViewBindings.findChildViewById(rootView, id);
      if (txvDate == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      return new ViewHolderPlanHistoryBinding((LinearLayout) rootView, contentView, txvDate,
          txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
