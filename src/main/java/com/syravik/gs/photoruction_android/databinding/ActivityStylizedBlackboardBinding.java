/*
 * Binds the stylized blackboard screen so callers reach its views as typed fields instead of
 * looking each one up. inflate builds the layout and passes its root to bind. bind fetches every
 * required view by id in a fixed order and either returns a binding holding all of them or throws
 * naming the first id it could not find. The root DrawerLayout is held twice, as rootView and as
 * drawerLayout, because bind takes the drawer from the root itself.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

/**
 * Holds the views of activity_stylized_blackboard. The root is the drawer layout; nav_view is the filter drawer.
 */
public final class ActivityStylizedBlackboardBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ConstraintLayout filterArea;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final FrameLayout navView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvStylizedBb;

  @NonNull
  public final TextView standardBlackboardSearchCancel;

  @NonNull
  public final EditText standardBlackboardSearchText;

  @NonNull
  public final SwitchCompat switchSelfMake;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already found every view.
   */
  private ActivityStylizedBlackboardBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull TextView emptyView,
      @NonNull ConstraintLayout filterArea,
      @NonNull ImageView filterButton,
      @NonNull TextView filterText,
      @NonNull FrameLayout navView,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvStylizedBb,
      @NonNull TextView standardBlackboardSearchCancel,
      @NonNull EditText standardBlackboardSearchText,
      @NonNull SwitchCompat switchSelfMake,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.emptyView = emptyView;
    this.filterArea = filterArea;
    this.filterButton = filterButton;
    this.filterText = filterText;
    this.navView = navView;
    this.progressBar = progressBar;
    this.rvStylizedBb = rvStylizedBb;
    this.standardBlackboardSearchCancel = standardBlackboardSearchCancel;
    this.standardBlackboardSearchText = standardBlackboardSearchText;
    this.switchSelfMake = switchSelfMake;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStylizedBlackboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStylizedBlackboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true LayoutInflater would return the parent, and
    // bind would then get the parent instead of this layout's root. The parent still lets the
    // root's layout params be built for it.
    View root = inflater.inflate(R.layout.activity_stylized_blackboard, parent, false);
    // Attaching is done by hand here. A null parent with attachToParent true fails on addView with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStylizedBlackboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // The cast just above throws ClassCastException before any lookup if the root is not a
    // DrawerLayout. id always holds the id being looked up, so after a break it names the missing
    // view.
    int id;
    // Each lookup searches the views under rootView. The first null breaks out of this block and
    // skips the rest, so if both filter_area and toolbar are missing, only filter_area is
    // reported.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filter_area;
      ConstraintLayout filterArea = ViewBindings.findChildViewById(rootView, id);
      if (filterArea == null) {
        break missingId;
      }

      id = R.id.filter_button;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.nav_view;
      FrameLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_stylized_bb;
      RecyclerView rvStylizedBb = ViewBindings.findChildViewById(rootView, id);
      if (rvStylizedBb == null) {
        break missingId;
      }

      id = R.id.standard_blackboard_search_cancel;
      TextView standardBlackboardSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (standardBlackboardSearchCancel == null) {
        break missingId;
      }

      id = R.id.standard_blackboard_search_text;
      EditText standardBlackboardSearchText = ViewBindings.findChildViewById(rootView, id);
      if (standardBlackboardSearchText == null) {
        break missingId;
      }

      id = R.id.switch_self_make;
      SwitchCompat switchSelfMake = ViewBindings.findChildViewById(rootView, id);
      if (switchSelfMake == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new ActivityStylizedBlackboardBinding((DrawerLayout) rootView, drawerLayout, emptyView, filterArea, filterButton, filterText, navView, progressBar, rvStylizedBb, standardBlackboardSearchCancel, standardBlackboardSearchText, switchSelfMake, toolbar);
    }
    // getResourceName gives the id's full name in the form package:id/entry, so the message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
