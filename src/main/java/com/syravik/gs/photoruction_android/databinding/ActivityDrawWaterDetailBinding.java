/*
 * Wraps the activity_draw_water_detail layout, exposing its ConstraintLayout root and seven
 * required child views as final fields. inflate creates the tree and hands it to bind. bind
 * resolves each id in order, then passes the results to the private constructor. A missing view
 * stops binding with a NullPointerException naming that view's resource, so a returned binding
 * always has every field set.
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
import androidx.viewpager2.widget.ViewPager2;

import com.syravik.gs.photoruction_android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityDrawWaterDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnReload;

  @NonNull
  public final TextView labelTitle;

  /**
   * The AppBarLayout under id tool_bar is exposed as toolBar; code looking for a toolbar widget
   * reaches this app-bar container.
   */
  @NonNull
  public final AppBarLayout toolBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDrawWaterDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull ImageView btnAdd,
      @NonNull ImageView btnBack, @NonNull ImageView btnReload, @NonNull TextView labelTitle,
      @NonNull AppBarLayout toolBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnReload = btnReload;
    this.labelTitle = labelTitle;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind; callers attach or display this view, not the individual
    // fields.
    return rootView;
  }

  @NonNull
  public static ActivityDrawWaterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawWaterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the root keep layout parameters that suit the
    // parent; the optional addView afterwards does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_draw_water_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawWaterDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked in a fixed order, and id always holds the one currently being searched,
    // which the code after this block reads.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      ImageView btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      AppBarLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root must also be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityDrawWaterDetailBinding((ConstraintLayout) rootView, bottomNavigationView,
          btnAdd, btnBack, btnReload, labelTitle, toolBar, viewPager);
    }
    // Example: if btn_reload is absent while bottomNavigationView, btn_add and btn_back were
    // found, the message names btn_reload, and view_pager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
