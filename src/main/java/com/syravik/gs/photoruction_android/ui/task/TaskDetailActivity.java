/*
 * Shows one construction task in detail and lets the user edit it: onMAMCreate reads the task from
 * the local Realm store, or failing that its newest unsent record, and takes the layer, pin
 * position, pin color and task kind from it. Three tab fragments (info, comments, checklist) are
 * built once and swapped into one holder. A plan image with the task's pin sits above them. The
 * plan is downloaded or merged from tiles when absent, through PlanDownloadManager events or
 * PlanMergeTileImageTask callbacks. Plan linking, repositioning and release go through child
 * screens whose results land in onMAMActivityResult and are saved through the view model. The
 * fields planId, xPoint, yPoint and color are shared by all of these paths.
 */
package com.syravik.gs.photoruction_android.ui.task;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.api_set.TaskPdfViewDownloadApi;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMNotice;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMObject;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMRoom;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMSubCompany;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.databinding.ActivityTaskDetailBinding;
import com.syravik.gs.photoruction_android.eventBus.PlanDownloadEvent;
import com.syravik.gs.photoruction_android.item.CommentTemplateItem;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.pin_type.ColorPinType;
import com.syravik.gs.photoruction_android.pin_type.PinTypeDispatching;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation;
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask;
import com.syravik.gs.photoruction_android.type.TaskType;
import com.syravik.gs.photoruction_android.ui.inspection_info_detail.CheckListTemplateDialogFragment;
import com.syravik.gs.photoruction_android.ui.login_judge.LoginJudgeActivity;
import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailActivity;
import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailArgument;
import com.syravik.gs.photoruction_android.ui.picture.ThreadPoolManager;
import com.syravik.gs.photoruction_android.ui.plan_position_select.PlanPositionSelectActivity;
import com.syravik.gs.photoruction_android.ui.plan_select.PlanSelectActivity;
import com.syravik.gs.photoruction_android.ui.process_flow_detail.ProcessFlowDetailActivity;
import com.syravik.gs.photoruction_android.ui.sub_task.SubTaskActivity;
import com.syravik.gs.photoruction_android.ui.task.checklist.TaskCheckListFragment;
import com.syravik.gs.photoruction_android.ui.task.checklist.edit.EditTaskChecklistActivity;
import com.syravik.gs.photoruction_android.ui.task.checklist.edit.EditTaskChecklistConstants;
import com.syravik.gs.photoruction_android.ui.task.information.TaskInfoFragment;
import com.syravik.gs.photoruction_android.ui.task.memo.TaskCommentFragment;
import com.syravik.gs.photoruction_android.ui.task.sub_task.TaskDetailViewModel;
import com.syravik.gs.photoruction_android.ui.task_category.TaskCategoryBottomSheetDialog;
import com.syravik.gs.photoruction_android.ui.task_checklist_detail.TaskCheckListData;
import com.syravik.gs.photoruction_android.ui.task_checklist_detail.TaskCheckListItemActivity;
import com.syravik.gs.photoruction_android.ui.task_member.TaskMembersBottomSheetDialog;
import com.syravik.gs.photoruction_android.ui.task_share_preview.TaskSharePreviewActivity;
import com.syravik.gs.photoruction_android.utils.BitmapUtils;
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.UnitUtils;
import com.syravik.gs.photoruction_android.view.CommentFormViewListener;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.google.android.material.snackbar.Snackbar;
import com.microsoft.intune.mam.client.widget.MAMPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Several dialogs, the tab fragments, the PDF download and the tile merge all call back into this
 * one activity. Most callbacks reach the tab they need by casting an entry of fragments at a fixed
 * index, so that list must already be built.
 */
public class TaskDetailActivity extends BaseActivity implements
        TaskCategoryBottomSheetDialog.DecideCategoryListener,
        TaskMembersBottomSheetDialog.DecideMembersListener,
        DatePickerDialog.OnDateSetListener,
        CheckListTemplateDialogFragment.TaskChecklistTemplateListener,
        TaskPdfViewDownloadApi.TaskPdfViewDownloadListener,
        PlanMergeTileImageTask.PlanMergeTileImageTaskListener,
        TaskInfoFragment.TaskInfoFragmentListener,
        CommentTemplateAdapter.SelectCommentTemplateListener,
        ScreenTransition {

    /**
     * Request codes for child screens. RELATE_TO_TASK_INT is used both by the relate button and by
     * the popup's plan-change entry, so both land in the same result branch. The codes 0, 21, 22,
     * 23 and 30 must stay distinct from each other.
     */
    public static final int CHANGE_TASK_POSITION_INT = 30;
    public static final int RELATE_TO_TASK_INT = 23;
    /**
     * Passed to PlanPositionSelectActivity as both the extra key and its value, so the target
     * screen only has to see that the key is present.
     */
    public static final String CHANGE_TASK_POSITION = "change_task_position";
    public static final String FROM_PLAN_DETAIL = "from_plan_detail";
    public static final String TASK_INFO = "task_info";
    public static final String TASK_COMMENTS = "task_comments";
    public static final String ARG_HIDE_OPEN_PROCESS = "arg_hide_open_process";
    public static final String TASK_CHECKLIST = "task_checklist";
    /**
     * Sub-task list request code; a RESULT_OK from that screen re-applies this task's id to the
     * tab classes.
     */
    private static final int SUB_TASK_LIST_REQUEST_CODE = 0;
    private static final int EDIT_TASK_CHECKLIST_REQUEST_CODE = 22;
    private static final int TASK_CHECKLIST_ITEM_REQUEST_CODE = 21;
    public static final String ARG_CHART_CONTENT_ID = "chartContentId";
    public static final String EXTRA_IS_FROM_INSPECTION = "extra_is_from_inspection";
    public static final String ARG_IS_VISIBLE_CHECKLIST_VALUE = "arg_is_visible_checklist_value";
    public static final String ARG_FROM_CREATE_NEW_TASK = "arg_create_new_task";

    /**
     * Set in onMAMCreate from whether the found record has a parent id. It is unboxed when read,
     * and sub-tasks never show the relate or change plan buttons.
     */
    private Boolean isSubTask;

    /**
     * The pin style depends on the task's done state, so a state change from the info tab redraws
     * the pin. This only happens when the plan image is showing and an image has actually been
     * set.
     */
    @Override
    public void didChangeTaskState(boolean taskComplete) {
        if (binding.planImage.getVisibility() == View.VISIBLE && planSetted)
            drawBaseLineAndPin();
    }

    /**
     * View binding, inflated first in onMAMCreate; every view access goes through it.
     */
    private ActivityTaskDetailBinding binding;

    /**
     * Screen width from the application object; it sizes the plan image width and the change-plan
     * popup (half of it).
     */
    private int xScreen;
    /**
     * Usable content height; the plan area takes one third of it.
     */
    private int contentHeight;
    private PopupWindow popupWindow;
    private String taskId;
    private String planId;
    /**
     * Pin position on the plan, in the units PlanPositionSelectActivity and the plan view use.
     * Both are set to -1 when the plan is released.
     */
    private float xPoint, yPoint;
    private String xtoori;
    private String ytoori;
    /**
     * Holder written by setType and read back through getType.
     */
    private Integer type;
    /**
     * Pin color string from the task category. decideCategory replaces it, and finish compares it
     * with the info tab's original color to decide on a reload.
     */
    private String color;
    private PlanItem planItem;
    /**
     * True once loadOriginImage has put an image into planImage. It gates pin drawing on first
     * focus and on state changes.
     */
    private boolean planSetted = false;
    private InputMethodManager imm;
    /**
     * Cleared on the first window focus, so the automatic pin draw in onWindowFocusChanged happens
     * at most once.
     */
    private boolean initFlg = true;
    /**
     * Always filled in the order info, comments, checklist by buildFragmentsList. The casts at
     * indexes 0, 1 and 2 throughout the class rely on that order.
     */
    private final List<Fragment> fragments = new ArrayList<>(3);
    private String layerId;
    private String chartId;
    private String chartContentId;
    private boolean isFromCreateNewTask;
    private boolean isFromInspection = false;
    private boolean isArchived;

    /**
     * Set through setDeleteTask; finish then asks the caller to reload.
     */
    private boolean isDeleteTask;
    /**
     * Comment templates of the user's current project, built once in onMAMCreate and handed to the
     * template adapter.
     */
    private List<CommentTemplateItem> listCommentTemplate;
    private TaskDetailViewModel viewModel;

    /**
     * Assigned while the task is looked up in onMAMCreate.
     */
    private RLMTask rlmTask;
    /**
     * NORMAL unless the task or unsent record has a chart content id, which makes it PROCESS. That
     * hides plan linking, shows the open-process button, and adds taskId to the result in finish.
     */
    private TaskType taskType;

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        // This is the Intune MAM form of onCreate, so setup runs here rather than in onCreate.
        super.onMAMCreate(savedInstanceState);
        showLog("#onCreate");
        binding = ActivityTaskDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(TaskDetailViewModel.class);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        xScreen = ((PhotoructionApplication) getApplicationContext()).getXScreen();
        contentHeight = ((PhotoructionApplication) getApplication()).getContentHeight();
        // Identifiers come from intent extras; taskId is required for every lookup below, and
        // planId may be empty for a task without a plan.
        taskId = getIntent().getStringExtra("task_id");
        planId = getIntent().getStringExtra("plan_id");
        chartId = getIntent().getStringExtra("CHART_ID");
        chartContentId = getIntent().getStringExtra(ARG_CHART_CONTENT_ID);
        isFromCreateNewTask = getIntent().getBooleanExtra(ARG_FROM_CREATE_NEW_TASK, false);
        isFromInspection = getIntent().getBooleanExtra(EXTRA_IS_FROM_INSPECTION, false);
        binding.textTaskDetailMemo.setText(getResources().getString(isFromInspection ? R.string.inspection_record : R.string.memo));

        // A project user without the archive flag, or no project user at all, counts as active.
        RLMProjectUser projectUser = viewModel.getContainer().projectUserRepository().findRLMProjectUser();
        isArchived = projectUser != null && projectUser.isArchived();

        //get display data
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);

        taskType = TaskType.NORMAL;

        // Comment templates are limited to the user's current project. When there are none, the
        // list stays empty and the template button shows an alert instead of the list.
        AccountManager accountManager = new AccountManager(this);
        // The project id is stored as text in RLMNotice, so the numeric id from AccountManager is
        // compared as a string.
        RealmResults<RLMNotice> listRlmNotices = realmConfigurationUtils.getInstance().where(RLMNotice.class)
                .equalTo("project_id", String.valueOf(accountManager.getUserProjectId())).findAll();
        listCommentTemplate = new ArrayList<>();
        for (RLMNotice rlmNotice : listRlmNotices) {
            listCommentTemplate.add(new CommentTemplateItem(rlmNotice));
        }

        rlmTask = realmConfigurationUtils.getInstance().where(RLMTask.class).equalTo("id", taskId).findFirst();

        // Stays true when a record to show was found. It turns false when the task is in neither
        // table, or when a pending local delete exists for it.
        boolean isExit = true;

        if (rlmTask == null) {
            // Not yet synced: the newest unsent record is used, because it is sorted by created_at
            // descending and first(null) is taken. first(null) yields null on an empty result
            // instead of throwing.
            RLMUnsentTask rlmUnsentTask = realmConfigurationUtils.getInstance().where(RLMUnsentTask.class)
                    .equalTo("task_id", taskId).sort("created_at", Sort.DESCENDING).findAll().first(null);

            if (rlmUnsentTask == null) {
                isExit = false;
            } else {
                layerId = rlmUnsentTask.getLayer_id();
                xPoint = rlmUnsentTask.getX_point();
                yPoint = rlmUnsentTask.getY_point();

                RLMTaskCategory rlmTaskCategory = realmConfigurationUtils.getRLMTaskCategory("id", rlmUnsentTask.getCategory_id());
                // A missing or unknown category falls back to the red pin color.
                this.color = rlmTaskCategory != null ? rlmTaskCategory.getColor() : ColorPinType.RED.getColor();

                if (!TextUtils.isEmpty(rlmUnsentTask.getChartContentId())) {
                    taskType = TaskType.PROCESS;
                }

                isSubTask = rlmUnsentTask.getParent_id() != null;
            }
        } else {
            isSubTask = rlmTask.getParent_id() != null;

            // Any pending DELETE operation for this task means it was deleted locally, and the
            // screen is then treated as if the task did not exist.
            long count = realmConfigurationUtils.getInstance().where(RLMUnsentTask.class)
                    .equalTo("task_id", taskId)
                    .equalTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .findAll().size();

            if (count == 0) {
                // The layer and position come from the task record; the category prefers the
                // newest unsent record, so a recolored pin that has not been sent yet keeps its
                // new color.
                layerId = rlmTask.getLayer_id();
                xPoint = rlmTask.getX_point();
                yPoint = rlmTask.getY_point();
                RLMUnsentTask rlmUnsentTask = realmConfigurationUtils.getInstance().where(RLMUnsentTask.class)
                        .equalTo("task_id", taskId).sort("created_at").findAll().last(null);
                RLMTaskCategory rlmTaskCategory = realmConfigurationUtils.getRLMTaskCategory("id", (rlmUnsentTask != null) ? rlmUnsentTask.getCategory_id() : rlmTask.getCategory_id());
                this.color = rlmTaskCategory != null ? rlmTaskCategory.getColor() : ColorPinType.RED.getColor();

                if (!TextUtils.isEmpty(rlmTask.getChartContentId())) {
                    taskType = TaskType.PROCESS;
                }
            } else {
                isExit = false;
            }
        }

        showLog("#isExit " + isExit);
        realmConfigurationUtils.closeRealm();
        // Leaving through LoginJudgeActivity with NEW_TASK and CLEAR_TASK replaces the whole back
        // stack. The return matters, because the setup below reads fragments and views that would
        // otherwise be used unbuilt. finish then sees an empty fragments list.
        if (!isExit) {
            Intent intent = new Intent(this, LoginJudgeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }

        // buildFragmentsList must run before any fragments.get call. The info tab is shown first,
        // and every footer, template list and overlay starts hidden.
        buildFragmentsList();
        getSupportFragmentManager().beginTransaction().replace(R.id.task_detail_fragmentholder, fragments.get(0)).commit();
        binding.taskCommentFooter.setVisibility(View.GONE);
        binding.taskChecklistFooter.setVisibility(View.GONE);
        binding.recyclerCmtTemplate.setVisibility(View.GONE);
        binding.templateHideView.setVisibility(View.GONE);
        binding.keyboardHideView.setVisibility(View.GONE);

        // In an archived project a plan can never be linked or changed, and the comment and
        // checklist footers stay hidden.
        if (isArchived) {
            binding.relatePlan.setVisibility(View.GONE);
            binding.changePlan.setVisibility(View.GONE);
        }

        //plan
        if (!TextUtils.isEmpty(planId)) {
            if (!isArchived) {
                binding.relatePlan.setVisibility(View.GONE);
                binding.changePlan.setVisibility(View.VISIBLE);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (contentHeight / 3));
            binding.planRootLayout.setPlanId(planId);
            binding.planRootLayout.setLayoutParams(layoutParams);
            loadPlanOriginImage();
        } else {
            binding.planImage.setVisibility(View.GONE);
            binding.txtDownloadPlan.setVisibility(View.GONE);
            binding.btnDownloadPlan.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            if (!isArchived) {
                binding.changePlan.setVisibility(View.GONE);
            }
        }

        //process
        if (taskType == TaskType.PROCESS) {
            binding.relatePlan.setVisibility(View.GONE);
            binding.changePlan.setVisibility(View.GONE);
            binding.btnOpenProcess.setVisibility(View.VISIBLE);
        } else {
            binding.btnOpenProcess.setVisibility(View.GONE);
        }

        if (getIntent().getBooleanExtra(ARG_HIDE_OPEN_PROCESS, false) || isFromCreateNewTask) {
            binding.relatePlan.setVisibility(View.GONE);
            binding.changePlan.setVisibility(View.GONE);
            binding.btnOpenProcess.setVisibility(View.GONE);
        }

        // Sub-tasks never get their own plan link. When the parent's position changes,
        // onMAMActivityResult moves every sub-task to the same point.
        if (isSubTask) {
            binding.relatePlan.setVisibility(View.GONE);
            binding.changePlan.setVisibility(View.GONE);
        }

        //toolbar action
        setSupportActionBar(binding.toolbar);
        // The toolbar was just set as the action bar, so getSupportActionBar is expected to be
        // present here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        binding.btnDownloadPlan.setOnClickListener(view -> downloadPlan());

        // Opens the process flow this task belongs to, using the chart ids read from the intent.
        binding.btnOpenProcess.setOnClickListener(view -> {
            Intent intent = new Intent(this, ProcessFlowDetailActivity.class);
            intent.putExtra("FROM", "TASK_DETAIL");
            intent.putExtra("arg_from", "TaskDetailActivity");
            intent.putExtra(ProcessFlowDetailActivity.CHART_ID, chartId);
            intent.putExtra("chartContentId", chartContentId);
            startActivity(intent);
        });
        //plan select
        binding.relatePlan.setOnClickListener(view -> startActivityForResult(createPlanSelectIntent(), RELATE_TO_TASK_INT));
        //plan change
        binding.changePlan.setOnClickListener(view -> showPlanChangePopup());
        //info
        binding.taskDetailInfo.setOnClickListener(view -> {
            getSupportFragmentManager().beginTransaction().replace(R.id.task_detail_fragmentholder, fragments.get(0), TASK_INFO).commit();
            activeTab(binding.taskDetailInfo, binding.barTaskDetailInfo, binding.textTaskDetailInfo);
            inactiveTab(binding.taskDetailMemo, binding.barTaskDetailMemo, binding.textTaskDetailMemo);
            inactiveTab(binding.taskDetailCheck, binding.barTaskDetailCheck, binding.textTaskDetailCheck);
            // In an archived project the footers are never shown, so they keep the hidden state
            // set in onMAMCreate.
            if (!isArchived) {
                binding.taskCommentFooter.setVisibility(View.GONE);
                binding.taskChecklistFooter.setVisibility(View.GONE);
            }
        });
        //memo
        binding.taskDetailMemo.setOnClickListener(view -> {
            getSupportFragmentManager().beginTransaction().replace(R.id.task_detail_fragmentholder, fragments.get(1), TASK_COMMENTS).commit();
            inactiveTab(binding.taskDetailInfo, binding.barTaskDetailInfo, binding.textTaskDetailInfo);
            activeTab(binding.taskDetailMemo, binding.barTaskDetailMemo, binding.textTaskDetailMemo);
            inactiveTab(binding.taskDetailCheck, binding.barTaskDetailCheck, binding.textTaskDetailCheck);
            if (!isArchived) {
                binding.taskCommentFooter.setVisibility(View.VISIBLE);
                binding.taskChecklistFooter.setVisibility(View.GONE);
            }
        });
        //check
        binding.taskDetailCheck.setOnClickListener(view -> {
            getSupportFragmentManager().beginTransaction().replace(R.id.task_detail_fragmentholder, fragments.get(2), TASK_CHECKLIST).commit();
            inactiveTab(binding.taskDetailInfo, binding.barTaskDetailInfo, binding.textTaskDetailInfo);
            inactiveTab(binding.taskDetailMemo, binding.barTaskDetailMemo, binding.textTaskDetailMemo);
            activeTab(binding.taskDetailCheck, binding.barTaskDetailCheck, binding.textTaskDetailCheck);
            if (!isArchived) {
                binding.taskCommentFooter.setVisibility(View.GONE);
                binding.taskChecklistFooter.setVisibility(View.VISIBLE);
            }
        });

        // comment footer: new comment, photo, template, and editing an existing comment
        binding.taskCommentFooter.setListener(new CommentFormViewListener() {
            @Override
            public void onClickCommentCreate(EditText form) {
                // The text is read before the form is cleared, then handed to the comment tab at
                // index 1.
                String content = form.getText().toString();
                ((TaskCommentFragment) fragments.get(1)).addComment(content);
                getImm().hideSoftInputFromWindow(form.getWindowToken(), 0);
                form.setText("");
            }

            @Override
            public void onClickCommentPhoto() {
                ((TaskCommentFragment) fragments.get(1)).addCommentPhoto();
            }

            @Override
            public void onClickCommentTemplate() {
                showCommentTemplate();
            }

            @Override
            public void onClickCommentEdit(EditText form) {
                // The text must be captured before setText(""), and edit mode is turned off before
                // editComment receives the new content.
                String content = form.getText().toString();
                getImm().hideSoftInputFromWindow(form.getWindowToken(), 0);
                form.setText("");
                binding.taskCommentFooter.setEditMode(false);
                ((TaskCommentFragment) fragments.get(1)).editComment(content);
            }

            // Cancels an edit or new comment: the form is cleared and edit mode is dropped without
            // calling the comment tab.
            @Override
            public void onClickCommentClear(EditText form) {
                getImm().hideSoftInputFromWindow(form.getWindowToken(), 0);
                form.setText("");
                binding.taskCommentFooter.setEditMode(false);
            }

            @Override
            public void onFocusChangeCommentForm(boolean hasFocus) {
                // A transparent overlay appears while the comment form has focus; tapping it hides
                // the keyboard and the overlay.
                binding.keyboardHideView.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });
        binding.keyboardHideView.setOnClickListener(v -> {
            getImm().hideSoftInputFromWindow(v.getWindowToken(), 0);
            binding.keyboardHideView.setVisibility(View.GONE);
        });

        // Comment templates are chosen from a list over the footer.
        binding.recyclerCmtTemplate.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerCmtTemplate.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.recyclerCmtTemplate.setAdapter(new CommentTemplateAdapter(this, listCommentTemplate, this));
        binding.templateHideView.setOnClickListener(v -> hideCommentTemplate());

        //check register
        binding.checklistRegister.setEnabled(false);
        binding.newChecklist.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.checklistRegister.setEnabled(editable.length() > 0);
            }
        });
        // After the entry is passed to the checklist tab, clearing the field fires
        // afterTextChanged with length 0, which disables the button again.
        binding.checklistRegister.setOnClickListener(view -> {
            String checklist = binding.newChecklist.getText().toString();
            ((TaskCheckListFragment) fragments.get(2)).addChecklist(checklist);
            getImm().hideSoftInputFromWindow(binding.checklistRegister.getWindowToken(), 0);
            binding.newChecklist.setText("");
        });
    }

    /**
     * Opens plan selection for linking. It carries the info tab's category id, plus "done" when
     * the state label reads complete. The result arrives under RELATE_TO_TASK_INT.
     */
    private Intent createPlanSelectIntent() {
        Intent intent = new Intent(this, PlanSelectActivity.class);
        intent.putExtra(PlanSelectActivity.RELATE_TO_TASK, PlanSelectActivity.RELATE_TO_TASK);
        intent.putExtra("category_id", ((TaskInfoFragment) fragments.get(0)).getCategoryId());
        if (isTaskDone()) {
            intent.putExtra("done", "done");
        }
        return intent;
    }

    private void showPlanChangePopup() {
        // Each call builds a new popup and stores it in popupWindow; the delayed dismiss calls
        // below act on whichever popup that field holds when they run.
        popupWindow = new MAMPopupWindow();
        @SuppressLint("InflateParams") View popupLayout = getLayoutInflater().inflate(R.layout.popup_plan_change, null);
        popupWindow.setContentView(popupLayout);
        // When opened from the plan detail screen, only position change is offered, and the popup
        // is sized for one row (48 dp instead of 146 dp).
        boolean fromPlanDetail = getIntent().getStringExtra(FROM_PLAN_DETAIL) != null;
        if (fromPlanDetail) {
            popupLayout.findViewById(R.id.popup_plan_change).setVisibility(View.GONE);
            popupLayout.findViewById(R.id.popup_release).setVisibility(View.GONE);
            popupLayout.findViewById(R.id.line1).setVisibility(View.GONE);
            popupLayout.findViewById(R.id.line2).setVisibility(View.GONE);
        }
        popupLayout.findViewById(R.id.popup_plan_change).setOnClickListener(v -> {
            startActivityForResult(createPlanSelectIntent(), RELATE_TO_TASK_INT);
            // The popup closes 200 ms after the child screen is started rather than at once.
            new Handler(Looper.getMainLooper()).postDelayed(() -> popupWindow.dismiss(), 200);
        });
        popupLayout.findViewById(R.id.popup_position_change).setOnClickListener(v -> {
            // Moving the pin needs the plan image on the device. While the download prompt shows
            // with its button, the user is asked to download. When the prompt shows without the
            // button, a download is running and only the popup is dismissed.
            if (binding.txtDownloadPlan.getVisibility() == View.VISIBLE) {
                if (binding.btnDownloadPlan.getVisibility() == View.VISIBLE) {
                    createDialog(getString(R.string.alert_download_plan_title),
                            getString(R.string.alert_not_plan_download_message),
                            getString(R.string.do_download),
                            (dialog, which) -> downloadPlan(),
                            getResources().getString(R.string.com_cancel),
                            (dialogInterface, i) -> {
                            }, true);
                }
            } else {
                // The current plan id, pin position, category and done state go to the position
                // picker as a bundle; the new position returns under CHANGE_TASK_POSITION_INT.
                Intent intent = new Intent(this, PlanPositionSelectActivity.class);
                intent.putExtra(CHANGE_TASK_POSITION, CHANGE_TASK_POSITION);
                Bundle bundle = new Bundle();
                bundle.putString("plan_id", planId);
                bundle.putFloat("p_xPoint", xPoint);
                bundle.putFloat("p_yPoint", yPoint);
                bundle.putString("category_id", ((TaskInfoFragment) fragments.get(0)).getCategoryId());
                if (isTaskDone()) {
                    bundle.putString("done", "done");
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, CHANGE_TASK_POSITION_INT);
            }
            new Handler(Looper.getMainLooper()).postDelayed(() -> popupWindow.dismiss(), 200);
        });
        // Release unlinks the plan: the pin and image are cleared, and the position becomes -1
        // with no plan. The link is then saved with an empty plan id, and the plan area shrinks to
        // a 70 dp row with the relate button.
        popupLayout.findViewById(R.id.popup_release).setOnClickListener(v -> {
            binding.changePlan.setVisibility(View.GONE);
            binding.relatePlan.setVisibility(View.VISIBLE);
            binding.planImage.taskPinCancel();
            binding.planImage.clearPin();
            binding.txtDownloadPlan.setVisibility(View.GONE);
            binding.btnDownloadPlan.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            binding.planImage.setVisibility(View.GONE);
            xPoint = -1;
            yPoint = -1;
            planId = null;
            planItem = null;

            RealmConfigurationUtils unRelateUtils = new RealmConfigurationUtils(this);
            RLMTask rlmT = unRelateUtils.getRLMTask("id", taskId);
            // xPoint and yPoint are already -1 here, so the stored task gets -1 coordinates and an
            // empty plan id.
            viewModel.relatePlanToTask(taskId, "", xPoint, yPoint, rlmT, null, null, null, null);
            unRelateUtils.closeRealm();
            int margin = UnitUtils.getPixelFromDp(this, 70);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, margin
            );
            binding.planRootLayout.setLayoutParams(params);
            popupWindow.dismiss();
        });
        popupWindow.setWidth(xScreen / 2);

        popupWindow.setHeight(UnitUtils.getPixelFromDp(this, fromPlanDetail ? 48 : 146));
        popupWindow.setFocusable(true);
        popupWindow.setElevation(UnitUtils.getPixelFromDp(this, 4));
        // The inflated layout has not been laid out yet, so getWidth() is 0 and xOff is minus the
        // measured width. A 400 px wide layout is shown at -480 px, shifted left of the
        // change-plan button.
        popupLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOff = -(popupLayout.getMeasuredWidth() - popupLayout.getWidth());
        popupWindow.showAsDropDown(binding.changePlan, (xOff - 80), 0);
    }

    /**
     * An empty template list shows the empty-notice alert instead of the list.
     */
    private void showCommentTemplate() {
        if (listCommentTemplate.size() > 0) {
            binding.recyclerCmtTemplate.setVisibility(View.VISIBLE);
            binding.templateHideView.setVisibility(View.VISIBLE);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.empty_task_notice_title))
                    .setMessage(getString(R.string.empty_task_notice_message))
                    .setPositiveButton(getString(R.string.com_dialog_ok), null)
                    .show();
        }
    }

    private void hideCommentTemplate() {
        binding.recyclerCmtTemplate.setVisibility(View.GONE);
        binding.templateHideView.setVisibility(View.GONE);
    }

    /**
     * The chosen template text is added to the comment form.
     */
    @Override
    public void onSelectCommentTemplate(String value) {
        binding.taskCommentFooter.addCommentTemplateText(value);
        hideCommentTemplate();
    }

    /**
     * Called by the comment tab: the comment text goes into the edit form, which the edited text
     * is sent back from.
     */
    public void onStartToEditTaskComment(String commentText) {
        binding.taskCommentFooter.startEditMode(commentText);
        getImm().showSoftInput(binding.taskCommentFooter.getEditForm(), InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_detail, menu);
        return true;
    }

    /**
     * Sub-tasks cannot have their own child tasks, so the menu entry is hidden for them. Sharing is
     * hidden while the project blocks external apps.
     */
    @Override
    public boolean onMAMPrepareOptionsMenu(Menu menu) {
        // isSubTask is unboxed here.
        MenuItem item = menu.findItem(R.id.child_task);
        if (item != null && isSubTask) {
            item.setVisible(false);
        }
        MenuItem share = menu.findItem(R.id.share);
        // Sharing is also hidden while the view model reports external apps as blocked.
        if (share != null && viewModel.isExternalAppBlocked()) {
            share.setVisible(false);
        }
        return super.onMAMPrepareOptionsMenu(menu);
    }

    /**
     * Share and child task are handled here. Anything else goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.share) {
            // Only a task that exists in the synced RLMTask table can be shared; a task known only
            // as an unsent record gets a snackbar instead.
            if (!sharerable()) {
                Snackbar.make(binding.coordinator, getString(R.string.alert_not_sync_share), Snackbar.LENGTH_SHORT).show();
                return true;
            }
            createDialog(getResources().getString(R.string.alert_share_task_pdf_title), "", getResources().getString(R.string.do_share),
                    (dialog, i) -> {
                        dialog.dismiss();
                        shareTaskPDFView();
                    }, getResources().getString(R.string.com_cancel),
                    (dialog, i) -> {
                    }, true);
            return true;
        } else if (id == R.id.child_task) {
            Intent intent = new Intent(this, SubTaskActivity.class);
            // The sub-task screen gets this task's plan, layer and pin position, so new sub-tasks
            // can start at the parent's place.
            intent.putExtra("parent_task", new TaskParcel(taskId, planId, layerId, xPoint, yPoint));
            intent.putExtra(EXTRA_IS_FROM_INSPECTION, isFromInspection);
            startActivityForResult(intent, SUB_TASK_LIST_REQUEST_CODE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * True only when a synced RLMTask row with this id exists; the Realm opened for the check is
     * closed before returning.
     */
    private boolean sharerable() {
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);
        boolean shareable = realmConfigurationUtils.getRLMTask("id", taskId) != null;
        realmConfigurationUtils.closeRealm();
        return shareable;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and removal in onStop keep the plan download subscribers active only
        // while the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        // Every exit path ends here, including the early exit in onMAMCreate and
        // onSupportNavigateUp. The result is always RESULT_OK, and the extras tell the caller what
        // changed.
        Intent intent = new Intent();
        if (taskType == TaskType.PROCESS) {
            intent.putExtra("taskId", taskId);
        }
        // The done switch and the original color and status are read from the info tab's view.
        // When another tab is showing, the info fragment has been replaced and has no view, so
        // only the delete and create flags can request a reload.
        if (fragments.size() > 0 && fragments.get(0).getView() != null) {
            TaskInfoFragment taskInfoFragment = ((TaskInfoFragment) fragments.get(0));
            String originColor = taskInfoFragment.mOriginColor;
            String newColor = color;
            boolean check = taskInfoFragment.getTaskStateSwitch().isChecked();

            // For example, an original color of #FF0000 and a current color of #00FF00 count as a
            // change. An empty value on either side never does.
            boolean colorChange = !TextUtils.isEmpty(newColor) && !TextUtils.isEmpty(originColor) && !newColor.equals(originColor);
            // The plan screens (request 41) recolour the pin from these.
            intent.putExtra("color", newColor);
            intent.putExtra("isPinChkVisible", isTaskDone());

            // The caller is asked to reload when the task was deleted, was just created, had its
            // done switch flipped, or changed color.
            if (isDeleteTask || isFromCreateNewTask || (taskInfoFragment.mOriginStatus != check) || colorChange) {
                intent.putExtra("arg_reload", true);
            }
        } else if (isDeleteTask || isFromCreateNewTask) {
            intent.putExtra("arg_reload", true);
        }

        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    /**
     * Returns true only when the plan's full image file is already on the device and has been
     * loaded into the plan view. A missing plan or PlanItem returns false with nothing shown. A
     * missing file shows the download prompt and returns false.
     */
    private boolean loadPlanOriginImage() {
        planItem = TextUtils.isEmpty(planId) ? null : PlanItem.newInstance(this, planId);
        if (planItem != null) {
            AccountManager accountManager = new AccountManager(this);
            File origin = planItem.bigImageFile(this, accountManager);
            if (origin.exists()) {
                binding.txtDownloadPlan.setVisibility(View.GONE);
                binding.btnDownloadPlan.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                double ratio = getImageRatio(origin);
                loadOriginImage(origin, ratio, xScreen, (contentHeight / 3));
                return true;
            } else {
                binding.txtDownloadPlan.setVisibility(View.VISIBLE);
                binding.btnDownloadPlan.setVisibility(View.VISIBLE);
            }
        }
        return false;
    }

    /**
     * Width over height of the image file, read from its header only.
     */
    private double getImageRatio(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // For example, a 3000×2000 image gives 1.5. When the header cannot be read, outHeight is
        // not positive and the ratio falls back to 1.0.
        return options.outHeight > 0 ? (double) options.outWidth / options.outHeight : 1.0;
    }

    /**
     * ratio is width over height. When the image touches the screen sides it fills the width;
     * otherwise it fills the height.
     */
    private void loadOriginImage(File origin, double ratio, int x, int y) {
        if (origin.exists()) {
            binding.planImage.setVisibility(View.VISIBLE);
            boolean side = BitmapUtils.checkTouchSideOfDisplay(this, ratio);
            RelativeLayout.LayoutParams lp = side
                    ? new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (x / ratio))
                    : new RelativeLayout.LayoutParams((int) (y * ratio), RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.planImage.setLayoutParams(lp);
            binding.planImage.setImage(ImageSource.uri(origin.toString()));
            planSetted = true;
        } else {
            binding.planImage.setVisibility(View.GONE);
            planSetted = false;
        }
    }

    /**
     * Reads the info tab's state label and compares it with the localized complete string, so it
     * needs that tab's view to exist.
     */
    private boolean isTaskDone() {
        String divStr = ((TaskInfoFragment) fragments.get(0)).getTxtState().getText().toString();
        return divStr.equals(getString(R.string.com_complete));
    }

    /**
     * The pin is drawn on the plan image only when the info tab's state label reads exactly the
     * complete or incomplete string, in the pin style of the task's state.
     */
    private void drawBaseLineAndPin() {
        // Returns early when the tabs are not built, when the info tab has no view (its label
        // cannot be read), or when no plan is linked.
        if (fragments.isEmpty() || fragments.get(0).getView() == null || TextUtils.isEmpty(planId)) {
            return;
        }
        String divStr = ((TaskInfoFragment) fragments.get(0)).getTxtState().getText().toString();
        if (divStr.equals(getString(R.string.com_complete)) || divStr.equals(getString(R.string.com_incomplete))) {
            // The old pin is removed first, so the plan always shows exactly this task's single
            // pin.
            binding.planImage.clearPin();
            // The pin shape is looked up per task id, and the color comes from the color field.
            int pinType = new PinTypeDispatching().getPinType(this, taskId);
            binding.planImage.addTaskPin(taskId, 0, new PointF(xPoint, yPoint), color, pinType, "");
            binding.planImage.invalidate();
        }
    }

    /**
     * Creates the three tabs with the inspection flag and fills fragments in the fixed order the
     * index casts rely on.
     */
    private void buildFragmentsList() {
        TaskInfoFragment taskInfoFragment = TaskInfoFragment.newInstance(isFromInspection);
        TaskCommentFragment taskCommentFragment = TaskCommentFragment.newInstance(isFromInspection);
        TaskCheckListFragment taskCheckListFragment = TaskCheckListFragment.newInstance(isFromInspection);
        // The checklist tab's argument bundle is extended with the checklist-value visibility flag
        // from the intent, defaulting to true, and set back.
        Bundle checkListArgs = taskCheckListFragment.getArguments();
        checkListArgs.putBoolean(ARG_IS_VISIBLE_CHECKLIST_VALUE,
                getIntent().getBooleanExtra(ARG_IS_VISIBLE_CHECKLIST_VALUE, true));
        taskCheckListFragment.setArguments(checkListArgs);

        // The tab classes hold the task id in static fields, so all their instances read the id
        // most recently set here.
        setTaskId();

        fragments.add(taskInfoFragment);
        fragments.add(taskCommentFragment);
        fragments.add(taskCheckListFragment);
    }

    /**
     * When a download is already running for this plan, only the progress is shown. Otherwise,
     * when neither the full image nor the local zip exists, the zip is downloaded and the result
     * arrives as a PlanDownloadZipEvent. In every other case, showTaskDetail merges or loads the
     * image.
     */
    public void downloadPlan() {
        if (!PlanDownloadManager.getInstance().isDownloading(planId, 2)) {
            planItem = PlanItem.newInstance(this, planId);
            if (planItem != null) {
                showDownloadPlanProgress();
                PlanItem.PlanZipState state = planItem.getLocalZipState(this);
                AccountManager accountManager = new AccountManager(this);
                boolean isExists = planItem.bigImageFile(this, accountManager).exists();
                if (!isExists && state == PlanItem.PlanZipState.LOCAL_ZIP_NOT_EXIST) {
                    PlanDownloadManager.getInstance().download(planItem, 6);
                } else {
                    showTaskDetail(planItem);
                }
            }
        } else {
            showDownloadPlanProgress();
        }
    }

    /**
     * Ensures the full plan image: when it is missing, tiles are merged on the thread pool and
     * didFinishMergePlanTileTask is called back. When it exists, the success path loads it right
     * away.
     */
    private void showTaskDetail(PlanItem planItem) {
        AccountManager accountManager = new AccountManager(this);
        boolean isExists = planItem.bigImageFile(this, accountManager).exists();
        if (!isExists) {
            ThreadPoolManager.getInstance().execute(new PlanMergeTileImageTask(getApplicationContext(), planItem, this));
        } else {
            didLoadImageSuccess();
        }
    }

    @Override
    public void didBeginMergePlanTileImage(PlanItem planItem) {
    }

    /**
     * Always re-enters showTaskDetail once the merge ends, unless it failed.
     */
    @Override
    public void didFinishMergePlanTileTask(PlanItem planItem, @Nullable File destFile, @Nullable Error error) {
        // The merge finishes off the main thread, and this work touches views, so it is posted to
        // the UI thread.
        runOnUiThread(() -> {
            if (error != null) {
                didLoadImageFailure(error);
            } else {
                showTaskDetail(planItem);
            }
        });
    }

    /**
     * Events arrive only between onStart and onStop, while this screen is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(PlanDownloadEvent.PlanDownloadImageEvent event) {
        // Events for other plans are ignored; with no plan linked, planId is null, equals returns
        // false, and the event is dropped.
        if (!event.getPlanId().equals(planId)) {
            return;
        }
        if (event.getError() == null) {
            didLoadImageSuccess();
        } else {
            didLoadImageFailure(event.getError());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(PlanDownloadEvent.PlanDownloadZipEvent event) {
        // Only the finished event for the current planItem counts. A successful zip then goes on
        // to the tile merge through showTaskDetail.
        if (planItem == null || !(event.isFinish() && event.getPlanId().equals(planItem.getId()))) {
            return;
        }
        if (event.getError() == null) {
            showTaskDetail(planItem);
        } else {
            didLoadImageFailure(event.getError());
        }
    }

    /**
     * Swaps the download button for a spinner and a "downloading" label.
     */
    private void showDownloadPlanProgress() {
        binding.txtDownloadPlan.setText(getString(R.string.alert_downloading_plan_title));
        binding.btnDownloadPlan.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the download prompt once the image has arrived. The pin is drawn 100 ms later, once
     * the plan view has its new size.
     */
    private void didLoadImageSuccess() {
        binding.progressBar.setVisibility(View.GONE);
        binding.txtDownloadPlan.setVisibility(View.GONE);
        loadPlanOriginImage();
        new Handler(Looper.getMainLooper()).postDelayed(this::drawBaseLineAndPin, 100);
    }

    /**
     * Restores the download button and its label so the user can try again; the error is only
     * printed.
     */
    private void didLoadImageFailure(Throwable throwable) {
        binding.progressBar.setVisibility(View.GONE);
        binding.btnDownloadPlan.setVisibility(View.VISIBLE);
        binding.txtDownloadPlan.setVisibility(View.VISIBLE);
        binding.txtDownloadPlan.setText(R.string.download_plan);
        throwable.printStackTrace();
    }

    /**
     * The selected tab gets a white background, a visible bar and bold dark text; inactiveTab
     * reverses all four.
     */
    private void activeTab(LinearLayout ll, View bar, TextView text) {
        ll.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        bar.setVisibility(View.VISIBLE);
        text.setTextColor(ContextCompat.getColor(this, R.color.old_black));
        text.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void inactiveTab(LinearLayout ll, View bar, TextView text) {
        ll.setBackgroundColor(ContextCompat.getColor(this, R.color.whitesmoke));
        bar.setVisibility(View.INVISIBLE);
        text.setTextColor(ContextCompat.getColor(this, R.color.old_gray));
        text.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Shared with the fragments to show and hide the keyboard.
     */
    public InputMethodManager getImm() {
        return imm;
    }

    /**
     * The category dialog's color must be a string that Color.parseColor accepts, such as #RRGGBB,
     * or parseColor throws. The category badge background must be a GradientDrawable for the cast.
     * The new color also becomes the pin color and is compared in finish.
     */
    @Override
    public void decideCategory(String id, String name, String color) {
        TaskInfoFragment taskInfoFragment = (TaskInfoFragment) fragments.get(0);
        taskInfoFragment.setCategoryId(id);
        GradientDrawable categoryColor = (GradientDrawable) taskInfoFragment.getTaskCategory().getBackground();
        categoryColor.setColor(Color.parseColor(color));
        taskInfoFragment.getCategoryName().setText(name);
        this.color = color;
        drawBaseLineAndPin();
    }

    /**
     * The chosen members are stored only on the info tab; nothing is saved here.
     */
    @Override
    public void decideMembers(String memberInfo, String memberIds, String memberNames) {
        ((TaskInfoFragment) fragments.get(0)).setMemberInfo(memberInfo);
        ((TaskInfoFragment) fragments.get(0)).setMemberIds(memberIds);
        ((TaskInfoFragment) fragments.get(0)).getMembers().setText(memberNames);
    }

    /**
     * Sets result 41 with the color and pin state, then calls finish(), which replaces it with
     * RESULT_OK carrying the same color and pin state.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = new Intent();
        intent.putExtra("color", this.color);
        intent.putExtra("isPinChkVisible", isTaskDone());
        setResult(41, intent);
        finish();
        return true;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int date) {
        month = month + 1;
        String taskMonth = month < 10 ? "0" + month : String.valueOf(month);
        String taskDate = date < 10 ? "0" + date : String.valueOf(date);

        ((TaskInfoFragment) fragments.get(0)).getDeadLine().setText(String.format(Locale.JAPANESE, "%d-%s-%s", year, taskMonth, taskDate));
        ((TaskInfoFragment) fragments.get(0)).getResetDeadline().setVisibility(View.VISIBLE);
        ((TaskInfoFragment) fragments.get(0)).getDeadlineArrow().setVisibility(View.GONE);
    }

    @Override
    public void displayTemplate() {
        ((TaskCheckListFragment) fragments.get(2)).displayTemplate();
    }

    /**
     * The pin needs the plan view's final size, so it is drawn on the first window focus after the
     * image is set.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (planSetted && initFlg) {
                drawBaseLineAndPin();
            }
            // Cleared on the first focus even when no plan is set, so later focus changes never
            // redraw the pin here.
            initFlg = false;
        }
    }

    @Override
    public void onMAMActivityResult(int requestCode, int resultCode, Intent data) {
        super.onMAMActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from any child screen are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Both plan branches switch to the change button before the returned data is checked.
        if (requestCode == RELATE_TO_TASK_INT) {
            binding.relatePlan.setVisibility(View.GONE);
            binding.changePlan.setVisibility(View.VISIBLE);
            Bundle bundle = data != null ? data.getExtras() : null;
            if (bundle != null &&
                    bundle.containsKey("plan_id") &&
                    bundle.containsKey("p_xPoint") &&
                    bundle.containsKey("p_yPoint")) {
                // The plan selection screen returns the coordinates as strings. A missing or empty
                // value leaves the current plan unchanged.
                String xPoint = bundle.getString("p_xPoint");
                String yPoint = bundle.getString("p_yPoint");
                String newPlanId = bundle.getString("plan_id");
                if (TextUtils.isEmpty(newPlanId) || xPoint == null || yPoint == null) {
                    return;
                }
                // planId is replaced before the coordinates are parsed.
                planId = newPlanId;
                try {
                    this.xPoint = Float.parseFloat(xPoint);
                    this.yPoint = Float.parseFloat(yPoint);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            (contentHeight / 3));
                    binding.planRootLayout.setPlanId(planId);
                    binding.planRootLayout.setLayoutParams(layoutParams);
                    // The link is saved only when the plan image is already on the device.
                    boolean isExists = loadPlanOriginImage();
                    if (isExists) {
                        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);
                        RLMTask rlmT = realmConfigurationUtils.getRLMTask("id", taskId);
                        viewModel.relatePlanToTask(taskId, planId, this.xPoint, this.yPoint, rlmT, null, null, null, null);
                        realmConfigurationUtils.closeRealm();
                    }
                    // The pin is redrawn 100 ms later, after the plan view has taken its new
                    // layout.
                    new Handler(Looper.getMainLooper()).postDelayed(this::drawBaseLineAndPin, 100);
                } catch (NumberFormatException e) {
                    // invalid coordinates are ignored
                }
            }
        } else if (requestCode == CHANGE_TASK_POSITION_INT) {
            binding.relatePlan.setVisibility(View.GONE);
            binding.changePlan.setVisibility(View.VISIBLE);
            Bundle bundle = data != null ? data.getExtras() : null;
            if (bundle != null) {
                String xPoint = bundle.getString("p_xPoint");
                String yPoint = bundle.getString("p_yPoint");
                if (TextUtils.isEmpty(planId) || xPoint == null || yPoint == null) {
                    return;
                }
                try {
                    this.xPoint = Float.parseFloat(xPoint);
                    this.yPoint = Float.parseFloat(yPoint);
                    RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);
                    List<RLMTask> rlmTasks = realmConfigurationUtils.getSubTasks(taskId);
                    for (RLMTask subTask : rlmTasks) {
                        realmConfigurationUtils.relatePlanToTask(subTask.getId(), planId, this.xPoint, this.yPoint);
                    }
                    RLMTask rlmTask = realmConfigurationUtils.getRLMTask("id", taskId);
                    if (rlmTask != null) {
                        RLMSubCompany rlmSubCompany = realmConfigurationUtils.getRLMSubCompany("id", (rlmTask.getSubCompanyId() == null) ? "" : rlmTask.getSubCompanyId());
                        RLMRoom rlmRoom = realmConfigurationUtils.getRLMRoom("id", (rlmTask.getRoomId() == null) ? "" : rlmTask.getRoomId());
                        RLMObject rlmObject = realmConfigurationUtils.getRLMObject("id", (rlmTask.getObjectId() == null) ? "" : rlmTask.getObjectId());
                        RLMProblem rlmProblem = realmConfigurationUtils.getRLMProblem("id", (rlmTask.getProblemId() == null) ? "" : rlmTask.getProblemId());
                        viewModel.relatePlanToTask(taskId, planId, this.xPoint, this.yPoint, rlmTask, rlmSubCompany, rlmRoom, rlmObject, rlmProblem);
                    }
                    // All Realm objects above are used before this close; none are kept
                    // afterwards.
                    realmConfigurationUtils.closeRealm();

                    new Handler(Looper.getMainLooper()).postDelayed(this::drawBaseLineAndPin, 100);
                } catch (NumberFormatException e) {
                    // invalid coordinates are ignored
                }
            }
        } else if (requestCode == SUB_TASK_LIST_REQUEST_CODE) {
            // Writes this task's id back into the tab classes' static fields after the sub-task
            // screen returns.
            setTaskId();
        } else if (requestCode == EDIT_TASK_CHECKLIST_REQUEST_CODE || requestCode == TASK_CHECKLIST_ITEM_REQUEST_CODE) {
            // Both checklist editing screens return here, and the checklist is reloaded through
            // the view model.
            viewModel.requestReloadCheckList();
        } else {
            // Any other result with RESULT_OK redraws the pin in case the task state or color
            // changed.
            drawBaseLineAndPin();
        }
    }

    /**
     * These are static fields, so this affects every instance of each tab class, not only this
     * screen's tabs.
     */
    private void setTaskId() {
        TaskInfoFragment.taskId = taskId;
        TaskCommentFragment.taskId = taskId;
        TaskCheckListFragment.taskId = taskId;
    }

    /**
     * Current plan link for the tabs. After release, getPlanId returns null and the coordinates
     * return -1.
     */
    public String getPlanId() {
        return planId;
    }

    public String getLayerId() {
        return layerId;
    }

    public float getxPoint() {
        return xPoint;
    }

    public float getyPoint() {
        return yPoint;
    }

    public String getXtoori() {
        return xtoori;
    }

    public String getYtoori() {
        return ytoori;
    }

    /**
     * Plain holder read by the comment tab through this activity.
     */
    public Integer getType() {
        return type;
    }

    /**
     * Stored as given, including null; nothing here reads the value except getType.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * An empty task id is reported as a deleted task (type 3) without a request. Otherwise the HUD
     * is shown and the PDF is fetched on the thread pool; either callback below dismisses the HUD.
     */
    private void shareTaskPDFView() {
        if (TextUtils.isEmpty(taskId)) {
            downloadTaskPDFFailure(3);
            return;
        }
        showHud();
        TaskPdfViewDownloadApi api = new TaskPdfViewDownloadApi(getApplicationContext(), taskId, planId, layerId, this);
        ThreadPoolManager.getInstance().execute(api);
    }

    /**
     * Error type 1 means the file is too large, 3 means the task was deleted, and every other
     * value is reported as a connection failure.
     */
    private void downloadTaskPDFFailure(int errorType) {
        String title = getResources().getString(R.string.shared_failure);
        String message;
        if (errorType == 1) {
            message = getResources().getString(R.string.alert_download_task_pdf_failure_file_large_message);
        } else if (errorType == 3) {
            message = getResources().getString(R.string.alert_download_task_pdf_failure_deleted_message);
        } else {
            message = getResources().getString(R.string.alert_download_task_pdf_failure_connect_message);
        }
        // The message is logged and the alert is posted to the UI thread, because the PDF
        // callbacks can call this method off the main thread.
        showLog(message);
        String okTitle = getResources().getString(R.string.com_return);
        runOnUiThread(() -> showAlert(title, message, okTitle, null, true));
    }

    @Override
    public void downloadPdfError(String taskId, int errorType) {
        runOnUiThread(this::dismissHud);
        downloadTaskPDFFailure(errorType);
    }

    @Override
    public void downloadPdfSuccessfully(String taskId, File pdfFile) {
        runOnUiThread(() -> {
            dismissHud();
            if (pdfFile.exists()) {
                startActivity(TaskSharePreviewActivity.newInstance(this, pdfFile));
            }
        });
    }

    /**
     * True when the screen was opened from an inspection.
     */
    public boolean isInspection() {
        return isFromInspection;
    }

    /**
     * Set before the screen closes so finish adds arg_reload to the result.
     */
    public void setDeleteTask(boolean deleteTask) {
        isDeleteTask = deleteTask;
    }

    @Override
    public void moveToEditTaskCheckList(String taskId) {
        Intent intent = new Intent(this, EditTaskChecklistActivity.class);
        intent.putExtra(EditTaskChecklistConstants.EXTRA_TASK_ID, taskId);
        startActivityForResult(intent, EDIT_TASK_CHECKLIST_REQUEST_CODE);
    }

    /**
     * Opens one checklist item.
     */
    @Override
    public void moveToSortTaskCheckList(TaskCheckListData data, boolean isVisibleCheckListValue) {
        Intent intent = TaskCheckListItemActivity.Companion.createIntent(this, data, taskId, isVisibleCheckListValue, isFromInspection);
        // A RESULT_OK from the item screen reloads the checklist through the view model.
        startActivityForResult(intent, TASK_CHECKLIST_ITEM_REQUEST_CODE);
    }

    @Override
    public void moveToPhotoDetail(PhotoDetailArgument argument) {
        startActivity(PhotoDetailActivity.Companion.createIntent(this, argument));
    }
}
