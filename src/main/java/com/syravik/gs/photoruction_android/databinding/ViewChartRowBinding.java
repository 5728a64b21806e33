/*
 * Wraps the view_chart_row layout, a LinearLayout root with four TextView children found by id.
 * The root is stored twice: privately as rootView_, which getRoot returns, and publicly as the
 * rootView field, so both give one object. bind resolves tv_owner, tv_time, tv_time_update and
 * tv_title in that order and throws naming the first it cannot find.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ViewChartRowBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it distinct from the public rootView field, which
   * holds the same view.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * The same object as rootView_, exposed as a public field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeUpdate;

  @NonNull
  public final TextView tvTitle;

  private ViewChartRowBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView,
      @NonNull TextView tvOwner, @NonNull TextView tvTime, @NonNull TextView tvTimeUpdate,
      @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvOwner = tvOwner;
    this.tvTime = tvTime;
    this.tvTimeUpdate = tvTimeUpdate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewChartRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChartRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chart_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartRowBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if all children exist.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_owner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_update;
      TextView tvTimeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUpdate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first argument fills rootView_ and the second fills rootView. Both are the root, so
      // swapping them changes nothing.
      return new ViewChartRowBinding((LinearLayout) rootView, rootView_, tvOwner, tvTime,
          tvTimeUpdate, tvTitle);
    }
    // id keeps the last id tried. For example, a row missing only tv_title reports that id after
    // the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
