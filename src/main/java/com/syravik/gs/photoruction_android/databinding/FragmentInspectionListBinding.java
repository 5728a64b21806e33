/*
 * Binds the fragment_inspection_list layout, whose top view is a CoordinatorLayout, to typed
 * fields. These cover its app bar, a toolbar, a sort menu, a radio group with four radio buttons,
 * a RecyclerView, a swipe-to-refresh container, a text view and one plain View. Both inflate
 * methods create the view tree and end in bind. bind looks up all twelve children in a fixed order
 * and builds the binding only if every one is present. The first id not found stops the lookups
 * and is reported by its resource name in a NullPointerException.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentInspectionListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout inspectionSortMenu;

  /**
   * The four radio buttons come from inspection_sort_radio_1 to _4 and are held apart from
   * inspectionSortRadioGroup. bind does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton inspectionSortRadio1;

  @NonNull
  public final RadioButton inspectionSortRadio2;

  @NonNull
  public final RadioButton inspectionSortRadio3;

  @NonNull
  public final RadioButton inspectionSortRadio4;

  @NonNull
  public final RadioGroup inspectionSortRadioGroup;

  @NonNull
  public final TextView noChecklist;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so a view of any class under R.id.view_1 is accepted.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private FragmentInspectionListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout inspectionSortMenu,
      @NonNull RadioButton inspectionSortRadio1, @NonNull RadioButton inspectionSortRadio2,
      @NonNull RadioButton inspectionSortRadio3, @NonNull RadioButton inspectionSortRadio4,
      @NonNull RadioGroup inspectionSortRadioGroup, @NonNull TextView noChecklist,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull View view1) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.inspectionSortMenu = inspectionSortMenu;
    this.inspectionSortRadio1 = inspectionSortRadio1;
    this.inspectionSortRadio2 = inspectionSortRadio2;
    this.inspectionSortRadio3 = inspectionSortRadio3;
    this.inspectionSortRadio4 = inspectionSortRadio4;
    this.inspectionSortRadioGroup = inspectionSortRadioGroup;
    this.noChecklist = noChecklist;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInspectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInspectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the inflated root rather than the parent. The root
    // is attached by hand afterwards, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_inspection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspectionListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // id changes before every lookup, so when a break leaves the block it still holds the id that
    // was not found. The order affects only the message. For example, if both no_checklist and
    // toolbar are missing, no_checklist is reported because it is checked first.
    missingId: {
      id = R.id.app_bar_layout;
      // The result type comes from the assigned variable, so a view of another class under this id
      // throws ClassCastException here instead of the missing-view error. Only the root's children
      // are searched, never the root itself.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.inspection_sort_menu;
      LinearLayout inspectionSortMenu = ViewBindings.findChildViewById(rootView, id);
      if (inspectionSortMenu == null) {
        break missingId;
      }

      id = R.id.inspection_sort_radio_1;
      RadioButton inspectionSortRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (inspectionSortRadio1 == null) {
        break missingId;
      }

      id = R.id.inspection_sort_radio_2;
      RadioButton inspectionSortRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (inspectionSortRadio2 == null) {
        break missingId;
      }

      id = R.id.inspection_sort_radio_3;
      RadioButton inspectionSortRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (inspectionSortRadio3 == null) {
        break missingId;
      }

      id = R.id.inspection_sort_radio_4;
      RadioButton inspectionSortRadio4 = ViewBindings.findChildViewById(rootView, id);
      if (inspectionSortRadio4 == null) {
        break missingId;
      }

      id = R.id.inspection_sort_radio_group;
      RadioGroup inspectionSortRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (inspectionSortRadioGroup == null) {
        break missingId;
      }

      id = R.id.no_checklist;
      TextView noChecklist = ViewBindings.findChildViewById(rootView, id);
      if (noChecklist == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it, and the field keeps that
      // spelling.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout; any other root class
      // throws ClassCastException.
      return new FragmentInspectionListBinding((CoordinatorLayout) rootView, appBarLayout,
          inspectionSortMenu, inspectionSortRadio1, inspectionSortRadio2, inspectionSortRadio3,
          inspectionSortRadio4, inspectionSortRadioGroup, noChecklist, recyclerView, swipeRefresh,
          toolbar, view1);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
