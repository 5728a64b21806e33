/*
 * Binds grid_item_fieldreport_selected_list, a LinearLayout row holding the same seven report
 * views as the plain list row, plus a CheckBox and a layoutSync LinearLayout. bind looks up
 * cb_document first, then takes the root as container. It then finds layoutSync and the report
 * views by ID in order. The first null breaks out of the labeled block, and the saved ID becomes
 * the NullPointerException message. When every lookup succeeds, the private constructor stores the
 * references, and getRoot returns the root.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class GridItemFieldreportSelectedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDocument;

  /**
   * The same object as rootView, obtained by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Looked up under the ID spelled layoutSync in R.id, so this lookup depends on that exact name
   * in the layout.
   */
  @NonNull
  public final LinearLayout layoutSync;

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

  private GridItemFieldreportSelectedListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDocument, @NonNull LinearLayout container,
      @NonNull LinearLayout layoutSync, @NonNull ImageView reportArrow,
      @NonNull TextView reportCategory, @NonNull TextView reportCreater,
      @NonNull ImageView reportDownload, @NonNull TextView reportName,
      @NonNull ImageView reportUnsent, @NonNull TextView reportUpdate) {
    this.rootView = rootView;
    this.cbDocument = cbDocument;
    this.container = container;
    this.layoutSync = layoutSync;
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
  public static GridItemFieldreportSelectedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemFieldreportSelectedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the row; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_item_fieldreport_selected_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemFieldreportSelectedListBinding bind(@NonNull View rootView) {
    // Holds the ID being tried; it matters only after a break, when it identifies the missing
    // view.
    int id;
    missingId: {
      // cb_document is checked before the root is cast, so a missing checkbox is reported even
      // when the root type is wrong. The plain list binding casts first.
      id = R.id.cb_document;
      CheckBox cbDocument = ViewBindings.findChildViewById(rootView, id);
      if (cbDocument == null) {
        break missingId;
      }

      // container is the root itself; if this cast fails, a ClassCastException escapes instead of
      // the missing-ID exception.
      LinearLayout container = (LinearLayout) rootView;

      // The remaining lookups follow the cast in this order; for example, if layoutSync and
      // report_unsent are both absent, the message names layoutSync.
      id = R.id.layoutSync;
      LinearLayout layoutSync = ViewBindings.findChildViewById(rootView, id);
      if (layoutSync == null) {
        break missingId;
      }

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

      // The root is passed twice, as rootView and as container.
      return new GridItemFieldreportSelectedListBinding((LinearLayout) rootView, cbDocument,
          container, layoutSync, reportArrow, reportCategory, reportCreater, reportDownload,
          reportName, reportUnsent, reportUpdate);
    }
    // Reached only by a break; id then holds the ID whose lookup returned null, converted to its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
