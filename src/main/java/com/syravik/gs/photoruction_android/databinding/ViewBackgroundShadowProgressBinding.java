/*
 * Binds the view_background_shadow_progress layout by inflating it straight into a caller-supplied
 * parent and then treating that parent as the root, so getRoot returns the parent rather than a
 * new view. bind finds the progress_bar FrameLayout among the parent's children and throws if it
 * is absent.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ViewBackgroundShadowProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout progressBar;

  private ViewBackgroundShadowProgressBinding(@NonNull View rootView,
      @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackgroundShadowProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the two-argument inflate attaches the inflated content to it.
    // No overload here works without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_background_shadow_progress, parent);
    // bind receives the parent, not the inflated view, so progress_bar is searched among the
    // parent's children.
    return bind(parent);
  }

  @NonNull
  public static ViewBackgroundShadowProgressBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No cast is made, so any View type is accepted as the root.
      return new ViewBackgroundShadowProgressBinding(rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
