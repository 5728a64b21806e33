/*
 * Binds the views of the activity_task_detail layout into one object with a typed, final field for
 * each required view, so callers reach them without repeated lookups. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up each child by resource ID in a fixed
 * order and passes them all to the private constructor. The first lookup that finds nothing ends
 * the search, and bind throws a NullPointerException naming that view's resource. The root must be
 * a DetectableSoftwareKeyboardLinearLayout, and it also fills the detectableKeyboardLayout field,
 * so that field and getRoot give the same object.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;
import com.syravik.gs.photoruction_android.view.CommentFormView;
import com.syravik.gs.photoruction_android.view.DetectableSoftwareKeyboardLinearLayout;
import com.syravik.gs.photoruction_android.view.PlanRootLayout3;

/**
 * Holds nothing but view references, each received once in the constructor. Every field is final,
 * so a layout inflated again needs a new binding rather than a reassignment.
 */
public final class ActivityTaskDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same object here as it does for
   * detectableKeyboardLayout.
   */
  @NonNull
  private final DetectableSoftwareKeyboardLinearLayout rootView;

  /**
   * This field and the other two bar views are typed only as View, so a caller that needs a
   * subclass method must cast it.
   */
  @NonNull
  public final View barTaskDetailCheck;

  @NonNull
  public final View barTaskDetailInfo;

  @NonNull
  public final View barTaskDetailMemo;

  @NonNull
  public final TextView btnDownloadPlan;

  @NonNull
  public final LinearLayout btnOpenProcess;

  @NonNull
  public final LinearLayout changePlan;

  @NonNull
  public final ImageButton checklistRegister;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Not found by ID: bind casts the root into this field, so it holds the same object that getRoot
   * returns, unlike every other public field.
   */
  @NonNull
  public final DetectableSoftwareKeyboardLinearLayout detectableKeyboardLayout;

  @NonNull
  public final View keyboardHideView;

  @NonNull
  public final EditText newChecklist;

  @NonNull
  public final ImageView pinView;

  @NonNull
  public final DrawAnnotationScaleImageView planImage;

  @NonNull
  public final PlanRootLayout3 planRootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerCmtTemplate;

  @NonNull
  public final LinearLayout relatePlan;

  @NonNull
  public final LinearLayout taskChecklistFooter;

  @NonNull
  public final CommentFormView taskCommentFooter;

  @NonNull
  public final LinearLayout taskDetailCheck;

  @NonNull
  public final FrameLayout taskDetailFragmentholder;

  @NonNull
  public final LinearLayout taskDetailInfo;

  @NonNull
  public final LinearLayout taskDetailMemo;

  @NonNull
  public final View templateHideView;

  @NonNull
  public final TextView textTaskDetailCheck;

  @NonNull
  public final TextView textTaskDetailInfo;

  @NonNull
  public final TextView textTaskDetailMemo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDownloadPlan;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor does nothing but store them.
   */
  private ActivityTaskDetailBinding(@NonNull DetectableSoftwareKeyboardLinearLayout rootView,
      @NonNull View barTaskDetailCheck, @NonNull View barTaskDetailInfo,
      @NonNull View barTaskDetailMemo, @NonNull TextView btnDownloadPlan,
      @NonNull LinearLayout btnOpenProcess, @NonNull LinearLayout changePlan,
      @NonNull ImageButton checklistRegister, @NonNull CoordinatorLayout coordinator,
      @NonNull DetectableSoftwareKeyboardLinearLayout detectableKeyboardLayout,
      @NonNull View keyboardHideView, @NonNull EditText newChecklist, @NonNull ImageView pinView,
      @NonNull DrawAnnotationScaleImageView planImage, @NonNull PlanRootLayout3 planRootLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerCmtTemplate,
      @NonNull LinearLayout relatePlan, @NonNull LinearLayout taskChecklistFooter,
      @NonNull CommentFormView taskCommentFooter, @NonNull LinearLayout taskDetailCheck,
      @NonNull FrameLayout taskDetailFragmentholder, @NonNull LinearLayout taskDetailInfo,
      @NonNull LinearLayout taskDetailMemo, @NonNull View templateHideView,
      @NonNull TextView textTaskDetailCheck, @NonNull TextView textTaskDetailInfo,
      @NonNull TextView textTaskDetailMemo, @NonNull Toolbar toolbar,
      @NonNull TextView txtDownloadPlan) {
    this.rootView = rootView;
    this.barTaskDetailCheck = barTaskDetailCheck;
    this.barTaskDetailInfo = barTaskDetailInfo;
    this.barTaskDetailMemo = barTaskDetailMemo;
    this.btnDownloadPlan = btnDownloadPlan;
    this.btnOpenProcess = btnOpenProcess;
    this.changePlan = changePlan;
    this.checklistRegister = checklistRegister;
    this.coordinator = coordinator;
    this.detectableKeyboardLayout = detectableKeyboardLayout;
    this.keyboardHideView = keyboardHideView;
    this.newChecklist = newChecklist;
    this.pinView = pinView;
    this.planImage = planImage;
    this.planRootLayout = planRootLayout;
    this.progressBar = progressBar;
    this.recyclerCmtTemplate = recyclerCmtTemplate;
    this.relatePlan = relatePlan;
    this.taskChecklistFooter = taskChecklistFooter;
    this.taskCommentFooter = taskCommentFooter;
    this.taskDetailCheck = taskDetailCheck;
    this.taskDetailFragmentholder = taskDetailFragmentholder;
    this.taskDetailInfo = taskDetailInfo;
    this.taskDetailMemo = taskDetailMemo;
    this.templateHideView = templateHideView;
    this.textTaskDetailCheck = textTaskDetailCheck;
    this.textTaskDetailInfo = textTaskDetailInfo;
    this.textTaskDetailMemo = textTaskDetailMemo;
    this.toolbar = toolbar;
    this.txtDownloadPlan = txtDownloadPlan;
  }

  /**
   * Narrows the ViewBinding return type to the layout's real root class, so callers get a
   * DetectableSoftwareKeyboardLinearLayout without a cast.
   */
  @Override
  @NonNull
  public DetectableSoftwareKeyboardLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the returned root sits outside any view hierarchy until
   * the caller places getRoot somewhere itself.
   */
  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because the inflater then returns the layout's own root
    // rather than parent, and bind needs that root. Parent still supplies the layout parameters,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also serves roots inflated elsewhere. The root must be a
   * DetectableSoftwareKeyboardLinearLayout, or the cast partway through this method throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // Each step stores the ID in id before searching, so when a break leaves the block, id still
    // names the view that was not found. For example, if bar_task_detail_check is found but
    // bar_task_detail_info is not, the break leaves id equal to R.id.bar_task_detail_info, and the
    // message below names that resource.
    missingId: {
      id = R.id.bar_task_detail_check;
      // findChildViewById searches the views under the root, not the root itself, and yields null
      // rather than throwing when no view has the ID.
      View barTaskDetailCheck = ViewBindings.findChildViewById(rootView, id);
      if (barTaskDetailCheck == null) {
        break missingId;
      }

      id = R.id.bar_task_detail_info;
      View barTaskDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (barTaskDetailInfo == null) {
        break missingId;
      }

      id = R.id.bar_task_detail_memo;
      View barTaskDetailMemo = ViewBindings.findChildViewById(rootView, id);
      if (barTaskDetailMemo == null) {
        break missingId;
      }

      id = R.id.btn_download_plan;
      // The result type is inferred from this declaration, so a view of another class under this
      // ID fails with ClassCastException at this assignment, not with the missing-view error.
      TextView btnDownloadPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadPlan == null) {
        break missingId;
      }

      id = R.id.btn_open_process;
      LinearLayout btnOpenProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenProcess == null) {
        break missingId;
      }

      id = R.id.change_plan;
      LinearLayout changePlan = ViewBindings.findChildViewById(rootView, id);
      if (changePlan == null) {
        break missingId;
      }

      id = R.id.checklist_register;
      ImageButton checklistRegister = ViewBindings.findChildViewById(rootView, id);
      if (checklistRegister == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // Cast rather than searched for, because the root itself is this view. The cast runs only
      // after the first eight lookups have passed, so a root of the wrong type fails here with
      // ClassCastException instead of the missing-view message.
      DetectableSoftwareKeyboardLinearLayout detectableKeyboardLayout = (DetectableSoftwareKeyboardLinearLayout) rootView;

      id = R.id.keyboardHideView;
      View keyboardHideView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHideView == null) {
        break missingId;
      }

      id = R.id.new_checklist;
      EditText newChecklist = ViewBindings.findChildViewById(rootView, id);
      if (newChecklist == null) {
        break missingId;
      }

      id = R.id.pin_view;
      ImageView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.plan_image;
      DrawAnnotationScaleImageView planImage = ViewBindings.findChildViewById(rootView, id);
      if (planImage == null) {
        break missingId;
      }

      id = R.id.plan_root_layout;
      PlanRootLayout3 planRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (planRootLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_cmt_template;
      RecyclerView recyclerCmtTemplate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCmtTemplate == null) {
        break missingId;
      }

      id = R.id.relate_plan;
      LinearLayout relatePlan = ViewBindings.findChildViewById(rootView, id);
      if (relatePlan == null) {
        break missingId;
      }

      id = R.id.task_checklist_footer;
      LinearLayout taskChecklistFooter = ViewBindings.findChildViewById(rootView, id);
      if (taskChecklistFooter == null) {
        break missingId;
      }

      id = R.id.task_comment_footer;
      CommentFormView taskCommentFooter = ViewBindings.findChildViewById(rootView, id);
      if (taskCommentFooter == null) {
        break missingId;
      }

      id = R.id.task_detail_check;
      LinearLayout taskDetailCheck = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailCheck == null) {
        break missingId;
      }

      id = R.id.task_detail_fragmentholder;
      FrameLayout taskDetailFragmentholder = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailFragmentholder == null) {
        break missingId;
      }

      id = R.id.task_detail_info;
      LinearLayout taskDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailInfo == null) {
        break missingId;
      }

      id = R.id.task_detail_memo;
      LinearLayout taskDetailMemo = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailMemo == null) {
        break missingId;
      }

      id = R.id.templateHideView;
      View templateHideView = ViewBindings.findChildViewById(rootView, id);
      if (templateHideView == null) {
        break missingId;
      }

      id = R.id.text_task_detail_check;
      TextView textTaskDetailCheck = ViewBindings.findChildViewById(rootView, id);
      if (textTaskDetailCheck == null) {
        break missingId;
      }

      id = R.id.text_task_detail_info;
      TextView textTaskDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (textTaskDetailInfo == null) {
        break missingId;
      }

      id = R.id.text_task_detail_memo;
      TextView textTaskDetailMemo = ViewBindings.findChildViewById(rootView, id);
      if (textTaskDetailMemo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_download_plan;
      TextView txtDownloadPlan = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadPlan == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again for the rootView
      // parameter, so both root arguments refer to one object.
      return new ActivityTaskDetailBinding((DetectableSoftwareKeyboardLinearLayout) rootView,
          barTaskDetailCheck, barTaskDetailInfo, barTaskDetailMemo, btnDownloadPlan,
          btnOpenProcess, changePlan, checklistRegister, coordinator, detectableKeyboardLayout,
          keyboardHideView, newChecklist, pinView, planImage, planRootLayout, progressBar,
          recyclerCmtTemplate, relatePlan, taskChecklistFooter, taskCommentFooter, taskDetailCheck,
          taskDetailFragmentholder, taskDetailInfo, taskDetailMemo, templateHideView,
          textTaskDetailCheck, textTaskDetailInfo, textTaskDetailMemo, toolbar, txtDownloadPlan);
    }
    // Reached only through a break. getResourceName turns the numeric ID held in id into its
    // package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several are absent, because the block is
    // left at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
