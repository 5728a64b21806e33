/*
 * Binds the views of the fragment_filter_settings layout, whose top view must be a
 * CoordinatorLayout, to typed public fields so callers reach them without repeated lookups. A
 * caller either inflates the layout through one of the two inflate methods, both of which end in
 * bind, or passes an already inflated root straight to bind. bind looks up each required child by
 * id and calls the private constructor only when every one was found. The first absent id ends the
 * lookups with an exception naming that id. Each binding holds view references only and shares no
 * state with other instances.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.ui.filter_settings.HoverFilterItemOverlayView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentFilterSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's root class so callers get a
   * CoordinatorLayout without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The filterGroup, filterItem and filterSection fields match the numbered ids filter_group_1 to
   * _5, filter_item_1 to _5 and filter_section_1 to _5 one to one. A sixth entry would need a
   * field, a constructor parameter and a bind lookup added together.
   */
  @NonNull
  public final LinearLayoutCompat filterGroup1;

  @NonNull
  public final LinearLayoutCompat filterGroup2;

  @NonNull
  public final LinearLayoutCompat filterGroup3;

  @NonNull
  public final LinearLayoutCompat filterGroup4;

  @NonNull
  public final LinearLayoutCompat filterGroup5;

  @NonNull
  public final TextView filterItem1;

  @NonNull
  public final TextView filterItem2;

  @NonNull
  public final TextView filterItem3;

  @NonNull
  public final TextView filterItem4;

  @NonNull
  public final TextView filterItem5;

  @NonNull
  public final TextView filterSection1;

  @NonNull
  public final TextView filterSection2;

  @NonNull
  public final TextView filterSection3;

  @NonNull
  public final TextView filterSection4;

  @NonNull
  public final TextView filterSection5;

  @NonNull
  public final RecyclerView group;

  @NonNull
  public final TextView label;

  /**
   * bind accepts this only if the view found under R.id.overlay is a HoverFilterItemOverlayView.
   */
  @NonNull
  public final HoverFilterItemOverlayView overlay;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes through bind, which has already checked each argument against
   * null.
   */
  private FragmentFilterSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayoutCompat filterGroup1,
      @NonNull LinearLayoutCompat filterGroup2, @NonNull LinearLayoutCompat filterGroup3,
      @NonNull LinearLayoutCompat filterGroup4, @NonNull LinearLayoutCompat filterGroup5,
      @NonNull TextView filterItem1, @NonNull TextView filterItem2, @NonNull TextView filterItem3,
      @NonNull TextView filterItem4, @NonNull TextView filterItem5, @NonNull TextView filterSection1,
      @NonNull TextView filterSection2, @NonNull TextView filterSection3,
      @NonNull TextView filterSection4, @NonNull TextView filterSection5,
      @NonNull RecyclerView group, @NonNull TextView label,
      @NonNull HoverFilterItemOverlayView overlay, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.filterGroup1 = filterGroup1;
    this.filterGroup2 = filterGroup2;
    this.filterGroup3 = filterGroup3;
    this.filterGroup4 = filterGroup4;
    this.filterGroup5 = filterGroup5;
    this.filterItem1 = filterItem1;
    this.filterItem2 = filterItem2;
    this.filterItem3 = filterItem3;
    this.filterItem4 = filterItem4;
    this.filterItem5 = filterItem5;
    this.filterSection1 = filterSection1;
    this.filterSection2 = filterSection2;
    this.filterSection3 = filterSection3;
    this.filterSection4 = filterSection4;
    this.filterSection5 = filterSection5;
    this.group = group;
    this.label = label;
    this.overlay = overlay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attach is
    // always false. With attach true, LayoutInflater returns the parent rather than the inflated
    // root, and bind needs the root. When attachToParent is true the parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_filter_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and the break skips the
    // return, id still holds the missing view's id. Lookups run in this fixed order and stop at
    // the first failure. For example, if both filter_group_3 and label are absent, the message
    // names filter_group_3 only.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the root's children, never the root itself, and returns null
      // when nothing matches. Its result is typed by the variable it is assigned to, so a view of
      // another class under this id fails here with ClassCastException rather than the
      // missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.filter_group_1;
      LinearLayoutCompat filterGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup1 == null) {
        break missingId;
      }

      id = R.id.filter_group_2;
      LinearLayoutCompat filterGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup2 == null) {
        break missingId;
      }

      id = R.id.filter_group_3;
      LinearLayoutCompat filterGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup3 == null) {
        break missingId;
      }

      id = R.id.filter_group_4;
      LinearLayoutCompat filterGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup4 == null) {
        break missingId;
      }

      id = R.id.filter_group_5;
      LinearLayoutCompat filterGroup5 = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup5 == null) {
        break missingId;
      }

      id = R.id.filter_item_1;
      TextView filterItem1 = ViewBindings.findChildViewById(rootView, id);
      if (filterItem1 == null) {
        break missingId;
      }

      id = R.id.filter_item_2;
      TextView filterItem2 = ViewBindings.findChildViewById(rootView, id);
      if (filterItem2 == null) {
        break missingId;
      }

      id = R.id.filter_item_3;
      TextView filterItem3 = ViewBindings.findChildViewById(rootView, id);
      if (filterItem3 == null) {
        break missingId;
      }

      id = R.id.filter_item_4;
      TextView filterItem4 = ViewBindings.findChildViewById(rootView, id);
      if (filterItem4 == null) {
        break missingId;
      }

      id = R.id.filter_item_5;
      TextView filterItem5 = ViewBindings.findChildViewById(rootView, id);
      if (filterItem5 == null) {
        break missingId;
      }

      id = R.id.filter_section_1;
      TextView filterSection1 = ViewBindings.findChildViewById(rootView, id);
      if (filterSection1 == null) {
        break missingId;
      }

      id = R.id.filter_section_2;
      TextView filterSection2 = ViewBindings.findChildViewById(rootView, id);
      if (filterSection2 == null) {
        break missingId;
      }

      id = R.id.filter_section_3;
      TextView filterSection3 = ViewBindings.findChildViewById(rootView, id);
      if (filterSection3 == null) {
        break missingId;
      }

      id = R.id.filter_section_4;
      TextView filterSection4 = ViewBindings.findChildViewById(rootView, id);
      if (filterSection4 == null) {
        break missingId;
      }

      id = R.id.filter_section_5;
      TextView filterSection5 = ViewBindings.findChildViewById(rootView, id);
      if (filterSection5 == null) {
        break missingId;
      }

      id = R.id.group;
      RecyclerView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.overlay;
      HoverFilterItemOverlayView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout; any other root class
      // throws ClassCastException.
      return new FragmentFilterSettingsBinding((CoordinatorLayout) rootView, appBarLayout,
          filterGroup1, filterGroup2, filterGroup3, filterGroup4, filterGroup5, filterItem1,
          filterItem2, filterItem3, filterItem4, filterItem5, filterSection1, filterSection2,
          filterSection3, filterSection4, filterSection5, group, label, overlay, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout lacking a required view is caught before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
