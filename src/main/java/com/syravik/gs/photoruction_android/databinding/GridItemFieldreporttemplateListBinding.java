/*
 * Wraps the LinearLayout row of grid_item_fieldreporttemplate_list and exposes its root and seven
 * child views as final fields. inflate builds the view tree and hands it to bind, and bind can
 * also be called on an existing tree. bind looks up each child by ID once and throws if any is
 * absent, so a constructed instance never holds a null view.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class GridItemFieldreporttemplateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root rather than looking up a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView reportArrow;

  @NonNull
  public final TextView reportCreater;

  @NonNull
  public final TextView reportDesp;

  @NonNull
  public final ImageView reportDownload;

  @NonNull
  public final TextView reportName;

  @NonNull
  public final ImageView reportUnsent;

  @NonNull
  public final TextView reportUpdate;

  private GridItemFieldreporttemplateListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView reportArrow,
      @NonNull TextView reportCreater, @NonNull TextView reportDesp,
      @NonNull ImageView reportDownload, @NonNull TextView reportName,
      @NonNull ImageView reportUnsent, @NonNull TextView reportUpdate) {
    this.rootView = rootView;
    this.container = container;
    this.reportArrow = reportArrow;
    this.reportCreater = reportCreater;
    this.reportDesp = reportDesp;
    this.reportDownload = reportDownload;
    this.reportName = reportName;
    this.reportUnsent = reportUnsent;
    this.reportUpdate = reportUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemFieldreporttemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemFieldreporttemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so that the parent supplies only layout params, then attaches by
    // hand below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.grid_item_fieldreporttemplate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemFieldreporttemplateListBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any ID is checked.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // id is set before each lookup, so a null result breaks out with id still naming the view that
    // failed. The first missing ID in this order ends the search: if report_desp and report_name
    // are both absent, only report_desp is reported.
    missingId: {
      id = R.id.report_arrow;
      ImageView reportArrow = ViewBindings.findChildViewById(rootView, id);
      if (reportArrow == null) {
        break missingId;
      }

      id = R.id.report_creater;
      TextView reportCreater = ViewBindings.findChildViewById(rootView, id);
      if (reportCreater == null) {
        break missingId;
      }

      id = R.id.report_desp;
      TextView reportDesp = ViewBindings.findChildViewById(rootView, id);
      if (reportDesp == null) {
        break missingId;
      }

      id = R.id.report_download;
      ImageView reportDownload = ViewBindings.findChildViewById(rootView, id);
      if (reportDownload == null) {
        break missingId;
      }

      id = R.id.report_name;
      TextView reportName = ViewBindings.findChildViewById(rootView, id);
      if (reportName == null) {
        break missingId;
      }

      id = R.id.report_unsent;
      ImageView reportUnsent = ViewBindings.findChildViewById(rootView, id);
      if (reportUnsent == null) {
        break missingId;
      }

      id = R.id.report_update;
      TextView reportUpdate = ViewBindings.findChildViewById(rootView, id);
      if (reportUpdate == null) {
        break missingId;
      }

      return new GridItemFieldreporttemplateListBinding((LinearLayout) rootView, container,
          reportArrow, reportCreater, reportDesp, reportDownload, reportName, reportUnsent,
          reportUpdate);
    }
    // Turns the numeric id into its full name, in the form package:id/report_desp, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
