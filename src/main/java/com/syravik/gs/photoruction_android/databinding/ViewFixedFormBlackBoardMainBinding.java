/*
 * Binds a scrolling screen whose root is a ScrollView containing an empty-state TextView, a
 * LinearLayout under layout_search_view and a FrameLayout under root_layout. The inflate overloads
 * pass the inflated root to bind, which looks up the three children by ID and throws naming the
 * first one missing. The scrollView field is no child: it is the root itself.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ViewFixedFormBlackBoardMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout layoutSearchView;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Same object as rootView and getRoot(), kept as a field under the root's own ID name.
   */
  @NonNull
  public final ScrollView scrollView;

  private ViewFixedFormBlackBoardMainBinding(@NonNull ScrollView rootView,
      @NonNull TextView emptyView, @NonNull LinearLayout layoutSearchView,
      @NonNull FrameLayout rootLayout, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutSearchView = layoutSearchView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFixedFormBlackBoardMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFixedFormBlackBoardMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the ScrollView root that bind casts; attaching is left to addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_fixed_form_black_board_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFixedFormBlackBoardMainBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first missing view.
    int id;
    missingId: {
      // If empty_view and root_layout are both missing, only empty_view appears in the error.
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_search_view;
      LinearLayout layoutSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchView == null) {
        break missingId;
      }

      id = R.id.root_layout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, after the child checks; a root that is not a
      // ScrollView throws ClassCastException here rather than the missing-view error.
      ScrollView scrollView = (ScrollView) rootView;

      return new ViewFixedFormBlackBoardMainBinding((ScrollView) rootView, emptyView,
          layoutSearchView, rootLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
