/*
 * Binds the partial resync screen's root and five views so callers reach them as typed fields.
 * inflate inflates activity_sync_part and hands the root to bind. bind looks up each view in a
 * fixed order, from button_cancel to progress_bar, and either returns a binding holding all of
 * them or throws NullPointerException naming the first id it could not find.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

/**
 * Binds activity_sync_part: the project name, the progress bar with its percentage, and the
 * cancel button of the partial resync screen.
 */
public final class ActivitySyncPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final TextView labelProjectName;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final TextView numProgress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so a binding exists only after bind has found all five views.
   */
  private ActivitySyncPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull TextView labelProjectName,
      @NonNull FrameLayout layoutContent, @NonNull TextView numProgress,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.labelProjectName = labelProjectName;
    this.layoutContent = layoutContent;
    this.numProgress = numProgress;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is this layout's root and not the parent, which
    // is what bind needs. Attaching happens only through addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_sync_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncPartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order; when several views are missing, only the first one in this
      // order is reported.
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.label_project_name;
      TextView labelProjectName = ViewBindings.findChildViewById(rootView, id);
      if (labelProjectName == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.num_progress;
      TextView numProgress = ViewBindings.findChildViewById(rootView, id);
      if (numProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivitySyncPartBinding((ConstraintLayout) rootView, buttonCancel,
          labelProjectName, layoutContent, numProgress, progressBar);
    }
    // id still holds the failed lookup; getResourceName gives its full name, such as
    // package:id/num_progress, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
