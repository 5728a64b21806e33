/*
 * Binds the activity_share_detail layout, rooted in a CoordinatorLayout, to six required
 * descendant views held in final fields. Both inflate overloads build the tree and delegate to
 * bind. bind looks up each id in a fixed order and reaches the private constructor only when all
 * six are present; otherwise it throws a NullPointerException naming the first absent id. getRoot
 * returns the CoordinatorLayout.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityShareDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbBarLayout;

  @NonNull
  public final ImageView closeTextView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityShareDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbBarLayout, @NonNull ImageView closeTextView,
      @NonNull TextView infoTextView, @NonNull RecyclerView recycler,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbBarLayout = appbBarLayout;
    this.closeTextView = closeTextView;
    this.infoTextView = infoTextView;
    this.recycler = recycler;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so placing the returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, so passing attachToParent as true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_share_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.appbBarLayout;
      AppBarLayout appbBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbBarLayout == null) {
        break missingId;
      }

      id = R.id.closeTextView;
      ImageView closeTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout's top view is not a
      // CoordinatorLayout.
      return new ActivityShareDetailBinding((CoordinatorLayout) rootView, appbBarLayout,
          closeTextView, infoTextView, recycler, titleTextView, toolbar);
    }
    // Only reached by a break; the resource name makes the exception message readable instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
