/*
 * Connects PlanDetailActivity to the views of its layout and routes their clicks to the activity's
 * handler methods, following ButterKnife's Unbinder contract. The constructor finds each view by
 * id inside a source view and stores it in a field on the activity. For 20 of those views it also
 * installs a debounced click listener that calls one activity method. The same 20 views are kept
 * in this object's own fields, so unbind can later detach those listeners. Binding is done once,
 * in the constructor; unbind may be called only once after that, and it clears the 40 activity
 * fields and removes every listener.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.view.custom.PlanMinimapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Holds the bound activity and the clickable views until unbind; the instance is the Unbinder the
 * activity keeps for teardown.
 */
public class PlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, so a null value means the bindings were
   * already cleared.
   */
  private PlanDetailActivity target;

  /**
   * Each of these view fields keeps a view that got a click listener in the constructor, so unbind
   * can set that listener back to null; plain lookups with no listener are not kept here.
   */
  private View view7f0906f4;

  private View view7f090155;

  private View view7f090737;

  private View view7f090136;

  private View view7f090773;

  private View view7f090063;

  private View view7f09011f;

  private View view7f090076;

  private View view7f090065;

  private View view7f0907f0;

  private View view7f09046f;

  private View view7f0907f3;

  private View view7f090143;

  private View view7f09012e;

  private View view7f090144;

  private View view7f090104;

  private View view7f090128;

  private View view7f0900ef;

  private View view7f0900f0;

  private View view7f090137;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole activity window.
   */
  public PlanDetailActivity_ViewBinding(PlanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all the binding in one pass. A missing or mistyped view makes the Utils lookups throw an
   * IllegalStateException carrying the quoted field description, and binding stops at that point.
   */
  public PlanDetailActivity_ViewBinding(final PlanDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and is used for views that only need a
    // field. Views that also get a click handler use findRequiredView followed by castView,
    // because the untyped View is needed again to attach the listener.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.return_plan_list, "field 'returnPlanList' and method 'returnPlanList'");
    target.returnPlanList = Utils.castView(view, R.id.return_plan_list, "field 'returnPlanList'", ImageView.class);
    // Keeps the untyped view so unbind can reach it even after the activity's own field has been
    // set to null.
    view7f0906f4 = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances. A
    // click that arrives before the flag is re-enabled by a posted main-thread task is dropped,
    // even when it is on a different button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, so this view keeps a reference to the
        // activity until unbind removes the listener.
        target.returnPlanList();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelBtn' and method 'cancel'");
    target.cancelBtn = Utils.castView(view, R.id.cancel, "field 'cancelBtn'", ImageView.class);
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // A title label bound with no click handler, so it is not kept in a view field and unbind only
    // sets the activity field to null.
    target.toolBarPlanTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_plan_title, "field 'toolBarPlanTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'saveBtn' and method 'save'");
    target.saveBtn = Utils.castView(view, R.id.save, "field 'saveBtn'", TextView.class);
    view7f090737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_version, "field 'btnSelectVersion' and method 'onSelectVersion'");
    target.btnSelectVersion = Utils.castView(view, R.id.btn_select_version, "field 'btnSelectVersion'", TextView.class);
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.sheet_list_btn, "field 'sheetListBtn' and method 'onClickSheetListBtn'");
    target.sheetListBtn = Utils.castView(view, R.id.sheet_list_btn, "field 'sheetListBtn'", LinearLayout.class);
    view7f090773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSheetListBtn();
      }
    });
    // The cast target must match the real class in the layout; here the view has to be a
    // FloatingActionButton, otherwise castView throws.
    view = Utils.findRequiredView(source, R.id.add_sheet, "field 'addSheet' and method 'addSheet'");
    target.addSheet = Utils.castView(view, R.id.add_sheet, "field 'addSheet'", FloatingActionButton.class);
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSheet();
      }
    });
    // A TableRow used as a clickable control; any View subclass can take a debounced listener the
    // same way.
    view = Utils.findRequiredView(source, R.id.btn_filter_plan, "field 'btnFilterPlan' and method 'onFilterPlan'");
    target.btnFilterPlan = Utils.castView(view, R.id.btn_filter_plan, "field 'btnFilterPlan'", TableRow.class);
    view7f09011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterPlan();
      }
    });
    // This starts a run of views that are only looked up. They take part in unbind only through
    // the activity-field assignments.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.annotation_mode, "field 'annotationMode' and method 'onClickAnnotationMode'");
    target.annotationMode = Utils.castView(view, R.id.annotation_mode, "field 'annotationMode'", LinearLayout.class);
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAnnotationMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_task_mode, "field 'addTaskMode' and method 'onClickAddTaskMode'");
    target.addTaskMode = Utils.castView(view, R.id.add_task_mode, "field 'addTaskMode'", LinearLayout.class);
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddTaskMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_list_mode, "field 'taskListMode' and method 'onClickTaskListMode'");
    target.taskListMode = Utils.castView(view, R.id.task_list_mode, "field 'taskListMode'", LinearLayout.class);
    view7f0907f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTaskListMode();
      }
    });
    target.paletteLayout = Utils.findRequiredViewAsType(source, R.id.palette_layout, "field 'paletteLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.palette_draw_layout, "field 'paletteDrawLayout' and method 'onClickPaletteDrawLayout'");
    target.paletteDrawLayout = Utils.castView(view, R.id.palette_draw_layout, "field 'paletteDrawLayout'", LinearLayout.class);
    view7f09046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPaletteDrawLayout();
      }
    });
    // A FrameLayout given its own click handler; because it is kept in view7f0907f3, unbind also
    // detaches this handler.
    view = Utils.findRequiredView(source, R.id.task_mode_bottom_layout, "field 'taskModeBottomLayout' and method 'onClickTaskModeBottomLayout'");
    target.taskModeBottomLayout = Utils.castView(view, R.id.task_mode_bottom_layout, "field 'taskModeBottomLayout'", FrameLayout.class);
    view7f0907f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTaskModeBottomLayout();
      }
    });
    // These lookups need the layout to contain these ids with exactly these classes, including the
    // RadioButton and the SegmentedGroup from the segmented-control library.
    target.sheetName = Utils.findRequiredViewAsType(source, R.id.sheet_name, "field 'sheetName'", TextView.class);
    target.rbtFontLarge = Utils.findRequiredViewAsType(source, R.id.rbtFontLarge, "field 'rbtFontLarge'", RadioButton.class);
    target.segmentedFontSize = Utils.findRequiredViewAsType(source, R.id.segmentedFontSize, "field 'segmentedFontSize'", SegmentedGroup.class);
    target.keyboardToolbar = Utils.findRequiredViewAsType(source, R.id.keyboardToolbar, "field 'keyboardToolbar'", FrameLayout.class);
    target.layoutUndo = Utils.findRequiredViewAsType(source, R.id.layout_undo, "field 'layoutUndo'", FrameLayout.class);
    // Undo and redo are bound as separate buttons, each calling its own activity method.
    view = Utils.findRequiredView(source, R.id.btn_undo, "field 'btnUndo' and method 'onClickUndo'");
    target.btnUndo = Utils.castView(view, R.id.btn_undo, "field 'btnUndo'", AppCompatImageButton.class);
    view7f090143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUndo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_redo, "field 'btnRedo' and method 'onClickRedo'");
    target.btnRedo = Utils.castView(view, R.id.btn_redo, "field 'btnRedo'", AppCompatImageButton.class);
    view7f09012e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRedo();
      }
    });
    // The RecyclerView is only looked up here; its adapter and layout manager are not set in this
    // class.
    target.recyclerPlan = Utils.findRequiredViewAsType(source, R.id.recycler_plan, "field 'recyclerPlan'", RecyclerView.class);
    target.layoutSelectPlan = Utils.findRequiredViewAsType(source, R.id.layout_select_plan, "field 'layoutSelectPlan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_up_down, "field 'btnUpDown' and method 'showSelectPlan'");
    target.btnUpDown = Utils.castView(view, R.id.btn_up_down, "field 'btnUpDown'", ImageView.class);
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectPlan();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_plan, "field 'btnBackPlan' and method 'onBackPlan'");
    target.btnBackPlan = Utils.castView(view, R.id.btn_back_plan, "field 'btnBackPlan'", TableRow.class);
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPlan();
      }
    });
    // Back and next plan buttons are TableRows with separate handlers, onBackPlan and onNextPlan.
    view = Utils.findRequiredView(source, R.id.btn_next_plan, "field 'btnNextPlan' and method 'onNextPlan'");
    target.btnNextPlan = Utils.castView(view, R.id.btn_next_plan, "field 'btnNextPlan'", TableRow.class);
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPlan();
      }
    });
    // Icon and label pairs for the three modes are bound for the activity to update; they get no
    // listeners of their own, since the enclosing mode layouts above take the clicks.
    target.imgAnnotationMode = Utils.findRequiredViewAsType(source, R.id.img_annotation_mode, "field 'imgAnnotationMode'", ImageView.class);
    target.tvAnnotationMode = Utils.findRequiredViewAsType(source, R.id.tv_annotation_mode, "field 'tvAnnotationMode'", TextView.class);
    target.imgAddTaskMode = Utils.findRequiredViewAsType(source, R.id.img_add_task_mode, "field 'imgAddTaskMode'", ImageView.class);
    target.tvAddTaskMode = Utils.findRequiredViewAsType(source, R.id.tv_add_task_mode, "field 'tvAddTaskMode'", TextView.class);
    target.imgTaskListMode = Utils.findRequiredViewAsType(source, R.id.img_task_list_mode, "field 'imgTaskListMode'", ImageView.class);
    target.tvTaskListMode = Utils.findRequiredViewAsType(source, R.id.tv_task_list_mode, "field 'tvTaskListMode'", TextView.class);
    // The minimap has to be the project's PlanMinimapView in the layout, or the typed lookup
    // throws.
    target.minimapView = Utils.findRequiredViewAsType(source, R.id.minimapView, "field 'minimapView'", PlanMinimapView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", ConstraintLayout.class);
    target.layoutFrameBottom = Utils.findRequiredViewAsType(source, R.id.layout_frame_bottom, "field 'layoutFrameBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btnFinishPolygon, "field 'btnFinishPolygon' and method 'onClickFinishDrawPolygon'");
    target.btnFinishPolygon = Utils.castView(view, R.id.btnFinishPolygon, "field 'btnFinishPolygon'", AppCompatButton.class);
    view7f0900ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinishDrawPolygon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHistory, "field 'btnHistory' and method 'onClickButtonShowHistory'");
    target.btnHistory = Utils.castView(view, R.id.btnHistory, "field 'btnHistory'", AppCompatImageButton.class);
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonShowHistory();
      }
    });
    // The last clickable binding, making 20 in all; it matches the last pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onShare'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  /**
   * Reverses the constructor. It must be called at most once, and after it returns the activity's
   * bound fields are null.
   */
  @Override
  public void unbind() {
    PlanDetailActivity target = this.target;
    // A second call finds target already null and throws instead of running on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later call is caught by the check above.
    this.target = null;

    // Sets every activity field bound in the constructor to null, 40 in all, so the activity no
    // longer holds these views after teardown.
    target.rootLayout = null;
    target.returnPlanList = null;
    target.cancelBtn = null;
    target.toolBarPlanTitle = null;
    target.saveBtn = null;
    target.btnSelectVersion = null;
    target.sheetListBtn = null;
    target.addSheet = null;
    target.btnFilterPlan = null;
    target.bottomLayout = null;
    target.annotationMode = null;
    target.addTaskMode = null;
    target.taskListMode = null;
    target.paletteLayout = null;
    target.paletteDrawLayout = null;
    target.taskModeBottomLayout = null;
    target.sheetName = null;
    target.rbtFontLarge = null;
    target.segmentedFontSize = null;
    target.keyboardToolbar = null;
    target.layoutUndo = null;
    target.btnUndo = null;
    target.btnRedo = null;
    target.recyclerPlan = null;
    target.layoutSelectPlan = null;
    target.btnUpDown = null;
    target.btnBackPlan = null;
    target.btnNextPlan = null;
    target.imgAnnotationMode = null;
    target.tvAnnotationMode = null;
    target.imgAddTaskMode = null;
    target.tvAddTaskMode = null;
    target.imgTaskListMode = null;
    target.tvTaskListMode = null;
    target.minimapView = null;
    target.toolbar = null;
    target.layoutFrameBottom = null;
    target.btnFinishPolygon = null;
    target.btnHistory = null;
    target.btnShare = null;

    // Removing each listener drops the anonymous class that captured the activity, so these views
    // no longer reference it. Each view field is then set to null, which releases this object's
    // hold on the view.
    view7f0906f4.setOnClickListener(null);
    view7f0906f4 = null;
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f090737.setOnClickListener(null);
    view7f090737 = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f090773.setOnClickListener(null);
    view7f090773 = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f09011f.setOnClickListener(null);
    view7f09011f = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f0907f0.setOnClickListener(null);
    view7f0907f0 = null;
    view7f09046f.setOnClickListener(null);
    view7f09046f = null;
    view7f0907f3.setOnClickListener(null);
    view7f0907f3 = null;
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f09012e.setOnClickListener(null);
    view7f09012e = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
  }
}
