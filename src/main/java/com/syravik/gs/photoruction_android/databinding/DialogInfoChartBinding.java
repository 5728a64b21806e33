/*
 * Binds the dialog_info_chart layout, a LinearLayout root with ten exposed children: day and month
 * toggle texts, a close image, a task image and its ConstraintLayout, a selection LinearLayout,
 * two RecyclerViews and two title texts. inflate creates the tree unattached, attaches it only on
 * request, and calls bind. bind looks up all ten children in a fixed order and builds the binding
 * only when each is found. The first miss throws a NullPointerException naming that id's resource
 * name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class DialogInfoChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The day and month chart switches are plain TextViews, not Buttons, so click handling must be
   * set on them directly.
   */
  @NonNull
  public final TextView btnChartByDay;

  @NonNull
  public final TextView btnChartByMonth;

  /**
   * The close control is an ImageView rather than a Button.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imvTask;

  @NonNull
  public final ConstraintLayout layoutTask;

  @NonNull
  public final LinearLayout llSelection;

  /**
   * recycler and recyclerChart are two distinct lists bound to ids recycler and recycler_chart;
   * each needs its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerChart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txvTitleTask;

  /**
   * Parameters are positional, and several neighbours share a type (two RecyclerViews, two
   * trailing TextViews), so swapping them compiles without error; keep this order in step with
   * bind.
   */
  private DialogInfoChartBinding(@NonNull LinearLayout rootView, @NonNull TextView btnChartByDay,
      @NonNull TextView btnChartByMonth, @NonNull ImageView btnClose, @NonNull ImageView imvTask,
      @NonNull ConstraintLayout layoutTask, @NonNull LinearLayout llSelection,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerChart,
      @NonNull TextView tvTitle, @NonNull TextView txvTitleTask) {
    this.rootView = rootView;
    this.btnChartByDay = btnChartByDay;
    this.btnChartByMonth = btnChartByMonth;
    this.btnClose = btnClose;
    this.imvTask = imvTask;
    this.layoutTask = layoutTask;
    this.llSelection = llSelection;
    this.recycler = recycler;
    this.recyclerChart = recyclerChart;
    this.tvTitle = tvTitle;
    this.txvTitleTask = txvTitleTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since the inflate call never
    // attaches.
    View root = inflater.inflate(R.layout.dialog_info_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoChartBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    // Ten lookups run in order, and id is set before each; for example, if llSelection is absent,
    // the first five succeed, the break fires at the sixth, and the exception names llSelection.
    missingId: {
      id = R.id.btn_chart_by_day;
      TextView btnChartByDay = ViewBindings.findChildViewById(rootView, id);
      if (btnChartByDay == null) {
        break missingId;
      }

      id = R.id.btn_chart_by_month;
      TextView btnChartByMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnChartByMonth == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imvTask;
      ImageView imvTask = ViewBindings.findChildViewById(rootView, id);
      if (imvTask == null) {
        break missingId;
      }

      id = R.id.layoutTask;
      ConstraintLayout layoutTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutTask == null) {
        break missingId;
      }

      id = R.id.llSelection;
      LinearLayout llSelection = ViewBindings.findChildViewById(rootView, id);
      if (llSelection == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_chart;
      RecyclerView recyclerChart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txvTitleTask;
      TextView txvTitleTask = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleTask == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogInfoChartBinding((LinearLayout) rootView, btnChartByDay, btnChartByMonth,
          btnClose, imvTask, layoutTask, llSelection, recycler, recyclerChart, tvTitle,
          txvTitleTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
