/*
 * Binds the item_bim layout, exposing a thumbnail, a status image, file name and import date
 * texts, a CircleProgressBar and several frames as typed fields. A caller either inflates through
 * inflate, which hands the new root to bind, or calls bind on an existing root. bind resolves nine
 * children in declaration order and stops at the first one that is missing, throwing with its
 * resource name. No field changes after construction.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.bim.utils.CircleProgressBar;

public final class ItemBimBinding implements ViewBinding {
  /**
   * Returned by getRoot; the nine public fields are views found beneath this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so the lookup accepts whatever view type the layout uses under this
   * id.
   */
  @NonNull
  public final View frameDownload;

  @NonNull
  public final ConstraintLayout frameTrackingDownload;

  @NonNull
  public final ConstraintLayout imgFileNotSupport;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgThumbnailBim;

  /**
   * A custom view type; the generic lookup casts to it on assignment, so a view of a different
   * type under sbBim throws ClassCastException.
   */
  @NonNull
  public final CircleProgressBar sbBim;

  @NonNull
  public final TextView tvDateImportBim;

  @NonNull
  public final TextView tvFileNameBim;

  @NonNull
  public final FrameLayout viewImg;

  private ItemBimBinding(@NonNull ConstraintLayout rootView, @NonNull View frameDownload,
      @NonNull ConstraintLayout frameTrackingDownload,
      @NonNull ConstraintLayout imgFileNotSupport, @NonNull ImageView imgStatus,
      @NonNull ImageView imgThumbnailBim, @NonNull CircleProgressBar sbBim,
      @NonNull TextView tvDateImportBim, @NonNull TextView tvFileNameBim,
      @NonNull FrameLayout viewImg) {
    this.rootView = rootView;
    this.frameDownload = frameDownload;
    this.frameTrackingDownload = frameTrackingDownload;
    this.imgFileNotSupport = imgFileNotSupport;
    this.imgStatus = imgStatus;
    this.imgThumbnailBim = imgThumbnailBim;
    this.sbBim = sbBim;
    this.tvDateImportBim = tvDateImportBim;
    this.tvFileNameBim = tvFileNameBim;
    this.viewImg = viewImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBimBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout parameters, and attaching is done explicitly
    // after inflation, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBimBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Each step sets id before its lookup, so when a lookup returns null and breaks out, id
      // names exactly that view; if imgStatus is missing, for example, the five lookups after it
      // are skipped.
      id = R.id.frameDownload;
      View frameDownload = ViewBindings.findChildViewById(rootView, id);
      if (frameDownload == null) {
        break missingId;
      }

      id = R.id.frameTrackingDownload;
      ConstraintLayout frameTrackingDownload = ViewBindings.findChildViewById(rootView, id);
      if (frameTrackingDownload == null) {
        break missingId;
      }

      id = R.id.imgFileNotSupport;
      ConstraintLayout imgFileNotSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgFileNotSupport == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.imgThumbnailBim;
      ImageView imgThumbnailBim = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnailBim == null) {
        break missingId;
      }

      id = R.id.sbBim;
      CircleProgressBar sbBim = ViewBindings.findChildViewById(rootView, id);
      if (sbBim == null) {
        break missingId;
      }

      id = R.id.tvDateImportBim;
      TextView tvDateImportBim = ViewBindings.findChildViewById(rootView, id);
      if (tvDateImportBim == null) {
        break missingId;
      }

      id = R.id.tvFileNameBim;
      TextView tvFileNameBim = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNameBim == null) {
        break missingId;
      }

      id = R.id.viewImg;
      FrameLayout viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException only after all nine children have been found.
      return new ItemBimBinding((ConstraintLayout) rootView, frameDownload, frameTrackingDownload,
          imgFileNotSupport, imgStatus, imgThumbnailBim, sbBim, tvDateImportBim, tvFileNameBim,
          viewImg);
    }
    // Reached only via a break; getResourceName resolves the id left by the failed lookup into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
