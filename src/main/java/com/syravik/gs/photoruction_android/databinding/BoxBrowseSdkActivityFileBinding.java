/*
 * Wraps the view tree of the box_browse_sdk_activity_file layout, a RelativeLayout holding a
 * toolbar, a fragment container, a logout text view and a recent-searches list, and exposes those
 * children as final fields. Both inflate overloads end in bind, which looks up each child by id in
 * a fixed order and builds the binding only once all four are found. The first child that is
 * absent stops the search and becomes a NullPointerException naming that id's resource name.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class BoxBrowseSdkActivityFileBinding implements ViewBinding {
  /**
   * Kept as its concrete RelativeLayout type so getRoot hands callers the layout class without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar boxActionBar;

  @NonNull
  public final FrameLayout boxBrowsesdkFragmentContainer;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ListView recentSearchesListView;

  private BoxBrowseSdkActivityFileBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar boxActionBar, @NonNull FrameLayout boxBrowsesdkFragmentContainer,
      @NonNull TextView btnLogout, @NonNull ListView recentSearchesListView) {
    this.rootView = rootView;
    this.boxActionBar = boxActionBar;
    this.boxBrowsesdkFragmentContainer = boxBrowsesdkFragmentContainer;
    this.btnLogout = btnLogout;
    this.recentSearchesListView = recentSearchesListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxBrowseSdkActivityFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxBrowseSdkActivityFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so bind works on a standalone view, and attaching
    // happens afterwards; so parent must be non-null whenever attachToParent is true, or addView
    // fails.
    View root = inflater.inflate(R.layout.box_browse_sdk_activity_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxBrowseSdkActivityFileBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the child that was not
    // found; for example, if btn_logout is absent, the first two lookups succeed and the exception
    // names btn_logout.
    missingId: {
      id = R.id.box_action_bar;
      Toolbar boxActionBar = ViewBindings.findChildViewById(rootView, id);
      if (boxActionBar == null) {
        break missingId;
      }

      id = R.id.box_browsesdk_fragment_container;
      FrameLayout boxBrowsesdkFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (boxBrowsesdkFragmentContainer == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.recentSearchesListView;
      ListView recentSearchesListView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesListView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new BoxBrowseSdkActivityFileBinding((RelativeLayout) rootView, boxActionBar,
          boxBrowsesdkFragmentContainer, btnLogout, recentSearchesListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
