/*
 * Binds the fragment_photo_detail2 layout: a CoordinatorLayout root holding an AppBarLayout, a
 * BottomNavigationView, an ImageView, a Toolbar and a ViewPager2. The inflate overloads build the
 * tree and call bind. bind resolves the five children by ID in order and either returns a binding
 * holding all of them or throws a NullPointerException naming the first missing one. The fields
 * are final, so callers can configure these views but not swap them.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syravik.gs.photoruction_android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FragmentPhotoDetail2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Typed as an ImageView despite its name; a view of any other class under this ID throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView photoDetailToolbarBlackBoardLayout;

  /**
   * This is the androidx.appcompat Toolbar, not the framework android.widget.Toolbar; a framework
   * toolbar under this ID would throw ClassCastException in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentPhotoDetail2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomNavigationView bottomNavigation,
      @NonNull ImageView photoDetailToolbarBlackBoardLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomNavigation = bottomNavigation;
    this.photoDetailToolbarBlackBoardLayout = photoDetailToolbarBlackBoardLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView attaches the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_photo_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoDetail2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    // Lookups follow the field order. If toolbar is missing, the three views before it are found,
    // id equals R.id.toolbar when the block breaks, and view_pager is never checked.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.photo_detail_toolbar_black_board_layout;
      ImageView photoDetailToolbarBlackBoardLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoDetailToolbarBlackBoardLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root that is not a CoordinatorLayout throws
      // ClassCastException at this cast.
      return new FragmentPhotoDetail2Binding((CoordinatorLayout) rootView, appBarLayout,
          bottomNavigation, photoDetailToolbarBlackBoardLayout, toolbar, viewPager);
    }
    // Turns the integer ID back into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
