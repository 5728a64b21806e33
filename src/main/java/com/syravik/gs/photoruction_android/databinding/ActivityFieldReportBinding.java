/*
 * Gives callers typed references to the views of layout activity_field_report, so they do not need
 * repeated lookups. The static inflate methods build the view tree and pass it to bind. bind finds
 * ten child views by id and hands them, with the root cast to FrameLayout, to the private
 * constructor. A caller that already holds an inflated tree can call bind directly. Every field is
 * final and non-null, so a binding either holds all ten views or is never created.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ActivityFieldReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final TextView documentToolbarText;

  @NonNull
  public final ImageView fieldreportFilter;

  @NonNull
  public final FrameLayout lineFl;

  @NonNull
  public final TextView modeSelect;

  @NonNull
  public final RecyclerView reportList;

  @NonNull
  public final SwipeRefreshLayout reportListRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView wordNoFieldreport;

  private ActivityFieldReportBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnSelect, @NonNull TextView documentToolbarText,
      @NonNull ImageView fieldreportFilter, @NonNull FrameLayout lineFl,
      @NonNull TextView modeSelect, @NonNull RecyclerView reportList,
      @NonNull SwipeRefreshLayout reportListRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView wordNoFieldreport) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSelect = btnSelect;
    this.documentToolbarText = documentToolbarText;
    this.fieldreportFilter = fieldreportFilter;
    this.lineFl = lineFl;
    this.modeSelect = modeSelect;
    this.reportList = reportList;
    this.reportListRefresh = reportListRefresh;
    this.toolbar = toolbar;
    this.wordNoFieldreport = wordNoFieldreport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFieldReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFieldReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the new root rather than the
    // parent. Passing parent still lets the root's layout parameters be resolved against it.
    View root = inflater.inflate(R.layout.activity_field_report, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it. The
    // one-argument inflate always passes null and false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFieldReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup. For example, if btn_back and btn_select are found but
    // document_toolbar_text is not, the block is left with id equal to R.id.document_toolbar_text,
    // and the seven later views are never searched.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_select;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.document_toolbar_text;
      TextView documentToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (documentToolbarText == null) {
        break missingId;
      }

      id = R.id.fieldreport_filter;
      ImageView fieldreportFilter = ViewBindings.findChildViewById(rootView, id);
      if (fieldreportFilter == null) {
        break missingId;
      }

      id = R.id.line_fl;
      FrameLayout lineFl = ViewBindings.findChildViewById(rootView, id);
      if (lineFl == null) {
        break missingId;
      }

      id = R.id.mode_select;
      TextView modeSelect = ViewBindings.findChildViewById(rootView, id);
      if (modeSelect == null) {
        break missingId;
      }

      id = R.id.reportList;
      RecyclerView reportList = ViewBindings.findChildViewById(rootView, id);
      if (reportList == null) {
        break missingId;
      }

      id = R.id.report_list_refresh;
      SwipeRefreshLayout reportListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (reportListRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.word_no_fieldreport;
      TextView wordNoFieldreport = ViewBindings.findChildViewById(rootView, id);
      if (wordNoFieldreport == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. rootView must itself be a FrameLayout,
      // or this cast throws a ClassCastException instead of the missing-view error.
      return new ActivityFieldReportBinding((FrameLayout) rootView, btnBack, btnSelect,
          documentToolbarText, fieldreportFilter, lineFl, modeSelect, reportList,
          reportListRefresh, toolbar, wordNoFieldreport);
    }
    // getResourceName turns the int id into its full resource name, so the message identifies the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
