/*
 * Binds the plan list layout, whose one required child is a RecyclerView; inflate builds and
 * optionally attaches the tree, and bind checks for that child. The root must be a RelativeLayout,
 * since bind casts it.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ActivityPlanListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never null once bound, because bind throws rather than building the binding without it.
   */
  @NonNull
  public final RecyclerView rvPlanList;

  private ActivityPlanListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvPlanList) {
    this.rootView = rootView;
    this.rvPlanList = rvPlanList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the root element are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, the break path always reports rv_plan_list.
    missingId: {
      id = R.id.rv_plan_list;
      RecyclerView rvPlanList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanList == null) {
        break missingId;
      }

      return new ActivityPlanListBinding((RelativeLayout) rootView, rvPlanList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
