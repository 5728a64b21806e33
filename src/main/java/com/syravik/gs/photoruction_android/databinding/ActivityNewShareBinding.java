/*
 * Binds the share screen layout, rooted at a LinearLayout, to typed fields for its app bar, list,
 * toolbar and three text views. Both inflate overloads inflate the layout and pass the root to
 * bind, which checks each required child id in turn and builds the binding only if all are
 * present; otherwise it throws naming the first missing id.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances come only from inflate or bind, since the constructor is private and does no checking
 * of its own.
 */
public final class ActivityNewShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvClose;

  @NonNull
  public final TextView txvSave;

  @NonNull
  public final TextView txvTitle;

  private ActivityNewShareBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbBarLayout, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView txvClose, @NonNull TextView txvSave,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.appbBarLayout = appbBarLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txvClose = txvClose;
    this.txvSave = txvSave;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params but never attached here; attaching
    // happens separately, and a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewShareBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to the error below with its id.
    int id;
    // Each break leaves id set to the lookup that failed, so with txvSave and txvTitle both
    // missing the error names txvSave, the earlier check.
    missingId: {
      id = R.id.appbBarLayout;
      AppBarLayout appbBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbBarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById searches only beneath rootView, and its result is cast to RecyclerView
      // at this assignment, so a different view class under this id throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txvClose;
      TextView txvClose = ViewBindings.findChildViewById(rootView, id);
      if (txvClose == null) {
        break missingId;
      }

      id = R.id.txvSave;
      TextView txvSave = ViewBindings.findChildViewById(rootView, id);
      if (txvSave == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws; all six child references are known
      // non-null at this point.
      return new ActivityNewShareBinding((LinearLayout) rootView, appbBarLayout, recyclerView,
          toolbar, txvClose, txvSave, txvTitle);
    }
    // The resource name, in package:id/entry form, is resolved only on failure, and the exception
    // keeps the @NonNull return promise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
