/*
 * Binds the splice list layout, whose root is a SwipeRefreshLayout holding a TextView and a
 * RecyclerView. The inflate overloads build the layout and pass its root to bind. bind checks the
 * two children by ID and then wraps them together with the root itself.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentListSpliceBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView noSplice;

  @NonNull
  public final RecyclerView rvSpliceList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentListSpliceBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView noSplice,
      @NonNull RecyclerView rvSpliceList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.noSplice = noSplice;
    this.rvSpliceList = rvSpliceList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListSpliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListSpliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachToParent is handled by addView, so bind
    // always gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_list_splice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListSpliceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    // Only two lookups can fail, and the first missing one leaves its ID in id for the message
    // below.
    missingId: {
      id = R.id.no_splice;
      TextView noSplice = ViewBindings.findChildViewById(rootView, id);
      if (noSplice == null) {
        break missingId;
      }

      id = R.id.rv_splice_list;
      RecyclerView rvSpliceList = ViewBindings.findChildViewById(rootView, id);
      if (rvSpliceList == null) {
        break missingId;
      }

      // swipeRefresh is not looked up because it is the root itself, so this field and getRoot
      // return the same object. A root of any other type throws ClassCastException here.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentListSpliceBinding((SwipeRefreshLayout) rootView, noSplice, rvSpliceList,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
