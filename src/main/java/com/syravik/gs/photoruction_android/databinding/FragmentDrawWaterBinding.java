/*
 * Holds typed references to the ten named views of the fragment_draw_water layout and its
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each id in a fixed order and builds the object only if every view is found. A view
 * inflated elsewhere can go straight to bind. Every field is final and is set once by the private
 * constructor.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.water.widget.DrawWaterLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * 水道配管描画画面のViewBinding
 */
public final class FragmentDrawWaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView btnShowHide;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The element with id draw_water_view must be a DrawWaterLayout; a different class fails with a
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final DrawWaterLayout drawWaterView;

  @NonNull
  public final LinearLayout layoutNon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvMessageError;

  @NonNull
  public final TextView tvNotIronPipe;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentDrawWaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView btnShowHide, @NonNull LinearLayout button,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawWaterLayout drawWaterView,
      @NonNull LinearLayout layoutNon, @NonNull TabLayout tabLayout,
      @NonNull TextView tvMessageError, @NonNull TextView tvNotIronPipe,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnShowHide = btnShowHide;
    this.button = button;
    this.coordinatorLayout = coordinatorLayout;
    this.drawWaterView = drawWaterView;
    this.layoutNon = layoutNon;
    this.tabLayout = tabLayout;
    this.tvMessageError = tvMessageError;
    this.tvNotIronPipe = tvNotIronPipe;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true, inflate would return the parent rather
    // than the layout root that bind needs; attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_draw_water, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here, so attaching
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawWaterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first missing view. If tab_layout is absent while the six ids before it
    // are found, id still holds R.id.tab_layout at the break, the error names it, and the later
    // ids are never checked.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btn_show_hide;
      TextView btnShowHide = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHide == null) {
        break missingId;
      }

      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.draw_water_view;
      DrawWaterLayout drawWaterView = ViewBindings.findChildViewById(rootView, id);
      if (drawWaterView == null) {
        break missingId;
      }

      id = R.id.layout_non;
      LinearLayout layoutNon = ViewBindings.findChildViewById(rootView, id);
      if (layoutNon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_message_error;
      TextView tvMessageError = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageError == null) {
        break missingId;
      }

      id = R.id.tvNotIronPipe;
      TextView tvNotIronPipe = ViewBindings.findChildViewById(rootView, id);
      if (tvNotIronPipe == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentDrawWaterBinding((ConstraintLayout) rootView, bottomSheet, btnShowHide,
          button, coordinatorLayout, drawWaterView, layoutNon, tabLayout, tvMessageError,
          tvNotIronPipe, viewPager);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
