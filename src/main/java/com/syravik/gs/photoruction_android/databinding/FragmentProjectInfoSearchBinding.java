package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

/**
 * A view binding is a class that allow to access views of layout easier compare to findViewById function.
 * The class's name is based on the layout file.  Assume the layout file is called fragment_project_info_search.xml,
 * then this view binding class's name will be FragmentProjectInfoSearchBinding.
 *
 * If the layout file contains an id, let say button_ok, then in this view binding class will contain a variable
 * called "buttonOk" which is a Button object
 */

public final class FragmentProjectInfoSearchBinding implements ViewBinding {
  /**
   * getRoot() returns this typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout list;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final TextView listTitle;

  /**
   * Here search_bar binds an EditText. In fragment_project_list the same id binds a TextView, so
   * code shared between the two must not assume either type.
   */
  @NonNull
  public final EditText searchBar;

  private FragmentProjectInfoSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull ConstraintLayout list,
      @NonNull RecyclerView listRecyclerView, @NonNull TextView listTitle,
      @NonNull EditText searchBar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.list = list;
    this.listRecyclerView = listRecyclerView;
    this.listTitle = listTitle;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectInfoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectInfoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand. The parent is passed only so
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_project_info_search, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectInfoSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run from cancel to search_bar. When several views are missing, the earliest in
    // this order is the one reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.list;
      ConstraintLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_recycler_view;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a root of the wrong type gives
      // ClassCastException instead of the missing-id message.
      return new FragmentProjectInfoSearchBinding((ConstraintLayout) rootView, cancel, list,
          listRecyclerView, listTitle, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
