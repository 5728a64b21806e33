/*
 * Binds the fragment_history_iron_pipe layout, whose top view is a FilterScrollView, holding that
 * root and a single RecyclerView child. inflate creates the view tree and passes it to bind. bind
 * throws, naming the id, if the RecyclerView is missing.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.water.widget.FilterScrollView;

public final class FragmentHistoryIronPipeBinding implements ViewBinding {
  @NonNull
  private final FilterScrollView rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final FilterScrollView layoutScroll;

  @NonNull
  public final RecyclerView recycleHistoryWater;

  private FragmentHistoryIronPipeBinding(@NonNull FilterScrollView rootView,
      @NonNull FilterScrollView layoutScroll, @NonNull RecyclerView recycleHistoryWater) {
    this.rootView = rootView;
    this.layoutScroll = layoutScroll;
    this.recycleHistoryWater = recycleHistoryWater;
  }

  @Override
  @NonNull
  public FilterScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryIronPipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryIronPipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history_iron_pipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryIronPipeBinding bind(@NonNull View rootView) {
    // Taken by casting the root, because findChildViewById searches only the root's children and
    // would never return the root itself. A root of another class throws ClassCastException here.
    FilterScrollView layoutScroll = (FilterScrollView) rootView;

    int id = R.id.recycle_history_water;
    RecyclerView recycleHistoryWater = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup no labeled block is needed, so this check throws directly with the
    // missing id's resource name.
    if (recycleHistoryWater == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentHistoryIronPipeBinding((FilterScrollView) rootView, layoutScroll,
        recycleHistoryWater);
  }
}
