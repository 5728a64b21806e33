/*
 * Binds the activity_task_field_report layout. The inflate overloads inflate it and pass the root
 * to bind, which finds nine required child views by ID in a fixed order and builds a holder of
 * typed, final references. The root must be a FrameLayout. If any child is absent, the search
 * stops at the first gap and bind throws a NullPointerException carrying that view's resource
 * name.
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

/**
 * Holds only final view references, set once by the private constructor, which bind alone calls.
 */
public final class ActivityTaskFieldReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addTask;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView documentToolbarText;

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

  private ActivityTaskFieldReportBinding(@NonNull FrameLayout rootView, @NonNull ImageView addTask,
      @NonNull ImageView btnBack, @NonNull TextView documentToolbarText,
      @NonNull FrameLayout lineFl, @NonNull TextView modeSelect, @NonNull RecyclerView reportList,
      @NonNull SwipeRefreshLayout reportListRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView wordNoFieldreport) {
    this.rootView = rootView;
    this.addTask = addTask;
    this.btnBack = btnBack;
    this.documentToolbarText = documentToolbarText;
    this.lineFl = lineFl;
    this.modeSelect = modeSelect;
    this.reportList = reportList;
    this.reportListRefresh = reportListRefresh;
    this.toolbar = toolbar;
    this.wordNoFieldreport = wordNoFieldreport;
  }

  /**
   * Returns the FrameLayout type rather than a plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskFieldReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskFieldReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent, which bind
    // requires; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_task_field_report, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a FrameLayout. That is checked only by the cast after all nine lookups,
   * so a wrong root type fails with ClassCastException once every child has been found.
   */
  @NonNull
  public static ActivityTaskFieldReportBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // id is set before each search, so after a break it holds the ID that failed. For example, if
    // only report_list_refresh is missing, six lookups succeed and the message names
    // report_list_refresh.
    missingId: {
      id = R.id.add_task;
      ImageView addTask = ViewBindings.findChildViewById(rootView, id);
      if (addTask == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.document_toolbar_text;
      TextView documentToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (documentToolbarText == null) {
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

      return new ActivityTaskFieldReportBinding((FrameLayout) rootView, addTask, btnBack,
          documentToolbarText, lineFl, modeSelect, reportList, reportListRefresh, toolbar,
          wordNoFieldreport);
    }
    // Runs only after a break; getResourceName maps the numeric ID to its readable name, and only
    // the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
