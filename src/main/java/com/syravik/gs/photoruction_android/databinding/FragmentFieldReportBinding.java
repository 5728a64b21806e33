/*
 * Binds the fragment_field_report layout: a FrameLayout root with a SwipeRefreshLayout, a
 * RecyclerView, two TextViews and a nested FrameLayout. Either inflate overload leads into bind,
 * which resolves five ids in a fixed order and throws on the first one absent. Callers holding an
 * instance can therefore use each field without null checks.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

/**
 * 工事報告一覧画面
 */
public final class FragmentFieldReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * lineFl is a FrameLayout separate from rootView; bind finds it by id among the root's
   * descendants, so it is not the root itself.
   */
  @NonNull
  public final FrameLayout lineFl;

  @NonNull
  public final TextView modeSelect;

  /**
   * The field name matches the id reportList, which, unlike the other ids here, is written in
   * camelCase.
   */
  @NonNull
  public final RecyclerView reportList;

  @NonNull
  public final SwipeRefreshLayout reportListRefresh;

  @NonNull
  public final TextView wordNoFieldreport;

  private FragmentFieldReportBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout lineFl,
      @NonNull TextView modeSelect, @NonNull RecyclerView reportList,
      @NonNull SwipeRefreshLayout reportListRefresh, @NonNull TextView wordNoFieldreport) {
    this.rootView = rootView;
    this.lineFl = lineFl;
    this.modeSelect = modeSelect;
    this.reportList = reportList;
    this.reportListRefresh = reportListRefresh;
    this.wordNoFieldreport = wordNoFieldreport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFieldReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFieldReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // Attaching, when asked for, is done by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_field_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFieldReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      // A missing reportList stops the lookups here. report_list_refresh and word_no_fieldreport
      // are then not checked, and the message names reportList even if they are absent too.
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

      id = R.id.word_no_fieldreport;
      TextView wordNoFieldreport = ViewBindings.findChildViewById(rootView, id);
      if (wordNoFieldreport == null) {
        break missingId;
      }

      // The cast to FrameLayout fails with a ClassCastException if the layout's top element is a
      // different class.
      return new FragmentFieldReportBinding((FrameLayout) rootView, lineFl, modeSelect, reportList,
          reportListRefresh, wordNoFieldreport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
