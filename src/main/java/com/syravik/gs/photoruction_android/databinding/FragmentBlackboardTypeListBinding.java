/*
 * Holds typed references to the five views of the fragment_blackboard_type_list layout, whose root
 * must be a ConstraintLayout. Both inflate methods build the tree and hand it to bind, and bind
 * can also be called directly on an existing tree; either way bind fills every field or throws,
 * naming the first view it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentBlackboardTypeListBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blackboardTypeListTitle;

  @NonNull
  public final View border;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView topBar;

  /**
   * Private, so instances come only from bind after all five lookups succeeded.
   */
  private FragmentBlackboardTypeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blackboardTypeListTitle, @NonNull View border, @NonNull ImageView closeBtn,
      @NonNull RecyclerView recyclerView, @NonNull ImageView topBar) {
    this.rootView = rootView;
    this.blackboardTypeListTitle = blackboardTypeListTitle;
    this.border = border;
    this.closeBtn = closeBtn;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment.
   */
  @NonNull
  public static FragmentBlackboardTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlackboardTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not the parent;
    // attachment, if asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.fragment_blackboard_type_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlackboardTypeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and control breaks out of this
    // block, id names that view. A layout lacking only close_btn passes the first two lookups and
    // reports R.id.close_btn.
    missingId: {
      id = R.id.blackboard_type_list_title;
      TextView blackboardTypeListTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackboardTypeListTitle == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ImageView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-ConstraintLayout root shows up
      // as ClassCastException here, not as a missing-view error.
      return new FragmentBlackboardTypeListBinding((ConstraintLayout) rootView,
          blackboardTypeListTitle, border, closeBtn, recyclerView, topBar);
    }
    // Converts the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
