/*
 * Wraps fragment_photo_filter_drawer, a ConstraintLayout root that holds two TextViews
 * (filterChange and title), an ImageView navBack and a ViewPager. Callers either inflate the
 * layout, which ends in bind, or call bind on a root they already have. bind looks up four ids in
 * the order filter_change, nav_back, nav_viewpager, title and constructs the binding only when all
 * four are found, so every public field is non-null once a binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syravik.gs.photoruction_android.R;

/**
 * Holds the views of fragment_photo_filter_drawer: the header and the pager of filter levels.
 */
public final class FragmentPhotoFilterDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterChange;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final ViewPager navViewpager;

  @NonNull
  public final TextView title;

  private FragmentPhotoFilterDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterChange,
      @NonNull ImageView navBack,
      @NonNull ViewPager navViewpager,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.filterChange = filterChange;
    this.navBack = navBack;
    this.navViewpager = navViewpager;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoFilterDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoFilterDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The root is attached below only when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo_filter_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoFilterDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first absent view; id then holds that view's
      // id, which the code after the block reports.
      id = R.id.filter_change;
      TextView filterChange = ViewBindings.findChildViewById(rootView, id);
      if (filterChange == null) {
        break missingId;
      }

      id = R.id.nav_back;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_viewpager;
      ViewPager navViewpager = ViewBindings.findChildViewById(rootView, id);
      if (navViewpager == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast here, so a layout whose top view is not a ConstraintLayout throws a
      // ClassCastException even after all four lookups succeed.
      return new FragmentPhotoFilterDrawerBinding((ConstraintLayout) rootView, filterChange, navBack, navViewpager, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
