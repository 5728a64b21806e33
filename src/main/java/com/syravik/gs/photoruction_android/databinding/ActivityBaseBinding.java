/*
 * Binds the activity_base resource: a FrameLayout root holding a rootLayout LinearLayout and an
 * included progress view. The included view is found as a plain View and handed to
 * ViewProgressBinding.bind, so progressView is a nested binding rather than a widget. A missing id
 * ends in a NullPointerException naming the resource.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewProgressBinding progressView;

  @NonNull
  public final LinearLayout rootLayout;

  private ActivityBaseBinding(@NonNull FrameLayout rootView,
      @NonNull ViewProgressBinding progressView, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is left to the flag and the addView call, which fails
    // with a null parent.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_view;
      // This is typed as a plain View because only the nested binding needs its children, and
      // ViewProgressBinding.bind resolves them.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      ViewProgressBinding binding_progressView = ViewProgressBinding.bind(progressView);

      // This step runs only after the nested binding has been built. If root_layout is absent, id
      // holds R.id.root_layout and the message names it.
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new ActivityBaseBinding((FrameLayout) rootView, binding_progressView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
