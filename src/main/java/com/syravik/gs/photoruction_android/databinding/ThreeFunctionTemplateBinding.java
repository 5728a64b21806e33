/*
 * Wraps the three_function_template layout: its root CoordinatorLayout and one
 * FragmentContainerView child. bind looks up the fragment container by id. It exposes the root
 * twice, through getRoot and as overviewCoordinatorLayout, so both name one object. inflate
 * creates the tree and defers to bind.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ThreeFunctionTemplateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView cameraContainer;

  @NonNull
  public final CoordinatorLayout overviewCoordinatorLayout;

  private ThreeFunctionTemplateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView cameraContainer,
      @NonNull CoordinatorLayout overviewCoordinatorLayout) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.overviewCoordinatorLayout = overviewCoordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeFunctionTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeFunctionTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.three_function_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeFunctionTemplateBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.camera_container;
      FragmentContainerView cameraContainer = ViewBindings.findChildViewById(rootView, id);
      // Only the fragment container is searched, so the missing-view error can only name
      // camera_container.
      if (cameraContainer == null) {
        break missingId;
      }

      // This field takes the root itself rather than a looked-up child, so no id check is needed.
      // A root that is not a CoordinatorLayout fails this cast with ClassCastException.
      CoordinatorLayout overviewCoordinatorLayout = (CoordinatorLayout) rootView;

      return new ThreeFunctionTemplateBinding((CoordinatorLayout) rootView, cameraContainer,
          overviewCoordinatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
