/*
 * Holds typed references to the views of the activity_create_project layout so callers can reach
 * them without repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each required child by id and passes them all to the private
 * constructor. bind can also be called on a tree inflated elsewhere. An instance exists only after
 * every required view was found, so each public field is non-null and fixed for the life of the
 * binding.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCreateProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final FrameLayout tabDetailFragmentHolder;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityCreateProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView labelTitle,
      @NonNull FrameLayout tabDetailFragmentHolder, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnBack = btnBack;
    this.contentContainer = contentContainer;
    this.labelTitle = labelTitle;
    this.tabDetailFragmentHolder = tabDetailFragmentHolder;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object given to bind, cast there to ConstraintLayout, so it is the root
    // that inflate produced or that the caller supplied.
    return rootView;
  }

  @NonNull
  public static ActivityCreateProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached tree; LayoutInflater then ignores the root's own
    // layout parameters, since there is no parent to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are built for it; attaching is
    // always left to the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource id in id before searching, so a break leaves id naming the
    // view that was not found; lookups run in a fixed order and the first missing view stops the
    // rest.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.tab_detail_fragment_holder;
      FrameLayout tabDetailFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (tabDetailFragmentHolder == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityCreateProjectBinding((ConstraintLayout) rootView, appbarLayout, btnBack,
          contentContainer, labelTitle, tabDetailFragmentHolder, tabLayout);
    }
    // Example: if appbarLayout, btnBack and contentContainer are found but label_title is absent,
    // id still holds R.id.label_title and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
