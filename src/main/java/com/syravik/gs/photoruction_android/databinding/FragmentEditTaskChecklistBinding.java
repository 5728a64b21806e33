/*
 * Binds the fragment_edit_task_checklist layout: a CoordinatorLayout root holding a RecyclerView
 * and a Toolbar. inflate inflates the layout and passes the root to bind, which looks up
 * check_list_view and then toolbar and throws if either is absent. A built instance therefore
 * always holds both views.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentEditTaskChecklistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView checkListView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this private constructor, and only after both lookups have returned a view.
   */
  private FragmentEditTaskChecklistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView checkListView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkListView = checkListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTaskChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTaskChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot stays false so that bind receives
    // the layout's own root. When attachToParent is true, attaching happens through addView, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_task_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTaskChecklistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.check_list_view;
      RecyclerView checkListView = ViewBindings.findChildViewById(rootView, id);
      if (checkListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout; any other root type
      // throws a ClassCastException here.
      return new FragmentEditTaskChecklistBinding((CoordinatorLayout) rootView, checkListView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
