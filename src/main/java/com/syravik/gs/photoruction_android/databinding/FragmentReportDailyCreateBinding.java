/*
 * Binds the daily report creation form. It covers an app bar with a back image, a name input, a
 * date text, a format Spinner inside a group, and a create button in a bar, all under a nested
 * scroll view and a CoordinatorLayout root. inflate creates the layout and passes its root to
 * bind. bind checks thirteen children one by one and throws for the first that is absent. When
 * none is absent, it passes all thirteen to the private constructor. Callers then reach each view
 * through a public final field and the root through getRoot.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every instance comes from bind after all thirteen lookups succeed, so each field is non-null for
 * the life of the instance.
 */
public final class FragmentReportDailyCreateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as plain View, so whatever view carries this id satisfies the lookup.
   */
  @NonNull
  public final View createButtonBar;

  @NonNull
  public final Button createWaterReport;

  @NonNull
  public final TextView documentCreateDate;

  /**
   * Declared as EditText, so the view with this id must be an EditText or a subclass; another type
   * would fail the implicit cast at the lookup.
   */
  @NonNull
  public final EditText documentNameInput;

  @NonNull
  public final TextView documentTitle;

  @NonNull
  public final TextView formatType;

  @NonNull
  public final ConstraintLayout formatTypeGroup;

  /**
   * Must be a Spinner for the same reason, since each lookup's result is cast to the type of the
   * variable it is assigned to.
   */
  @NonNull
  public final Spinner formatTypeInput;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView startDateInput;

  /**
   * Parameters are positional and several share a type (five TextViews), so reordering them here
   * without updating bind would still compile but would bind the wrong views.
   */
  private FragmentReportDailyCreateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView btnBack,
      @NonNull View createButtonBar, @NonNull Button createWaterReport,
      @NonNull TextView documentCreateDate, @NonNull EditText documentNameInput,
      @NonNull TextView documentTitle, @NonNull TextView formatType,
      @NonNull ConstraintLayout formatTypeGroup, @NonNull Spinner formatTypeInput,
      @NonNull TextView labelTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView startDateInput) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnBack = btnBack;
    this.createButtonBar = createButtonBar;
    this.createWaterReport = createWaterReport;
    this.documentCreateDate = documentCreateDate;
    this.documentNameInput = documentNameInput;
    this.documentTitle = documentTitle;
    this.formatType = formatType;
    this.formatTypeGroup = formatTypeGroup;
    this.formatTypeInput = formatTypeInput;
    this.labelTitle = labelTitle;
    this.nestedScrollView = nestedScrollView;
    this.startDateInput = startDateInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportDailyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportDailyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent decides below whether the root is
    // added to it.
    View root = inflater.inflate(R.layout.fragment_report_daily_create, parent, false);
    // True with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportDailyCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names only the
      // earliest, for example appbarLayout before btnBack.
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.create_button_bar;
      // Only null is rejected here; any view type passes, since the variable is a plain View.
      View createButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (createButtonBar == null) {
        break missingId;
      }

      id = R.id.create_water_report;
      Button createWaterReport = ViewBindings.findChildViewById(rootView, id);
      if (createWaterReport == null) {
        break missingId;
      }

      id = R.id.document_create_date;
      TextView documentCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (documentCreateDate == null) {
        break missingId;
      }

      id = R.id.document_name_input;
      EditText documentNameInput = ViewBindings.findChildViewById(rootView, id);
      if (documentNameInput == null) {
        break missingId;
      }

      id = R.id.document_title;
      TextView documentTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTitle == null) {
        break missingId;
      }

      id = R.id.format_type;
      TextView formatType = ViewBindings.findChildViewById(rootView, id);
      if (formatType == null) {
        break missingId;
      }

      id = R.id.format_type_group;
      ConstraintLayout formatTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (formatTypeGroup == null) {
        break missingId;
      }

      id = R.id.format_type_input;
      // A view with this id that is not a Spinner throws ClassCastException here rather than
      // taking the missing-view path.
      Spinner formatTypeInput = ViewBindings.findChildViewById(rootView, id);
      if (formatTypeInput == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The last check; passing it means all thirteen views were found.
      id = R.id.start_date_input;
      TextView startDateInput = ViewBindings.findChildViewById(rootView, id);
      if (startDateInput == null) {
        break missingId;
      }

      // Requires a CoordinatorLayout root, otherwise the cast throws ClassCastException; no public
      // field exposes the root apart from getRoot.
      return new FragmentReportDailyCreateBinding((CoordinatorLayout) rootView, appbarLayout,
          btnBack, createButtonBar, createWaterReport, documentCreateDate, documentNameInput,
          documentTitle, formatType, formatTypeGroup, formatTypeInput, labelTitle, nestedScrollView,
          startDateInput);
    }
    // Only a break reaches this; the id is the last one assigned before it, resolved to a name
    // such as "com.syravik.gs.photoruction_android:id/start_date_input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
