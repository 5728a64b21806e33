/*
 * Holds typed references to the twelve views of the fragment_blackboard_standard_list layout,
 * whose root must be a ConstraintLayout. The view tree comes either from one of the inflate
 * methods, which build it and then pass it on, or from a caller that already has it and calls bind
 * directly. bind looks the views up in a fixed order and either returns a binding with every field
 * filled or throws, naming the first view it could not find. Besides platform and AndroidX
 * widgets, the layout holds a MaterialDivider from the Material Components library and a
 * BackgroundShadowProgressView from this app's view package.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.view.BackgroundShadowProgressView;
import com.google.android.material.divider.MaterialDivider;

public final class FragmentBlackboardStandardListBinding implements ViewBinding {
  /**
   * The layout root, returned only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bbSelfMake;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ConstraintLayout filterArea;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final HorizontalScrollView filterTextParent;

  /**
   * Declared with the app's own BackgroundShadowProgressView type, so the progress_bar element in
   * the layout has to be that class or a subclass of it.
   */
  @NonNull
  public final BackgroundShadowProgressView progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView standardBlackboardSearchCancel;

  @NonNull
  public final MaterialDivider standardBlackboardSearchDivider;

  @NonNull
  public final EditText standardBlackboardSearchText;

  @NonNull
  public final SwitchCompat switchSelfMake;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees that none of
   * the twelve views is null.
   */
  private FragmentBlackboardStandardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bbSelfMake, @NonNull TextView emptyView,
      @NonNull ConstraintLayout filterArea, @NonNull ImageView filterButton,
      @NonNull TextView filterText, @NonNull HorizontalScrollView filterTextParent,
      @NonNull BackgroundShadowProgressView progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView standardBlackboardSearchCancel,
      @NonNull MaterialDivider standardBlackboardSearchDivider,
      @NonNull EditText standardBlackboardSearchText, @NonNull SwitchCompat switchSelfMake) {
    this.rootView = rootView;
    this.bbSelfMake = bbSelfMake;
    this.emptyView = emptyView;
    this.filterArea = filterArea;
    this.filterButton = filterButton;
    this.filterText = filterText;
    this.filterTextParent = filterTextParent;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.standardBlackboardSearchCancel = standardBlackboardSearchCancel;
    this.standardBlackboardSearchDivider = standardBlackboardSearchDivider;
    this.standardBlackboardSearchText = standardBlackboardSearchText;
    this.switchSelfMake = switchSelfMake;
  }

  /**
   * Returns the same ConstraintLayout given to bind; every field refers to a view inside this
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, leaving the root without container
   * layout params.
   */
  @NonNull
  public static FragmentBlackboardStandardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlackboardStandardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which bind
    // needs; passing true would return the parent instead. The parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_blackboard_standard_list, parent, false);
    // Attachment happens by hand after inflation, and it needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlackboardStandardListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path; because id is
    // assigned before each lookup, it always holds the id whose lookup failed. With twelve lookups
    // in this order, a layout lacking only switch_self_make gets through the first eleven and
    // leaves id equal to R.id.switch_self_make.
    missingId: {
      id = R.id.bb_self_make;
      TextView bbSelfMake = ViewBindings.findChildViewById(rootView, id);
      if (bbSelfMake == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filter_area;
      // findChildViewById returns its result with an unchecked generic type, so if filter_area
      // were some view other than a ConstraintLayout, the assignment to this local would throw
      // ClassCastException rather than return null.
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

      id = R.id.filter_text_parent;
      HorizontalScrollView filterTextParent = ViewBindings.findChildViewById(rootView, id);
      if (filterTextParent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      BackgroundShadowProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.standard_blackboard_search_cancel;
      TextView standardBlackboardSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (standardBlackboardSearchCancel == null) {
        break missingId;
      }

      id = R.id.standard_blackboard_search_divider;
      MaterialDivider standardBlackboardSearchDivider = ViewBindings.findChildViewById(rootView, id);
      if (standardBlackboardSearchDivider == null) {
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

      // Reached only when all twelve lookups succeeded; the cast then requires the layout root
      // itself to be a ConstraintLayout.
      return new FragmentBlackboardStandardListBinding((ConstraintLayout) rootView, bbSelfMake,
          emptyView, filterArea, filterButton, filterText, filterTextParent, progressBar,
          recyclerView, standardBlackboardSearchCancel, standardBlackboardSearchDivider,
          standardBlackboardSearchText, switchSelfMake);
    }
    // The numeric id is turned into its full resource name so the NullPointerException message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
