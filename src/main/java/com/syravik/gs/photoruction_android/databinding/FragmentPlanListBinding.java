/*
 * Binds the fragment_plan_list layout, a ConstraintLayout root holding two RecyclerViews, a
 * TextView and a SwipeRefreshLayout. The inflate overloads create the view tree and pass it to
 * bind. bind looks up the four children in a fixed order and builds the binding through the
 * private constructor, so every public field is set and non-null once an instance exists.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentPlanListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listBreadcrumbs;

  @NonNull
  public final TextView noChecklist;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentPlanListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listBreadcrumbs, @NonNull TextView noChecklist,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.listBreadcrumbs = listBreadcrumbs;
    this.noChecklist = noChecklist;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added only once, by addView below.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanListBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends in an exception.
    int id;
    // Each failed lookup breaks out with id still set to that view's id, and the code after the
    // block turns it into a readable name.
    missingId: {
      id = R.id.list_breadcrumbs;
      RecyclerView listBreadcrumbs = ViewBindings.findChildViewById(rootView, id);
      if (listBreadcrumbs == null) {
        break missingId;
      }

      id = R.id.no_checklist;
      TextView noChecklist = ViewBindings.findChildViewById(rootView, id);
      if (noChecklist == null) {
        break missingId;
      }

      // This layout's list uses the id recyclerView, while the task list layout uses recycler_view
      // for a field of the same name. Changing either id means changing the matching lookup.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a ConstraintLayout.
      return new FragmentPlanListBinding((ConstraintLayout) rootView, listBreadcrumbs, noChecklist,
          recyclerView, swipeRefresh);
    }
    // Reached only through a break. For example, if swipe_refresh is absent, the three earlier
    // lookups succeed and the message ends in id/swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
