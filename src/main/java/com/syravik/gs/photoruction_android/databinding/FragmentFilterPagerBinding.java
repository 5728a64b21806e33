/*
 * Holds three views of the list-filtering page: a RecyclerView, an EditText and a TextView shown
 * when nothing matches, each found under the given root by bind. inflate builds the layout from
 * R.layout.fragment_filter_pager and passes it to bind. bind throws NullPointerException naming
 * the first missing id, so a returned binding has all three fields set.
 */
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
 * Layout that contains a search bar and a recycler view to filter through list items.
 */
public final class FragmentFilterPagerBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterItemList;

  @NonNull
  public final EditText filterSearchBar;

  @NonNull
  public final TextView noMatchesFound;

  private FragmentFilterPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterItemList, @NonNull EditText filterSearchBar,
      @NonNull TextView noMatchesFound) {
    this.rootView = rootView;
    this.filterItemList = filterItemList;
    this.filterSearchBar = filterSearchBar;
    this.noMatchesFound = noMatchesFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if one is given, only supplies layout params. Attachment is done manually below,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filter_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterPagerBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which id failed. Lookups run in the order
    // list, search bar, no-matches text.
    int id;
    missingId: {
      id = R.id.filter_item_list;
      RecyclerView filterItemList = ViewBindings.findChildViewById(rootView, id);
      if (filterItemList == null) {
        break missingId;
      }

      id = R.id.filter_search_bar;
      EditText filterSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (filterSearchBar == null) {
        break missingId;
      }

      id = R.id.no_matches_found;
      TextView noMatchesFound = ViewBindings.findChildViewById(rootView, id);
      if (noMatchesFound == null) {
        break missingId;
      }

      // Reached only once all three lookups have returned a view.
      return new FragmentFilterPagerBinding((ConstraintLayout) rootView, filterItemList,
          filterSearchBar, noMatchesFound);
    }
    // Converts the failing id to its resource name, for example one ending in
    // id/filter_search_bar, and reports it in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
