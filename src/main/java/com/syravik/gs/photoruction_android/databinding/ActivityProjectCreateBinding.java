/*
 * Wraps the activity_project_create layout, a ConstraintLayout root that holds one
 * FragmentContainerView. inflate builds the views and hands them to bind. bind returns the binding
 * only if the fragment_container child exists, and otherwise throws naming that id.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ActivityProjectCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child bind requires. If it is absent, bind throws naming fragment_container.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityProjectCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent affects only the root's layout params here. It must be non-null when attachToParent
    // is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_project_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If this lookup fails, the exception below names id/fragment_container.
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the lookup, so a root of another type throws
      // ClassCastException here.
      return new ActivityProjectCreateBinding((ConstraintLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
