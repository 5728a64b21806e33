/*
 * Binds grid_item_fieldreport_list, a LinearLayout row with seven child views, from report_arrow
 * through report_update. The inflate overloads pass the new root to bind. bind first takes the
 * root as container, then finds the seven children by ID in a fixed order inside a labeled block.
 * The first null lookup breaks out with its ID kept in id, and the code after the block throws a
 * NullPointerException naming that resource. Otherwise all views go to the private constructor,
 * and getRoot later returns the root.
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

public final class GridItemFieldreportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind takes it from a cast of the root, not from an ID lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView reportArrow;

  @NonNull
  public final TextView reportCategory;

  @NonNull
  public final TextView reportCreater;

  @NonNull
  public final ImageView reportDownload;

  @NonNull
  public final TextView reportName;

  @NonNull
  public final ImageView reportUnsent;

  @NonNull
  public final TextView reportUpdate;

  private GridItemFieldreportListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView reportArrow,
      @NonNull TextView reportCategory, @NonNull TextView reportCreater,
      @NonNull ImageView reportDownload, @NonNull TextView reportName,
      @NonNull ImageView reportUnsent, @NonNull TextView reportUpdate) {
    this.rootView = rootView;
    this.container = container;
    this.reportArrow = reportArrow;
    this.reportCategory = reportCategory;
    this.reportCreater = reportCreater;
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
  public static GridItemFieldreportListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied, and the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemFieldreportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row itself rather than the parent;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.grid_item_fieldreport_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemFieldreportListBinding bind(@NonNull View rootView) {
    // Holds the last ID attempted; it is read only after a break, when it names the view that was
    // null.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-ID message.
      LinearLayout container = (LinearLayout) rootView;

      // For example, if report_category and report_name are both missing, the break at
      // report_category fires first and the message names it.
      id = R.id.report_arrow;
      ImageView reportArrow = ViewBindings.findChildViewById(rootView, id);
      if (reportArrow == null) {
        break missingId;
      }

      id = R.id.report_category;
      TextView reportCategory = ViewBindings.findChildViewById(rootView, id);
      if (reportCategory == null) {
        break missingId;
      }

      id = R.id.report_creater;
      TextView reportCreater = ViewBindings.findChildViewById(rootView, id);
      if (reportCreater == null) {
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

      // The root is passed twice, once as rootView and once as container.
      return new GridItemFieldreportListBinding((LinearLayout) rootView, container, reportArrow,
          reportCategory, reportCreater, reportDownload, reportName, reportUnsent, reportUpdate);
    }
    // Reached only through a break; the resource name gives the package:type/name form of the
    // failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
