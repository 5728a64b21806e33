/*
 * Binds the chart detail layout to typed fields for twenty-four child views plus the root. inflate
 * builds the tree, attaching it only when asked, and bind resolves every child by id in turn,
 * failing on the first absent one. The root must be a RelativeLayout, since bind casts it, and
 * each child must match its declared class or the assignment throws ClassCastException instead of
 * the missing-view exception.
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
import com.syravik.gs.photoruction_android.view.CustomViewChart;
import com.syravik.gs.photoruction_android.view.ObservableScrollView;
import com.syravik.gs.photoruction_android.view.ZoomView;

public final class ActivityChartDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; the trailing underscore keeps it apart from
   * the public rootView field, which is a child bound from the id rootView.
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
   * Typed as the app's own chart view class, so the layout element with this id must be that class
   * or a subclass.
   */
  @NonNull
  public final CustomViewChart customView;

  /**
   * A platform HorizontalScrollView, unlike scrollFrame and scrollLine, which use the app's own
   * scroll view class.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imgBtnShowHideTask;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressView;

  /**
   * recyclerDate and recyclerFrame are separate RecyclerViews, each bound from its own id and each
   * required.
   */
  @NonNull
  public final RecyclerView recyclerDate;

  @NonNull
  public final RecyclerView recyclerFrame;

  /**
   * A child of the root found by the id rootView, not the root itself; use getRoot for the
   * outermost view.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from the id rootView_2.
   */
  @NonNull
  public final RelativeLayout rootView2;

  @NonNull
  public final LinearLayout rootviewFrame;

  /**
   * scrollFrame and scrollLine share the same scroll view class and differ only in the id they are
   * bound from.
   */
  @NonNull
  public final ObservableScrollView scrollFrame;

  @NonNull
  public final ObservableScrollView scrollLine;

  /**
   * The tool_bar id is shared across layouts through R; here it must be a TableRow, while the
   * filter layout binds the same id as a ConstraintLayout.
   */
  @NonNull
  public final TableRow toolBar;

  @NonNull
  public final TextView tvBtnShowHideTask;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any widget class with the id view_1 satisfies the binding.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final ZoomView zoomview;

  /**
   * Stores references only; all lookup and validation happens in bind, which is the only caller of
   * this private constructor.
   */
  private ActivityChartDetailBinding(@NonNull RelativeLayout rootView_,
      @NonNull ConstraintLayout bottomBar, @NonNull ImageView btnBack, @NonNull ImageView btnInfo,
      @NonNull LinearLayout btnListTask, @NonNull ImageView btnReload,
      @NonNull LinearLayout btnShowHideTask, @NonNull CustomViewChart customView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView imgBtnShowHideTask,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressView,
      @NonNull RecyclerView recyclerDate, @NonNull RecyclerView recyclerFrame,
      @NonNull RelativeLayout rootView, @NonNull RelativeLayout rootView2,
      @NonNull LinearLayout rootviewFrame, @NonNull ObservableScrollView scrollFrame,
      @NonNull ObservableScrollView scrollLine, @NonNull TableRow toolBar,
      @NonNull TextView tvBtnShowHideTask, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull View view1, @NonNull ZoomView zoomview) {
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

  /**
   * Inflates with no parent, so layout parameters declared on the root element are not applied
   * against any container.
   */
  @NonNull
  public static ActivityChartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to generate layout parameters; attaching is done by the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chart_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of the id names; a break skips the return and reaches the
    // throw with the id of the first missing view, so only that one is reported even if several
    // are absent.
    missingId: {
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

      // Like every lookup here, this searches the root's children and their subtrees, not the root
      // itself.
      id = R.id.custom_view;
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

      // The local is named rootView_ to avoid clashing with the parameter rootView; it is passed
      // into the field rootView, while the cast parameter becomes the field rootView_.
      id = R.id.rootView;
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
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

      // No class constraint applies beyond View, so this check fails only if the id is absent.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.zoomview;
      ZoomView zoomview = ViewBindings.findChildViewById(rootView, id);
      if (zoomview == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly: the cast root comes first, and
      // the child rootView_ lands in the fifteenth slot as the public rootView field.
      return new ActivityChartDetailBinding((RelativeLayout) rootView, bottomBar, btnBack, btnInfo,
          btnListTask, btnReload, btnShowHideTask, customView, horizontalScrollView,
          imgBtnShowHideTask, progressBar, progressView, recyclerDate, recyclerFrame, rootView_,
          rootView2, rootviewFrame, scrollFrame, scrollLine, toolBar, tvBtnShowHideTask, tvSubTitle,
          tvTitle, view1, zoomview);
    }
    // Resolves the failed id to its package:type/name string so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
