/*
 * Gives typed access to the activity_process_flow_detail layout: a RelativeLayout root with
 * twenty-four required child views, three of which are the app's own ZoomView, CustomViewChart and
 * ObservableScrollView types. inflate builds the tree and passes it to bind. bind looks up each
 * child in a fixed order, stops at the first id it cannot find, and throws naming that id. Only
 * when every lookup succeeds does it build the binding. The layout also contains a child whose id
 * is rootView, so this class keeps the real root under a different field name.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.ui.process_flow_detail.CustomViewChart;
import com.syravik.gs.photoruction_android.ui.process_flow_detail.ObservableScrollView;
import com.syravik.gs.photoruction_android.ui.process_flow_detail.ZoomView;

public final class ActivityProcessFlowDetailBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is the view passed to bind. The trailing underscore keeps it
   * apart from the public rootView field, which is a child.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final LinearLayout btnListTask;

  @NonNull
  public final ImageView btnReload;

  @NonNull
  public final LinearLayout btnShowHideTask;

  /**
   * This field is typed as the app's CustomViewChart, so the view with id custom_view must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CustomViewChart customView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imgBtnShowHideTask;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final RecyclerView recyclerDate;

  @NonNull
  public final RecyclerView recyclerFrame;

  /**
   * Despite its name, this is not the root. bind finds it by the id R.id.rootView below the root,
   * so it is a different object from getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is a separate child, found by the id rootView_2.
   */
  @NonNull
  public final RelativeLayout rootView2;

  @NonNull
  public final LinearLayout rootviewFrame;

  @NonNull
  public final ObservableScrollView scrollFrame;

  @NonNull
  public final ObservableScrollView scrollLine;

  @NonNull
  public final TableRow toolBar;

  @NonNull
  public final TextView tvBtnShowHideTask;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * It is typed as plain View, so a view of any class with id view_1 satisfies bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final ZoomView zoomview;

  /**
   * The constructor is private, so every instance comes from bind, after all twenty-four children
   * have been found. The parameter order must match the argument order in bind's return statement
   * exactly.
   */
  private ActivityProcessFlowDetailBinding(@NonNull RelativeLayout rootView_,
      @NonNull ConstraintLayout bottomBar, @NonNull ImageView btnBack, @NonNull ImageView btnInfo,
      @NonNull LinearLayout btnListTask, @NonNull ImageView btnReload,
      @NonNull LinearLayout btnShowHideTask, @NonNull CustomViewChart customView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView imgBtnShowHideTask,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressView,
      @NonNull RecyclerView recyclerDate, @NonNull RecyclerView recyclerFrame,
      @NonNull RelativeLayout rootView, @NonNull RelativeLayout rootView2,
      @NonNull LinearLayout rootviewFrame, @NonNull ObservableScrollView scrollFrame,
      @NonNull ObservableScrollView scrollLine, @NonNull TableRow toolBar,
      @NonNull TextView tvBtnShowHideTask, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull View view1, @NonNull ZoomView zoomview) {
    this.rootView_ = rootView_;
    this.bottomBar = bottomBar;
    this.btnBack = btnBack;
    this.btnInfo = btnInfo;
    this.btnListTask = btnListTask;
    this.btnReload = btnReload;
    this.btnShowHideTask = btnShowHideTask;
    this.customView = customView;
    this.horizontalScrollView = horizontalScrollView;
    this.imgBtnShowHideTask = imgBtnShowHideTask;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.recyclerDate = recyclerDate;
    this.recyclerFrame = recyclerFrame;
    this.rootView = rootView;
    this.rootView2 = rootView2;
    this.rootviewFrame = rootviewFrame;
    this.scrollFrame = scrollFrame;
    this.scrollLine = scrollLine;
    this.toolBar = toolBar;
    this.tvBtnShowHideTask = tvBtnShowHideTask;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.zoomview = zoomview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityProcessFlowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessFlowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here. Adding to parent happens
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_process_flow_detail, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing view therefore throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProcessFlowDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this order, which fixes which id a failure names. With both btn_info and
      // tv_title absent, the message names btn_info.
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_list_task;
      LinearLayout btnListTask = ViewBindings.findChildViewById(rootView, id);
      if (btnListTask == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      ImageView btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.btn_show_hide_task;
      LinearLayout btnShowHideTask = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHideTask == null) {
        break missingId;
      }

      id = R.id.custom_view;
      // A view with this id that is not a CustomViewChart throws ClassCastException at this
      // assignment, not the missing-view exception.
      CustomViewChart customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.img_btn_show_hide_task;
      ImageView imgBtnShowHideTask = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnShowHideTask == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler_date;
      RecyclerView recyclerDate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDate == null) {
        break missingId;
      }

      id = R.id.recycler_frame;
      RecyclerView recyclerFrame = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFrame == null) {
        break missingId;
      }

      // The method parameter is already called rootView, so the child with id rootView is held in
      // rootViewLayout and passed to the constructor's rootView parameter.
      id = R.id.rootView;
      RelativeLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.rootView_2;
      RelativeLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.rootview_frame;
      LinearLayout rootviewFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootviewFrame == null) {
        break missingId;
      }

      id = R.id.scroll_frame;
      // scrollFrame and scrollLine are both ObservableScrollView but have different ids, so each
      // needs its own lookup.
      ObservableScrollView scrollFrame = ViewBindings.findChildViewById(rootView, id);
      if (scrollFrame == null) {
        break missingId;
      }

      id = R.id.scroll_line;
      ObservableScrollView scrollLine = ViewBindings.findChildViewById(rootView, id);
      if (scrollLine == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TableRow toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_btn_show_hide_task;
      TextView tvBtnShowHideTask = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnShowHideTask == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_1;
      // Because the variable is a plain View, this check fails only when no view has id view_1,
      // never because of the view's class.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.zoomview;
      ZoomView zoomview = ViewBindings.findChildViewById(rootView, id);
      if (zoomview == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a RelativeLayout
      // then throws ClassCastException instead of the missing-view exception.
      return new ActivityProcessFlowDetailBinding((RelativeLayout) rootView, bottomBar, btnBack,
          btnInfo, btnListTask, btnReload, btnShowHideTask, customView, horizontalScrollView,
          imgBtnShowHideTask, progressBar, progressView, recyclerDate, recyclerFrame,
          rootViewLayout, rootView2, rootviewFrame, scrollFrame, scrollLine, toolBar,
          tvBtnShowHideTask, tvSubTitle, tvTitle, view1, zoomview);
    }
    // Example message: "Missing required view with ID:
    // com.syravik.gs.photoruction_android:id/zoomview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
