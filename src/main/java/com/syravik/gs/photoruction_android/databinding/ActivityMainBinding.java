/*
 * Binds the main activity layout, whose root is a DrawerLayout, to one typed public field per view
 * so callers skip repeated findViewById calls. Both inflate overloads funnel into bind, which
 * looks up each required child by id in a fixed order, and stops at the first one that is absent.
 * Only when every lookup succeeds does bind call the private constructor, which just stores the
 * references. So a binding either has every field set or is never built, and a layout lacking any
 * of these ids fails with one exception naming the first missing id.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.camera.NotSwipeViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

/**
 * Holds the view references for one inflated main layout; since the constructor is private, the
 * only way to obtain an instance is through inflate or bind.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The DrawerLayout handed to bind, returned by getRoot; it is the same object as the public
   * drawerLayout field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout CameraButton;

  @NonNull
  public final FrameLayout CompletionButton;

  @NonNull
  public final ImageView addTask;

  @NonNull
  public final AHBottomNavigation ahBottomNav;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final ImageView backPlanFolder;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final ImageView closeFolder;

  @NonNull
  public final FrameLayout coordinator;

  @NonNull
  public final TextView documentToolbarText;

  @NonNull
  public final TextView downloadPlan;

  /**
   * Not found by id lookup: bind assigns it by casting the root view, so it always refers to the
   * same object as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout dummyLayout;

  @NonNull
  public final ImageView fieldreportFilter;

  @NonNull
  public final FrameLayout frameFragmentholder;

  @NonNull
  public final ImageView icArrowDown;

  @NonNull
  public final ImageView importPdf;

  @NonNull
  public final NavigationView navView;

  /**
   * Declared as the app's own NotSwipeViewPager, so the layout element with this id must be of
   * that class or bind fails with a ClassCastException.
   */
  @NonNull
  public final NotSwipeViewPager navViewpager;

  @NonNull
  public final FrameLayout photoDetailFooterSelectMode;

  @NonNull
  public final ImageView photoDetailTrashSelectMode;

  @NonNull
  public final ImageView photoInfoSelectMode;

  @NonNull
  public final ImageView photoOptionsEdit;

  @NonNull
  public final ConstraintLayout photoOptionsFooter;

  @NonNull
  public final ImageView photoOptionsRestore;

  @NonNull
  public final ImageView photoOptionsShare;

  @NonNull
  public final ImageView photoOptionsTrash;

  /**
   * Despite its name this is a plain FrameLayout reference; any sheet behaviour attached to it
   * lives in the layout, not in this class.
   */
  @NonNull
  public final FrameLayout planListBottomSheetBehavior;

  @NonNull
  public final ImageView returnFieldreport;

  @NonNull
  public final TextView selectModeAll;

  @NonNull
  public final ImageView sortPlanList;

  @NonNull
  public final TextView taskFilter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarBottom;

  @NonNull
  public final TextView toolbarChangeText;

  @NonNull
  public final LinearLayout toolbarFixedFormButton;

  @NonNull
  public final TextView toolbarFixedFormText;

  @NonNull
  public final LinearLayout toolbarHistoryButton;

  @NonNull
  public final TextView toolbarHistoryText;

  @NonNull
  public final LinearLayout toolbarIncompleteButton;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final FrameLayout toolbarTextLayout;

  @NonNull
  public final FrameLayout toolbarTextLayoutDocument;

  @NonNull
  public final TextView txtOption;

  @NonNull
  public final TextView txvNumberPhotoSelected;

  /**
   * Performs no checks of its own: bind has already verified each argument is non-null before
   * calling, and the root is passed twice, as rootView and drawerLayout.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout CameraButton,
      @NonNull FrameLayout CompletionButton, @NonNull ImageView addTask,
      @NonNull AHBottomNavigation ahBottomNav, @NonNull AppBarLayout appbarlayout,
      @NonNull ImageView backPlanFolder, @NonNull ImageView btnHistory,
      @NonNull ImageView closeFolder, @NonNull FrameLayout coordinator,
      @NonNull TextView documentToolbarText, @NonNull TextView downloadPlan,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout dummyLayout,
      @NonNull ImageView fieldreportFilter, @NonNull FrameLayout frameFragmentholder,
      @NonNull ImageView icArrowDown, @NonNull ImageView importPdf, @NonNull NavigationView navView,
      @NonNull NotSwipeViewPager navViewpager,
      @NonNull FrameLayout photoDetailFooterSelectMode,
      @NonNull ImageView photoDetailTrashSelectMode, @NonNull ImageView photoInfoSelectMode,
      @NonNull ImageView photoOptionsEdit, @NonNull ConstraintLayout photoOptionsFooter,
      @NonNull ImageView photoOptionsRestore, @NonNull ImageView photoOptionsShare,
      @NonNull ImageView photoOptionsTrash, @NonNull FrameLayout planListBottomSheetBehavior,
      @NonNull ImageView returnFieldreport, @NonNull TextView selectModeAll,
      @NonNull ImageView sortPlanList, @NonNull TextView taskFilter, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarBottom, @NonNull TextView toolbarChangeText,
      @NonNull LinearLayout toolbarFixedFormButton, @NonNull TextView toolbarFixedFormText,
      @NonNull LinearLayout toolbarHistoryButton, @NonNull TextView toolbarHistoryText,
      @NonNull LinearLayout toolbarIncompleteButton, @NonNull TextView toolbarText,
      @NonNull FrameLayout toolbarTextLayout, @NonNull FrameLayout toolbarTextLayoutDocument,
      @NonNull TextView txtOption, @NonNull TextView txvNumberPhotoSelected) {
    this.rootView = rootView;
    this.CameraButton = CameraButton;
    this.CompletionButton = CompletionButton;
    this.addTask = addTask;
    this.ahBottomNav = ahBottomNav;
    this.appbarlayout = appbarlayout;
    this.backPlanFolder = backPlanFolder;
    this.btnHistory = btnHistory;
    this.closeFolder = closeFolder;
    this.coordinator = coordinator;
    this.documentToolbarText = documentToolbarText;
    this.downloadPlan = downloadPlan;
    this.drawerLayout = drawerLayout;
    this.dummyLayout = dummyLayout;
    this.fieldreportFilter = fieldreportFilter;
    this.frameFragmentholder = frameFragmentholder;
    this.icArrowDown = icArrowDown;
    this.importPdf = importPdf;
    this.navView = navView;
    this.navViewpager = navViewpager;
    this.photoDetailFooterSelectMode = photoDetailFooterSelectMode;
    this.photoDetailTrashSelectMode = photoDetailTrashSelectMode;
    this.photoInfoSelectMode = photoInfoSelectMode;
    this.photoOptionsEdit = photoOptionsEdit;
    this.photoOptionsFooter = photoOptionsFooter;
    this.photoOptionsRestore = photoOptionsRestore;
    this.photoOptionsShare = photoOptionsShare;
    this.photoOptionsTrash = photoOptionsTrash;
    this.planListBottomSheetBehavior = planListBottomSheetBehavior;
    this.returnFieldreport = returnFieldreport;
    this.selectModeAll = selectModeAll;
    this.sortPlanList = sortPlanList;
    this.taskFilter = taskFilter;
    this.toolbar = toolbar;
    this.toolbarBottom = toolbarBottom;
    this.toolbarChangeText = toolbarChangeText;
    this.toolbarFixedFormButton = toolbarFixedFormButton;
    this.toolbarFixedFormText = toolbarFixedFormText;
    this.toolbarHistoryButton = toolbarHistoryButton;
    this.toolbarHistoryText = toolbarHistoryText;
    this.toolbarIncompleteButton = toolbarIncompleteButton;
    this.toolbarText = toolbarText;
    this.toolbarTextLayout = toolbarTextLayout;
    this.toolbarTextLayoutDocument = toolbarTextLayoutDocument;
    this.txtOption = txtOption;
    this.txvNumberPhotoSelected = txvNumberPhotoSelected;
  }

  /**
   * Narrows the return type from View to DrawerLayout, so callers can use drawer methods on the
   * root without casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the inflated root gets no layout params
   * generated from a parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; whichever branch runs, bind sees the same root
   * view.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while leaving the attaching to the step below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent.addView is called, so a non-null parent must be supplied
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on a root inflated elsewhere; it checks the ids below and throws rather than
   * returning a binding with null fields.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to the error below with its id.
    int id;
    // A break from this labeled block skips the return and lands on the error lines, while id
    // still holds the id that was being looked up at that moment.
    missingId: {
      // The order of these lookups decides which id is reported: if both CameraButton and toolbar
      // are missing, the message names CameraButton because it is checked first.
      id = R.id.CameraButton;
      // findChildViewById searches beneath rootView, not the root itself; its generic result is
      // cast to the declared type at this assignment, so a view of another class throws
      // ClassCastException here instead of returning null.
      FrameLayout CameraButton = ViewBindings.findChildViewById(rootView, id);
      if (CameraButton == null) {
        break missingId;
      }

      id = R.id.CompletionButton;
      FrameLayout CompletionButton = ViewBindings.findChildViewById(rootView, id);
      if (CompletionButton == null) {
        break missingId;
      }

      id = R.id.add_task;
      ImageView addTask = ViewBindings.findChildViewById(rootView, id);
      if (addTask == null) {
        break missingId;
      }

      id = R.id.ah_bottom_nav;
      AHBottomNavigation ahBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (ahBottomNav == null) {
        break missingId;
      }

      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.back_plan_folder;
      ImageView backPlanFolder = ViewBindings.findChildViewById(rootView, id);
      if (backPlanFolder == null) {
        break missingId;
      }

      id = R.id.btn_history;
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.close_folder;
      ImageView closeFolder = ViewBindings.findChildViewById(rootView, id);
      if (closeFolder == null) {
        break missingId;
      }

      id = R.id.coordinator;
      FrameLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.document_toolbar_text;
      TextView documentToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (documentToolbarText == null) {
        break missingId;
      }

      id = R.id.downloadPlan;
      TextView downloadPlan = ViewBindings.findChildViewById(rootView, id);
      if (downloadPlan == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because the child search does not include the root
      // view; a root that is not a DrawerLayout fails here with a ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.dummy_layout;
      FrameLayout dummyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dummyLayout == null) {
        break missingId;
      }

      id = R.id.fieldreport_filter;
      ImageView fieldreportFilter = ViewBindings.findChildViewById(rootView, id);
      if (fieldreportFilter == null) {
        break missingId;
      }

      id = R.id.frame_fragmentholder;
      FrameLayout frameFragmentholder = ViewBindings.findChildViewById(rootView, id);
      if (frameFragmentholder == null) {
        break missingId;
      }

      id = R.id.ic_arrow_down;
      ImageView icArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (icArrowDown == null) {
        break missingId;
      }

      id = R.id.import_pdf;
      ImageView importPdf = ViewBindings.findChildViewById(rootView, id);
      if (importPdf == null) {
        break missingId;
      }

      // Checked like the plain widgets even though it is a container; a layout without it aborts
      // the whole binding.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.nav_viewpager;
      NotSwipeViewPager navViewpager = ViewBindings.findChildViewById(rootView, id);
      if (navViewpager == null) {
        break missingId;
      }

      id = R.id.photo_detail_footer_select_mode;
      FrameLayout photoDetailFooterSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (photoDetailFooterSelectMode == null) {
        break missingId;
      }

      id = R.id.photo_detail_trash_select_mode;
      ImageView photoDetailTrashSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (photoDetailTrashSelectMode == null) {
        break missingId;
      }

      id = R.id.photo_info_select_mode;
      ImageView photoInfoSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (photoInfoSelectMode == null) {
        break missingId;
      }

      id = R.id.photo_options_edit;
      ImageView photoOptionsEdit = ViewBindings.findChildViewById(rootView, id);
      if (photoOptionsEdit == null) {
        break missingId;
      }

      id = R.id.photo_options_footer;
      ConstraintLayout photoOptionsFooter = ViewBindings.findChildViewById(rootView, id);
      if (photoOptionsFooter == null) {
        break missingId;
      }

      id = R.id.photo_options_restore;
      ImageView photoOptionsRestore = ViewBindings.findChildViewById(rootView, id);
      if (photoOptionsRestore == null) {
        break missingId;
      }

      id = R.id.photo_options_share;
      ImageView photoOptionsShare = ViewBindings.findChildViewById(rootView, id);
      if (photoOptionsShare == null) {
        break missingId;
      }

      id = R.id.photo_options_trash;
      ImageView photoOptionsTrash = ViewBindings.findChildViewById(rootView, id);
      if (photoOptionsTrash == null) {
        break missingId;
      }

      id = R.id.plan_list_bottom_sheet_behavior;
      FrameLayout planListBottomSheetBehavior = ViewBindings.findChildViewById(rootView, id);
      if (planListBottomSheetBehavior == null) {
        break missingId;
      }

      id = R.id.return_fieldreport;
      ImageView returnFieldreport = ViewBindings.findChildViewById(rootView, id);
      if (returnFieldreport == null) {
        break missingId;
      }

      id = R.id.select_mode_all;
      TextView selectModeAll = ViewBindings.findChildViewById(rootView, id);
      if (selectModeAll == null) {
        break missingId;
      }

      id = R.id.sort_plan_list;
      ImageView sortPlanList = ViewBindings.findChildViewById(rootView, id);
      if (sortPlanList == null) {
        break missingId;
      }

      id = R.id.task_filter;
      TextView taskFilter = ViewBindings.findChildViewById(rootView, id);
      if (taskFilter == null) {
        break missingId;
      }

      // This is the AppCompat Toolbar class, so a platform Toolbar under this id would fail the
      // cast at this assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom;
      LinearLayout toolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottom == null) {
        break missingId;
      }

      id = R.id.toolbar_change_text;
      TextView toolbarChangeText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChangeText == null) {
        break missingId;
      }

      id = R.id.toolbar_fixed_form_button;
      LinearLayout toolbarFixedFormButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFixedFormButton == null) {
        break missingId;
      }

      id = R.id.toolbar_fixed_form_text;
      TextView toolbarFixedFormText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFixedFormText == null) {
        break missingId;
      }

      id = R.id.toolbar_history_button;
      LinearLayout toolbarHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHistoryButton == null) {
        break missingId;
      }

      id = R.id.toolbar_history_text;
      TextView toolbarHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHistoryText == null) {
        break missingId;
      }

      id = R.id.toolbar_incomplete_button;
      LinearLayout toolbarIncompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncompleteButton == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.toolbar_text_layout;
      FrameLayout toolbarTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_text_layout_document;
      FrameLayout toolbarTextLayoutDocument = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextLayoutDocument == null) {
        break missingId;
      }

      id = R.id.txtOption;
      TextView txtOption = ViewBindings.findChildViewById(rootView, id);
      if (txtOption == null) {
        break missingId;
      }

      // Last required lookup; reaching the line after this check means every field value is
      // non-null.
      id = R.id.txvNumberPhotoSelected;
      TextView txvNumberPhotoSelected = ViewBindings.findChildViewById(rootView, id);
      if (txvNumberPhotoSelected == null) {
        break missingId;
      }

      // The root is cast to DrawerLayout again here, matching the earlier cast, so rootView and
      // drawerLayout end up as the same reference.
      return new ActivityMainBinding((DrawerLayout) rootView, CameraButton, CompletionButton,
          addTask, ahBottomNav, appbarlayout, backPlanFolder, btnHistory, closeFolder, coordinator,
          documentToolbarText, downloadPlan, drawerLayout, dummyLayout, fieldreportFilter,
          frameFragmentholder, icArrowDown, importPdf, navView, navViewpager,
          photoDetailFooterSelectMode, photoDetailTrashSelectMode, photoInfoSelectMode,
          photoOptionsEdit, photoOptionsFooter, photoOptionsRestore, photoOptionsShare,
          photoOptionsTrash, planListBottomSheetBehavior, returnFieldreport, selectModeAll,
          sortPlanList, taskFilter, toolbar, toolbarBottom, toolbarChangeText, toolbarFixedFormButton,
          toolbarFixedFormText, toolbarHistoryButton, toolbarHistoryText, toolbarIncompleteButton,
          toolbarText, toolbarTextLayout, toolbarTextLayoutDocument, txtOption,
          txvNumberPhotoSelected);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, e.g. a
    // missing toolbar yields a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the @NonNull return of bind and of both inflate
    // overloads holds whenever they return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
