/*
 * Wraps one grid plan item layout: a CardView root holding a divider, a download icon, a
 * thumbnail, a name label and a progress bar inside a frame. Both inflate overloads expand the
 * layout and pass its root to bind. bind looks up every child by id and returns a holder whose
 * final fields give callers direct access without further lookups.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class AdapterGridPlanItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconDownload;

  @NonNull
  public final ImageView imagePlanThumbnail;

  @NonNull
  public final TextView labelPlanName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressView;

  private AdapterGridPlanItemBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull ImageView iconDownload, @NonNull ImageView imagePlanThumbnail,
      @NonNull TextView labelPlanName, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressView) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconDownload = iconDownload;
    this.imagePlanThumbnail = imagePlanThumbnail;
    this.labelPlanName = labelPlanName;
    this.progressBar = progressBar;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGridPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGridPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent. A given parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.adapter_grid_plan_item, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGridPlanItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // Children are checked in field order and the first miss ends the block. If divider is found
    // but icon_download is not, id still holds R.id.icon_download here.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_download;
      ImageView iconDownload = ViewBindings.findChildViewById(rootView, id);
      if (iconDownload == null) {
        break missingId;
      }

      id = R.id.image_plan_thumbnail;
      ImageView imagePlanThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imagePlanThumbnail == null) {
        break missingId;
      }

      id = R.id.label_plan_name;
      TextView labelPlanName = ViewBindings.findChildViewById(rootView, id);
      if (labelPlanName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressView;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException even after every child
      // was found.
      return new AdapterGridPlanItemBinding((CardView) rootView, divider, iconDownload,
          imagePlanThumbnail, labelPlanName, progressBar, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
