/*
 * Holds typed references to the views of the activity_inspection_detail layout, so callers reach
 * each view through a field instead of repeated id lookups. The two inflate methods inflate that
 * layout and hand the root to bind, which looks up every required id under the root in turn and
 * passes all results to the private constructor. If any lookup comes back null, bind stops at that
 * id and throws a NullPointerException naming it, so an instance exists only when every field has
 * a view. The root FrameLayout is kept both as the value of getRoot and as the rootLayout field.
 * Instances only hold views; they set no listeners, text or state on them.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanMinimapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Final holder of view references with a private constructor, so the static bind method, reached
 * directly or through inflate, is the only way to obtain one. Every field is final and set once,
 * so a binding always points at the views of the single root it was built from; inflating again
 * produces a new binding with new views rather than updating this one.
 */
public final class ActivityInspectionDetailBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot rather than as a public field; it is the same
   * object as rootLayout, since bind casts the root to FrameLayout for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addSheet;

  @NonNull
  public final LinearLayout addTaskMode;

  @NonNull
  public final LinearLayout addTaskModeInspection;

  @NonNull
  public final LinearLayout annotationMode;

  @NonNull
  public final LinearLayout annotationModeInspection;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomLayoutInspection;

  @NonNull
  public final LinearLayout btnAddInspection;

  @NonNull
  public final ImageView btnArrowRight;

  @NonNull
  public final TableRow btnBackPlan;

  @NonNull
  public final TableRow btnFilterPlan;

  @NonNull
  public final AppCompatButton btnFinishPolygon;

  @NonNull
  public final AppCompatImageButton btnHistory;

  @NonNull
  public final TableRow btnNextPlan;

  @NonNull
  public final AppCompatImageButton btnRedo;

  @NonNull
  public final ConstraintLayout btnSelectInspection;

  @NonNull
  public final TextView btnSelectVersion;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final AppCompatImageButton btnUndo;

  @NonNull
  public final ImageView btnUpDown;

  @NonNull
  public final ImageView cancel;

  /**
   * Barrier is a ConstraintLayout helper that extends View, so it has an id and is found by the
   * same lookup as the visible widgets.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ImageView imgAddTaskMode;

  @NonNull
  public final ImageView imgAddTaskModeInspection;

  @NonNull
  public final ImageView imgAnnotationMode;

  @NonNull
  public final ImageView imgAnnotationModeInspection;

  @NonNull
  public final ImageView imgColorInspection;

  @NonNull
  public final ImageView imgInspectionMode;

  @NonNull
  public final ImageView imgTaskListMode;

  @NonNull
  public final ImageView imgTaskListModeInspection;

  @NonNull
  public final FrameLayout keyboardToolbar;

  @NonNull
  public final ConstraintLayout layoutFrameBottom;

  @NonNull
  public final LinearLayout layoutSelectPlan;

  @NonNull
  public final FrameLayout layoutUndo;

  /**
   * The lookup result is assigned to this custom type, so the layout must declare a
   * PlanMinimapView (or a subclass) under this id; a different view class there fails with a
   * ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final PlanMinimapView minimapView;

  @NonNull
  public final ImageView paletteDrawImage;

  @NonNull
  public final LinearLayout paletteDrawLayout;

  @NonNull
  public final LinearLayout paletteLayout;

  @NonNull
  public final RadioButton rbtFontLarge;

  @NonNull
  public final RadioButton rbtFontMedium;

  @NonNull
  public final RadioButton rbtFontSmall;

  @NonNull
  public final RecyclerView recyclerPlan;

  @NonNull
  public final ImageView returnPlanList;

  /**
   * Not found by id: bind casts the root itself into this field, so it and getRoot return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView save;

  /**
   * The font-size radio buttons rbtFontLarge, rbtFontMedium and rbtFontSmall are looked up from
   * the root independently, not through this group, so each must be present under the root for
   * bind to succeed.
   */
  @NonNull
  public final SegmentedGroup segmentedFontSize;

  @NonNull
  public final LinearLayout sheetListBtn;

  @NonNull
  public final TextView sheetName;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final LinearLayout taskListMode;

  @NonNull
  public final LinearLayout taskListModeInspection;

  @NonNull
  public final FrameLayout taskModeBottomLayout;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView toolbarPlanTitle;

  @NonNull
  public final TextView tvAddTaskMode;

  @NonNull
  public final TextView tvAddTaskModeInspection;

  @NonNull
  public final TextView tvAnnotationMode;

  @NonNull
  public final TextView tvAnnotationModeInspection;

  @NonNull
  public final TextView tvInspectionMode;

  @NonNull
  public final TextView tvNameInspection;

  @NonNull
  public final TextView tvTaskListMode;

  @NonNull
  public final TextView tvTaskListModeInspection;

  /**
   * Parameters arrive in the same order as the fields and as the arguments in bind; since many
   * share a type, such as the TextViews, swapping two in either list would compile and silently
   * bind one view to the other's field.
   */
  private ActivityInspectionDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addSheet, @NonNull LinearLayout addTaskMode,
      @NonNull LinearLayout addTaskModeInspection,
      @NonNull LinearLayout annotationMode, @NonNull LinearLayout annotationModeInspection,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout bottomLayoutInspection,
      @NonNull LinearLayout btnAddInspection, @NonNull ImageView btnArrowRight,
      @NonNull TableRow btnBackPlan, @NonNull TableRow btnFilterPlan,
      @NonNull AppCompatButton btnFinishPolygon, @NonNull AppCompatImageButton btnHistory,
      @NonNull TableRow btnNextPlan, @NonNull AppCompatImageButton btnRedo,
      @NonNull ConstraintLayout btnSelectInspection, @NonNull TextView btnSelectVersion,
      @NonNull ImageView btnShare, @NonNull AppCompatImageButton btnUndo,
      @NonNull ImageView btnUpDown, @NonNull ImageView cancel, @NonNull Barrier endBarrier,
      @NonNull ImageView imgAddTaskMode, @NonNull ImageView imgAddTaskModeInspection,
      @NonNull ImageView imgAnnotationMode, @NonNull ImageView imgAnnotationModeInspection,
      @NonNull ImageView imgColorInspection, @NonNull ImageView imgInspectionMode,
      @NonNull ImageView imgTaskListMode, @NonNull ImageView imgTaskListModeInspection,
      @NonNull FrameLayout keyboardToolbar, @NonNull ConstraintLayout layoutFrameBottom,
      @NonNull LinearLayout layoutSelectPlan, @NonNull FrameLayout layoutUndo,
      @NonNull PlanMinimapView minimapView, @NonNull ImageView paletteDrawImage,
      @NonNull LinearLayout paletteDrawLayout, @NonNull LinearLayout paletteLayout,
      @NonNull RadioButton rbtFontLarge, @NonNull RadioButton rbtFontMedium,
      @NonNull RadioButton rbtFontSmall, @NonNull RecyclerView recyclerPlan,
      @NonNull ImageView returnPlanList, @NonNull FrameLayout rootLayout, @NonNull TextView save,
      @NonNull SegmentedGroup segmentedFontSize, @NonNull LinearLayout sheetListBtn,
      @NonNull TextView sheetName, @NonNull Barrier startBarrier,
      @NonNull LinearLayout taskListMode, @NonNull LinearLayout taskListModeInspection,
      @NonNull FrameLayout taskModeBottomLayout, @NonNull ConstraintLayout toolBar,
      @NonNull TextView toolbarPlanTitle, @NonNull TextView tvAddTaskMode,
      @NonNull TextView tvAddTaskModeInspection, @NonNull TextView tvAnnotationMode,
      @NonNull TextView tvAnnotationModeInspection, @NonNull TextView tvInspectionMode,
      @NonNull TextView tvNameInspection, @NonNull TextView tvTaskListMode,
      @NonNull TextView tvTaskListModeInspection) {
    this.rootView = rootView;
    this.addSheet = addSheet;
    this.addTaskMode = addTaskMode;
    this.addTaskModeInspection = addTaskModeInspection;
    this.annotationMode = annotationMode;
    this.annotationModeInspection = annotationModeInspection;
    this.bottomLayout = bottomLayout;
    this.bottomLayoutInspection = bottomLayoutInspection;
    this.btnAddInspection = btnAddInspection;
    this.btnArrowRight = btnArrowRight;
    this.btnBackPlan = btnBackPlan;
    this.btnFilterPlan = btnFilterPlan;
    this.btnFinishPolygon = btnFinishPolygon;
    this.btnHistory = btnHistory;
    this.btnNextPlan = btnNextPlan;
    this.btnRedo = btnRedo;
    this.btnSelectInspection = btnSelectInspection;
    this.btnSelectVersion = btnSelectVersion;
    this.btnShare = btnShare;
    this.btnUndo = btnUndo;
    this.btnUpDown = btnUpDown;
    this.cancel = cancel;
    this.endBarrier = endBarrier;
    this.imgAddTaskMode = imgAddTaskMode;
    this.imgAddTaskModeInspection = imgAddTaskModeInspection;
    this.imgAnnotationMode = imgAnnotationMode;
    this.imgAnnotationModeInspection = imgAnnotationModeInspection;
    this.imgColorInspection = imgColorInspection;
    this.imgInspectionMode = imgInspectionMode;
    this.imgTaskListMode = imgTaskListMode;
    this.imgTaskListModeInspection = imgTaskListModeInspection;
    this.keyboardToolbar = keyboardToolbar;
    this.layoutFrameBottom = layoutFrameBottom;
    this.layoutSelectPlan = layoutSelectPlan;
    this.layoutUndo = layoutUndo;
    this.minimapView = minimapView;
    this.paletteDrawImage = paletteDrawImage;
    this.paletteDrawLayout = paletteDrawLayout;
    this.paletteLayout = paletteLayout;
    this.rbtFontLarge = rbtFontLarge;
    this.rbtFontMedium = rbtFontMedium;
    this.rbtFontSmall = rbtFontSmall;
    this.recyclerPlan = recyclerPlan;
    this.returnPlanList = returnPlanList;
    this.rootLayout = rootLayout;
    this.save = save;
    this.segmentedFontSize = segmentedFontSize;
    this.sheetListBtn = sheetListBtn;
    this.sheetName = sheetName;
    this.startBarrier = startBarrier;
    this.taskListMode = taskListMode;
    this.taskListModeInspection = taskListModeInspection;
    this.taskModeBottomLayout = taskModeBottomLayout;
    this.toolBar = toolBar;
    this.toolbarPlanTitle = toolbarPlanTitle;
    this.tvAddTaskMode = tvAddTaskMode;
    this.tvAddTaskModeInspection = tvAddTaskModeInspection;
    this.tvAnnotationMode = tvAnnotationMode;
    this.tvAnnotationModeInspection = tvAnnotationModeInspection;
    this.tvInspectionMode = tvInspectionMode;
    this.tvNameInspection = tvNameInspection;
    this.tvTaskListMode = tvTaskListMode;
    this.tvTaskListModeInspection = tvTaskListModeInspection;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and LayoutInflater has no parent to
   * build layout params from the root's layout attributes; suits calls such as handing getRoot to
   * setContentView.
   */
  @NonNull
  public static ActivityInspectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given it supplies the layout params for the root even if attachToParent is
   * false; attachToParent true needs a non-null parent, because the parent is dereferenced to add
   * the root.
   */
  @NonNull
  public static ActivityInspectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than the parent; attaching is done separately below, and bind then receives the root of this
    // layout in both cases.
    View root = inflater.inflate(R.layout.activity_inspection_detail, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, so it also binds a root inflated
   * elsewhere; the root must be a FrameLayout, because it is cast to one both for rootLayout and
   * for the constructor.
   */
  @NonNull
  public static ActivityInspectionDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path below, with id still holding the failed resource id; the code after the block
    // runs only after such a break.
    missingId: {
      id = R.id.add_sheet;
      // findChildViewById is generic, so the result is cast to the declared local type on
      // assignment; a view of the wrong class under this id throws ClassCastException here instead
      // of returning null.
      FloatingActionButton addSheet = ViewBindings.findChildViewById(rootView, id);
      if (addSheet == null) {
        break missingId;
      }

      id = R.id.add_task_mode;
      LinearLayout addTaskMode = ViewBindings.findChildViewById(rootView, id);
      if (addTaskMode == null) {
        break missingId;
      }

      id = R.id.add_task_mode_inspection;
      LinearLayout addTaskModeInspection = ViewBindings.findChildViewById(rootView, id);
      if (addTaskModeInspection == null) {
        break missingId;
      }

      id = R.id.annotation_mode;
      LinearLayout annotationMode = ViewBindings.findChildViewById(rootView, id);
      if (annotationMode == null) {
        break missingId;
      }

      id = R.id.annotation_mode_inspection;
      LinearLayout annotationModeInspection = ViewBindings.findChildViewById(rootView, id);
      if (annotationModeInspection == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout_inspection;
      LinearLayout bottomLayoutInspection = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutInspection == null) {
        break missingId;
      }

      id = R.id.btn_add_inspection;
      LinearLayout btnAddInspection = ViewBindings.findChildViewById(rootView, id);
      if (btnAddInspection == null) {
        break missingId;
      }

      id = R.id.btn_arrow_right;
      ImageView btnArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowRight == null) {
        break missingId;
      }

      id = R.id.btn_back_plan;
      TableRow btnBackPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPlan == null) {
        break missingId;
      }

      id = R.id.btn_filter_plan;
      TableRow btnFilterPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterPlan == null) {
        break missingId;
      }

      id = R.id.btnFinishPolygon;
      AppCompatButton btnFinishPolygon = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishPolygon == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      AppCompatImageButton btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_next_plan;
      TableRow btnNextPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnNextPlan == null) {
        break missingId;
      }

      id = R.id.btn_redo;
      AppCompatImageButton btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btn_select_inspection;
      ConstraintLayout btnSelectInspection = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectInspection == null) {
        break missingId;
      }

      id = R.id.btn_select_version;
      TextView btnSelectVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectVersion == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      AppCompatImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.btn_up_down;
      ImageView btnUpDown = ViewBindings.findChildViewById(rootView, id);
      if (btnUpDown == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Both barriers are required like any widget; removing one from the layout makes every bind
      // of this layout fail with its id in the message.
      id = R.id.end_barrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.img_add_task_mode;
      ImageView imgAddTaskMode = ViewBindings.findChildViewById(rootView, id);
      if (imgAddTaskMode == null) {
        break missingId;
      }

      id = R.id.img_add_task_mode_inspection;
      ImageView imgAddTaskModeInspection = ViewBindings.findChildViewById(rootView, id);
      if (imgAddTaskModeInspection == null) {
        break missingId;
      }

      id = R.id.img_annotation_mode;
      ImageView imgAnnotationMode = ViewBindings.findChildViewById(rootView, id);
      if (imgAnnotationMode == null) {
        break missingId;
      }

      id = R.id.img_annotation_mode_inspection;
      ImageView imgAnnotationModeInspection = ViewBindings.findChildViewById(rootView, id);
      if (imgAnnotationModeInspection == null) {
        break missingId;
      }

      id = R.id.img_color_inspection;
      ImageView imgColorInspection = ViewBindings.findChildViewById(rootView, id);
      if (imgColorInspection == null) {
        break missingId;
      }

      id = R.id.img_inspection_mode;
      ImageView imgInspectionMode = ViewBindings.findChildViewById(rootView, id);
      if (imgInspectionMode == null) {
        break missingId;
      }

      id = R.id.img_task_list_mode;
      ImageView imgTaskListMode = ViewBindings.findChildViewById(rootView, id);
      if (imgTaskListMode == null) {
        break missingId;
      }

      id = R.id.img_task_list_mode_inspection;
      ImageView imgTaskListModeInspection = ViewBindings.findChildViewById(rootView, id);
      if (imgTaskListModeInspection == null) {
        break missingId;
      }

      id = R.id.keyboardToolbar;
      FrameLayout keyboardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (keyboardToolbar == null) {
        break missingId;
      }

      id = R.id.layout_frame_bottom;
      ConstraintLayout layoutFrameBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrameBottom == null) {
        break missingId;
      }

      id = R.id.layout_select_plan;
      LinearLayout layoutSelectPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectPlan == null) {
        break missingId;
      }

      id = R.id.layout_undo;
      FrameLayout layoutUndo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUndo == null) {
        break missingId;
      }

      // Lookups run in field-name order, so when several views are missing the message names only
      // the first one reached; with both minimapView and save absent, the error reports
      // minimapView.
      id = R.id.minimapView;
      PlanMinimapView minimapView = ViewBindings.findChildViewById(rootView, id);
      if (minimapView == null) {
        break missingId;
      }

      id = R.id.palette_draw_image;
      ImageView paletteDrawImage = ViewBindings.findChildViewById(rootView, id);
      if (paletteDrawImage == null) {
        break missingId;
      }

      id = R.id.palette_draw_layout;
      LinearLayout paletteDrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (paletteDrawLayout == null) {
        break missingId;
      }

      id = R.id.palette_layout;
      LinearLayout paletteLayout = ViewBindings.findChildViewById(rootView, id);
      if (paletteLayout == null) {
        break missingId;
      }

      // Each of the three font radio buttons needs its own id in the layout; one missing stops the
      // bind even if the others are found.
      id = R.id.rbtFontLarge;
      RadioButton rbtFontLarge = ViewBindings.findChildViewById(rootView, id);
      if (rbtFontLarge == null) {
        break missingId;
      }

      id = R.id.rbtFontMedium;
      RadioButton rbtFontMedium = ViewBindings.findChildViewById(rootView, id);
      if (rbtFontMedium == null) {
        break missingId;
      }

      id = R.id.rbtFontSmall;
      RadioButton rbtFontSmall = ViewBindings.findChildViewById(rootView, id);
      if (rbtFontSmall == null) {
        break missingId;
      }

      id = R.id.recycler_plan;
      RecyclerView recyclerPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlan == null) {
        break missingId;
      }

      id = R.id.return_plan_list;
      ImageView returnPlanList = ViewBindings.findChildViewById(rootView, id);
      if (returnPlanList == null) {
        break missingId;
      }

      // No lookup and no null check here, so id keeps the previous value until the next lookup
      // sets it; the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // Worked trace: if the layout lacks this view, every lookup up to return_plan_list succeeds,
      // id is set to R.id.save, the lookup returns null and the break sends control to the throw
      // with that id.
      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.segmentedFontSize;
      SegmentedGroup segmentedFontSize = ViewBindings.findChildViewById(rootView, id);
      if (segmentedFontSize == null) {
        break missingId;
      }

      id = R.id.sheet_list_btn;
      LinearLayout sheetListBtn = ViewBindings.findChildViewById(rootView, id);
      if (sheetListBtn == null) {
        break missingId;
      }

      id = R.id.sheet_name;
      TextView sheetName = ViewBindings.findChildViewById(rootView, id);
      if (sheetName == null) {
        break missingId;
      }

      id = R.id.start_barrier;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.task_list_mode;
      LinearLayout taskListMode = ViewBindings.findChildViewById(rootView, id);
      if (taskListMode == null) {
        break missingId;
      }

      id = R.id.task_list_mode_inspection;
      LinearLayout taskListModeInspection = ViewBindings.findChildViewById(rootView, id);
      if (taskListModeInspection == null) {
        break missingId;
      }

      id = R.id.task_mode_bottom_layout;
      FrameLayout taskModeBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskModeBottomLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_plan_title;
      TextView toolbarPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_task_mode;
      TextView tvAddTaskMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTaskMode == null) {
        break missingId;
      }

      id = R.id.tv_add_task_mode_inspection;
      TextView tvAddTaskModeInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTaskModeInspection == null) {
        break missingId;
      }

      id = R.id.tv_annotation_mode;
      TextView tvAnnotationMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnotationMode == null) {
        break missingId;
      }

      id = R.id.tv_annotation_mode_inspection;
      TextView tvAnnotationModeInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnotationModeInspection == null) {
        break missingId;
      }

      id = R.id.tv_inspection_mode;
      TextView tvInspectionMode = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionMode == null) {
        break missingId;
      }

      id = R.id.tv_name_inspection;
      TextView tvNameInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInspection == null) {
        break missingId;
      }

      id = R.id.tv_task_list_mode;
      TextView tvTaskListMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskListMode == null) {
        break missingId;
      }

      // Last required lookup; only when it succeeds does control reach the constructor call, so a
      // binding is never built with a null field.
      id = R.id.tv_task_list_mode_inspection;
      TextView tvTaskListModeInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskListModeInspection == null) {
        break missingId;
      }

      // The root is cast to FrameLayout a second time for rootView, so rootView and rootLayout end
      // up as the same object; argument order must match the constructor's parameter order.
      return new ActivityInspectionDetailBinding((FrameLayout) rootView, addSheet, addTaskMode,
          addTaskModeInspection, annotationMode, annotationModeInspection,
          bottomLayout, bottomLayoutInspection, btnAddInspection, btnArrowRight, btnBackPlan,
          btnFilterPlan, btnFinishPolygon, btnHistory, btnNextPlan, btnRedo, btnSelectInspection,
          btnSelectVersion, btnShare, btnUndo, btnUpDown, cancel, endBarrier, imgAddTaskMode,
          imgAddTaskModeInspection, imgAnnotationMode, imgAnnotationModeInspection,
          imgColorInspection, imgInspectionMode, imgTaskListMode, imgTaskListModeInspection,
          keyboardToolbar, layoutFrameBottom, layoutSelectPlan, layoutUndo, minimapView,
          paletteDrawImage, paletteDrawLayout, paletteLayout, rbtFontLarge, rbtFontMedium,
          rbtFontSmall, recyclerPlan, returnPlanList, rootLayout, save, segmentedFontSize,
          sheetListBtn, sheetName, startBarrier, taskListMode, taskListModeInspection,
          taskModeBottomLayout, toolBar, toolbarPlanTitle, tvAddTaskMode, tvAddTaskModeInspection,
          tvAnnotationMode, tvAnnotationModeInspection, tvInspectionMode, tvNameInspection,
          tvTaskListMode, tvTaskListModeInspection);
    }
    // Converts the failed id to its full resource name, for example
    // "com.syravik.gs.photoruction_android:id/add_sheet". That way the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type raised for a missing view; the message holds the resource
    // name from getResourceName, which throws its own exception if the id is not a known resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
