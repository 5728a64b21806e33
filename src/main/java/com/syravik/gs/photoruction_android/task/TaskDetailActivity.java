package com.syravik.gs.photoruction_android.task;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.LoginJudgeActivity;
import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.api_set.TaskPdfViewDownloadApi;
import com.syravik.gs.photoruction_android.camera.ThreadPoolManager;
import com.syravik.gs.photoruction_android.contract.PlanContract;
import com.syravik.gs.photoruction_android.databinding.ActivityTaskDetailBinding;
import com.syravik.gs.photoruction_android.eventBus.PlanDownloadEvent;
import com.syravik.gs.photoruction_android.item.CommentTemplateItem;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.pin_type.ColorPinType;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation;
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMNotice;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMObject;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMRoom;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMSubCompany;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.task.checklist.ScreenTransition;
import com.syravik.gs.photoruction_android.task.checklist.TaskCheckListFragment;
import com.syravik.gs.photoruction_android.task.checklist.edit.EditTaskChecklistActivity;
import com.syravik.gs.photoruction_android.task.information.TaskInfoFragment;
import com.syravik.gs.photoruction_android.task.memo.TaskCommentFragment;
import com.syravik.gs.photoruction_android.task.sub_task.TaskDetailViewModel;
import com.syravik.gs.photoruction_android.type.TaskType;
import com.syravik.gs.photoruction_android.ui.sub_task.SubTaskActivity;
import com.syravik.gs.photoruction_android.ui.task_checklist_detail.TaskCheckListData;
import com.syravik.gs.photoruction_android.ui.task_checklist_detail.TaskCheckListItemActivity;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.BitmapUtils;
import com.syravik.gs.photoruction_android.utils.FileUtils;
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.utils.UnitUtils;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;
import com.syravik.gs.photoruction_android.view.activity.ChartDetailActivity;
import com.syravik.gs.photoruction_android.view.activity.PlanDecisionActivity;
import com.syravik.gs.photoruction_android.view.activity.PlanSelectActivity;
import com.syravik.gs.photoruction_android.view.activity.TaskSharePreviewActivity;
import com.syravik.gs.photoruction_android.view.adapter.CommentTemplateAdapter;
import com.syravik.gs.photoruction_android.view.bottom_sheet.CategoryBottomSheetDialog;
import com.syravik.gs.photoruction_android.view.bottom_sheet.MembersBottomSheetDialog;
import com.syravik.gs.photoruction_android.view.fragment.CheckListTemplateDialogFragment;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.google.android.material.snackbar.Snackbar;
import com.microsoft.intune.mam.client.widget.MAMPopupWindow;

import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Task detail screen with info, comment and checklist tabs and an optional plan image that shows
 * the task's pin.
 */
public class TaskDetailActivity extends BaseActivity implements
        CategoryBottomSheetDialog.DecideCategoryListener,
        MembersBottomSheetDialog.DecideMembersListener,
        DatePickerDialog.OnDateSetListener,
        CheckListTemplateDialogFragment.TaskChecklistTemplateListener,
        PlanContract.PlanView,
        TaskPdfViewDownloadApi.TaskPdfViewDownloadListener,
        PlanMergeTileImageTask.PlanMergeTileImageTaskListener,
        TaskInfoFragment.TaskInfoFragmentListener,
        CommentTemplateAdapter.ClickCommentTemplateListener,
        ScreenTransition {

    /**
     * Request codes compared in onMAMActivityResult together with 0, 21 and 22. All of them must
     * stay distinct.
     */
    public static final int CHANGE_TASK_POSITION_INT = 30;
    public static final int FROM_PLAN_DETAIL_INT = 41;
    public static final int RELATE_TO_TASK_INT = 23;
    public static final String CHANGE_TASK_POSITION = "change_task_position";
    public static final String FROM_PLAN_DETAIL = "from_plan_detail";
    public static final String TASK_INFO = "task_info";
    public static final String TASK_COMMENTS = "task_comments";
    public static final String ARG_HIDE_OPEN_PROCESS = "arg_hide_open_process";
    public static final String TASK_CHECKLIST = "task_checklist";
    private static final int SUB_TASK_LIST_REQUEST_CODE = 0;
    public static final String ARG_CHART_CONTENT_ID = "chartContentId";
    public static final String IS_FROM_INSPECTION = "IS_FROM_INSPECTION";

    public static final String TAG = "TaskDetailActivity";
    public static final String ARG_FROM_CREATE_NEW_TASK = "arg_create_new_task";


    /**
     * Unboxed in onMAMCreate and in the options menu, so it is set on every path that does not
     * exit early.
     */
    private Boolean isSubTask;

    /**
     * Redraws the pin in its done or undone style. This happens only when a plan image is showing
     * and loaded.
     */
    @Override
    public void didChangeTaskState(boolean taskComplete) {
        if (binding.planImage.getVisibility() == View.VISIBLE && planSetted)
            drawBaseLineAndPin();
    }

    private ActivityTaskDetailBinding binding;





    private int xScreen;
    private int contentHeight;
    private PopupWindow popupWindow;
    private String taskId;
    private String planId;
    private float xPoint, yPoint;
    private String xtoori;
    private String ytoori;
    private Integer type;
    private String color;
    private PlanItem planItem;
    /**
     * Set only by loadOriginImage.
     */
    private boolean planSetted = false;
    private InputMethodManager imm;
    /**
     * Cleared on the first window focus.
     */
    private boolean initFlg = true;
    /**
     * Fixed order: 0 is the info tab, 1 is comments and 2 is the checklist. Every cast through
     * get() depends on this order.
     */
    private final List<Fragment> fragments = new ArrayList<>(3);
    private String layerId;
    private String chartId;
    private String chartContentId;
    private boolean isFromCreateNewTask;
    private boolean isFromInspection = false;

    private String taskTitle;
    private boolean isDeleteTask;
    private List<CommentTemplateItem> listCommentTemplate;
    private TaskDetailViewModel viewModel;
    private String archiveFlg;

    /**
     * Loads the task, picks the visible controls and wires the handlers.
     */
    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        showLog("#onCreate");
        binding = ActivityTaskDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(TaskDetailViewModel.class);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        xScreen = ((PhotoructionApplication) getApplicationContext()).getX_screen();
        contentHeight = ((PhotoructionApplication) getApplication()).getContent_height();
        taskId = getIntent().getStringExtra("task_id");
        planId = getIntent().getStringExtra("plan_id");
        chartId = getIntent().getStringExtra("CHART_ID");
        chartContentId = getIntent().getStringExtra(ARG_CHART_CONTENT_ID);
        isFromCreateNewTask = getIntent().getBooleanExtra(ARG_FROM_CREATE_NEW_TASK, false);
        isFromInspection = getIntent().getBooleanExtra(IS_FROM_INSPECTION, false);
        // Inspection tasks label the comment tab as an inspection record.
        binding.textTaskDetailMemo.setText(getResources().getString(isFromInspection? R.string.inspection_record : R.string.memo));

        RealmDefaultUtils archiveUtils = new RealmDefaultUtils(this);
        archiveFlg = archiveUtils.getArchiveFlg();
        archiveUtils.closeRealm();

        //get display data
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);

        // Stays NORMAL unless a chart content id is found.
        taskType = TaskType.NORMAL;

        realmConfigurationUtils.getInstance().executeTransaction(realm -> {
            //get Memo template
            AccountManager accountManager = new AccountManager(this);
            // Comment templates are limited to the user's current project. When there are none,
            // the list stays empty and the template button shows an alert instead of a popup.
            RealmResults<RLMNotice> listRlmNotices = realm.where(RLMNotice.class).equalTo("project_id", String.valueOf(accountManager.getUserProjectId())).findAll();

            listCommentTemplate = new ArrayList<>();

            if (listRlmNotices != null && listRlmNotices.size() > 0) {

                for (RLMNotice rlmNotice : listRlmNotices) {
                    CommentTemplateItem item = new CommentTemplateItem(rlmNotice);
                    listCommentTemplate.add(item);
                }
            }

            rlmTask = realm.where(RLMTask.class).equalTo("id", taskId).findFirst();
        });

        boolean isExit = true;

        // No synced task: fall back to the newest unsent record for this id, which covers a task
        // created offline. If neither exists, the task is treated as missing.
        if (rlmTask == null) {

            // Sorting descending and taking first() gives the newest unsent record, the same
            // record that ascending order with last() gives below.
            RLMUnsentTask rlmUnsentTask = realmConfigurationUtils.getInstance().where(RLMUnsentTask.class).equalTo("task_id", taskId).findAllSorted("created_at", Sort.DESCENDING).first(null);

            // With neither a synced nor an unsent record, the task no longer exists on this
            // device.
            if (rlmUnsentTask == null) {
                isExit = false;
            } else {
                layerId = rlmUnsentTask.getLayer_id();
                xPoint = rlmUnsentTask.getX_point();
                yPoint = rlmUnsentTask.getY_point();

                RLMTaskCategory rlmTaskCategory = realmConfigurationUtils.getRLMTaskCategory("id", rlmUnsentTask.getCategory_id());
                this.color = rlmTaskCategory != null ? rlmTaskCategory.getColor() : ColorPinType.RED.getColor();

                if (!TextUtils.isEmpty(rlmUnsentTask.getChartContentId())) {
                    taskType = TaskType.PROCESS;
                }

                isSubTask = (rlmUnsentTask.getParent_id() == null) ? false : true;
            }
        } else {

            // A synced task with any pending unsent DELETE record counts as gone, so the screen
            // falls back to the login judge screen instead of showing a task the user already
            // deleted.
            isSubTask = (rlmTask.getParent_id() == null) ? false : true;

            long count = realmConfigurationUtils.getInstance().where(RLMUnsentTask.class)
                    .equalTo("task_id", taskId)
                    .equalTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .findAll().size();

            // Position and category prefer the newest unsent edit over the synced values.
            if (count == 0) {

                RLMUnsentTask rlmUnsentTask = realmConfigurationUtils.getInstance().where(RLMUnsentTask.class)
                        .equalTo("task_id", taskId).findAllSorted("created_at").last(null);
                xPoint = (rlmUnsentTask != null) ? rlmUnsentTask.getX_point() : rlmTask.getX_point();
                yPoint = (rlmUnsentTask != null) ? rlmUnsentTask.getY_point() : rlmTask.getY_point();
                RLMTaskCategory rlmTaskCategory = realmConfigurationUtils.getRLMTaskCategory("id", (rlmUnsentTask != null) ? rlmUnsentTask.getCategory_id() : rlmTask.getCategory_id());
                this.color = rlmTaskCategory != null ? rlmTaskCategory.getColor() : ColorPinType.RED.getColor();

                // A task is a process task when its chart content id is non-empty.
                if (!TextUtils.isEmpty(rlmTask.getChartContentId())) {
                    taskType = TaskType.PROCESS;
                }

            } else {
                isExit = false;
            }
        }

        showLog("#isExit " + isExit);
        if (!isExit) {
            Intent intent = new Intent(this, LoginJudgeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            realmConfigurationUtils.closeRealm();
            return;
        } else {
            // For a synced task the layer and position are taken from the task record itself,
            // replacing the values read from the unsent record above. Only the category still
            // prefers the newest unsent record, so a recolored pin that has not been sent yet
            // keeps its new color.
            if (rlmTask != null) {
                layerId = rlmTask.getLayer_id();
                RLMUnsentTask rlmUnsentTask = realmConfigurationUtils.getInstance().where(RLMUnsentTask.class)
                        .equalTo("task_id", taskId)
                        .findAllSorted("created_at").last(null);
                RLMTaskCategory rlmTaskCategory = realmConfigurationUtils.getRLMTaskCategory("id", (rlmUnsentTask != null) ? rlmUnsentTask.getCategory_id() : rlmTask.getCategory_id());
                xPoint = rlmTask.getX_point();
                yPoint = rlmTask.getY_point();
                this.color = rlmTaskCategory.getColor();
            }
        }

        realmConfigurationUtils.closeRealm();
        buildFragmentsList();
        // The info tab is shown first. It is added without a tag, unlike the tab switches below.
        getSupportFragmentManager().beginTransaction().replace(R.id.task_detail_fragmentholder, fragments.get(0)).commit();

        // In an archived project ("1") a plan can never be linked or changed. The footer toggles
        // in the tab handlers are skipped too, so the comment and checklist footers keep the state
        // the layout gives them.
        if (archiveFlg.equals("1")) {
            binding.relatePlan.setVisibility(View.GONE);
            binding.changePlan.setVisibility(View.GONE);
        }
        
        //plan
        if (!TextUtils.isEmpty(planId)) {

            if (!archiveFlg.equals("1")) {
                binding.relatePlan.setVisibility(View.GONE);
                binding.changePlan.setVisibility(View.VISIBLE);
            }

            // The plan area takes a third of the content height. A content height of 1800 px gives
            // 600 px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (contentHeight / 3));
            binding.planRootLayout.setPlanId(planId);
            binding.planRootLayout.setLayoutParams(layoutParams);
            loadPlanOriginImage();
        }

        //process
        if (taskType == TaskType.PROCESS) {
            binding.relatePlan.setVisibility(View.GONE);
            binding.changePlan.setVisibility(View.GONE);
            binding.btnOpenProcess.setVisibility(View.VISIBLE);
        } else {
            binding.btnOpenProcess.setVisibility(View.GONE);
        }

        if (getIntent().getBooleanExtra(ARG_HIDE_OPEN_PROCESS, false)|| isFromCreateNewTask) {
            binding.relatePlan.setVisibility(View.GONE);
            binding.changePlan.setVisibility(View.GONE);
            binding.btnOpenProcess.setVisibility(View.GONE);
        }

        if(isSubTask){
            binding.relatePlan.setVisibility(View.GONE);
            binding.changePlan.setVisibility(View.GONE);
        }

        //toolbar action
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        binding.btnDownloadPlan.setOnClickListener(view -> downloadPlan());

        binding.btnOpenProcess.setOnClickListener(view -> {
            Intent intent = new Intent(this, ChartDetailActivity.class);
            intent.putExtra("FROM", "TASK_DETAIL");
            intent.putExtra("arg_from", "TaskDetailActivity");
            intent.putExtra("CHART_ID", chartId);
            intent.putExtra("chartContentId", chartContentId);
            startActivity(intent);
        });
        //plan select
        binding.relatePlan.setOnClickListener(view -> {
            Intent intent = new Intent(this, PlanSelectActivity.class);
            intent.putExtra("relate_to_task", "relate_to_task");
            intent.putExtra("category_id", ((TaskInfoFragment) fragments.get(0)).getCategoryId());
            // "done" tells the plan selection screen that the task is complete. It is sent only
            // when the state label equals the complete string.
            String divStr = ((TaskInfoFragment) fragments.get(0)).getTxtState().getText().toString();
            if (divStr.equals(getString(R.string.com_complete))) {
                intent.putExtra("done", "done");
            }
            startActivityForResult(intent, RELATE_TO_TASK_INT);
        });
        //plan change
        binding.changePlan.setOnClickListener(view -> {
            popupWindow = new MAMPopupWindow();
            @SuppressLint("InflateParams") View popupLayout = getLayoutInflater().inflate(R.layout.popup_plan_change, null);
            popupWindow.setContentView(popupLayout);
            String intentStr = getIntent().getStringExtra(FROM_PLAN_DETAIL);
            if (intentStr != null) {
                popupLayout.findViewById(R.id.popup_plan_change).setVisibility(View.GONE);
                popupLayout.findViewById(R.id.popup_release).setVisibility(View.GONE);
                popupLayout.findViewById(R.id.line1).setVisibility(View.GONE);
                popupLayout.findViewById(R.id.line2).setVisibility(View.GONE);
            }
            popupLayout.findViewById(R.id.popup_plan_change).setOnClickListener(v -> {
                Intent intent = new Intent(this, PlanSelectActivity.class);
                intent.putExtra("relate_to_task", "relate_to_task");
                intent.putExtra("category_id", ((TaskInfoFragment) fragments.get(0)).getCategoryId());
                String divStr = ((TaskInfoFragment) fragments.get(0)).getTxtState().getText().toString();
                if (divStr.equals(getString(R.string.com_complete))) {
                    intent.putExtra("done", "done");
                }
                startActivityForResult(intent, RELATE_TO_TASK_INT);
                // The popup stays open for 200 ms after the tap while the next screen starts.
                new Handler().postDelayed(() -> popupWindow.dismiss(), 200);
            });
            popupLayout.findViewById(R.id.popup_position_change).setOnClickListener(v -> {
                // Moving the pin needs the plan image on the device. While the download prompt is
                // shown, a tap only offers to download. While a download is running, the button is
                // hidden and the tap does nothing.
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
                    Intent intent = new Intent(this, PlanDecisionActivity.class);
                    intent.putExtra(CHANGE_TASK_POSITION, CHANGE_TASK_POSITION);
                    Bundle bundle = new Bundle();
                    bundle.putString("plan_id", planId);
                    bundle.putFloat("p_xPoint", xPoint);
                    bundle.putFloat("p_yPoint", yPoint);
                    bundle.putString("category_id", ((TaskInfoFragment) fragments.get(0)).getCategoryId());
                    String divStr = ((TaskInfoFragment) fragments.get(0)).getTxtState().getText().toString();
                    if (divStr.equals(getString(R.string.com_complete))) {
                        bundle.putString("done", "done");
                    }
                    intent.putExtras(bundle);
                    startActivityForResult(intent, CHANGE_TASK_POSITION_INT);
                }
                new Handler().postDelayed(() -> popupWindow.dismiss(), 200);
            });
            popupLayout.findViewById(R.id.popup_release).setOnClickListener(v -> {
                binding.changePlan.setVisibility(View.GONE);
                binding.relatePlan.setVisibility(View.VISIBLE);
                binding.planImage.taskPinCancel();
                binding.planImage.clearPin();
                binding.txtDownloadPlan.setVisibility(View.GONE);
                binding.btnDownloadPlan.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                binding.planImage.setVisibility(View.GONE);
                // -1 marks "no position". The view model is given an empty plan id to unlink the
                // plan, and the plan area shrinks to a 70dp strip that only holds the relate
                // button.
                xPoint = -1;
                yPoint = -1;

                RealmConfigurationUtils unRelateUtils = new RealmConfigurationUtils(this);
                RLMTask rlmT = unRelateUtils.getRLMTask("id",taskId);
                // An empty plan id unlinks the plan from the task.
                viewModel.relatePlanToTask(taskId,"",xPoint,yPoint,rlmT,null,null,null,null);
                unRelateUtils.closeRealm();
                int margin = UnitUtils.getPixelFromDp(this,70);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, margin
                );
                binding.planRootLayout.setLayoutParams(params);
                popupWindow.dismiss();
            });
            popupWindow.setWidth(((PhotoructionApplication) getApplication()).getX_screen() / 2);

            // When opened from plan detail, plan change and release are hidden along with their
            // separators. Only position change is left, which needs one 48dp row instead of the
            // 146dp used for all three.
            if (getIntent().getStringExtra(FROM_PLAN_DETAIL) != null) {
                popupWindow.setHeight(UnitUtils.getPixelFromDp(this, 48));
            } else {
                popupWindow.setHeight(UnitUtils.getPixelFromDp(this, 146));
            }

            popupWindow.setFocusable(true);
            popupWindow.setElevation(UnitUtils.getPixelFromDp(this, 4));
            popupLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // The popup layout has not been laid out yet, so getWidth() is 0 and xOff is minus the
            // measured width. The extra 80 px moves the popup further left of the change button.
            int xOff = -(popupLayout.getMeasuredWidth() - popupLayout.getWidth());
            popupWindow.showAsDropDown(binding.changePlan, (xOff - 80), 0);
        });
        //info
        binding.taskDetailInfo.setOnClickListener(view -> {
            getSupportFragmentManager().beginTransaction().replace(R.id.task_detail_fragmentholder, fragments.get(0), TASK_INFO).commit();
            activeTab(binding.taskDetailInfo, binding.barTaskDetailInfo, binding.textTaskDetailInfo);
            inactiveTab(binding.taskDetailMemo, binding.barTaskDetailMemo, binding.textTaskDetailMemo);
            inactiveTab(binding.taskDetailCheck, binding.barTaskDetailCheck, binding.textTaskDetailCheck);
            if (!archiveFlg.equals("1")) {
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
            if (!archiveFlg.equals("1")) {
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

            if (!archiveFlg.equals("1")) {
                binding.taskCommentFooter.setVisibility(View.GONE);
                binding.taskChecklistFooter.setVisibility(View.VISIBLE);
            }
        });
        //memo add
        binding.commentRegister.setOnClickListener(view -> {
            String content = binding.newComment.getText().toString();
            ((TaskCommentFragment) fragments.get(1)).addComment(content);

            getImm().hideSoftInputFromWindow(binding.commentRegister.getWindowToken(), 0);
            // The comment box is cleared after the text is handed to the comment fragment.
            binding.newComment.setText("");
        });
        //memo template
        binding.addCommentTemplate.setOnClickListener(view -> {

            // An empty template list shows the empty-notice alert instead of a popup.
            if (listCommentTemplate.size() > 0) {

                //call popup comment template

                View popupLayout = getLayoutInflater().inflate(R.layout.popup_comment_template, null);

                // The popup is created with densityDpi as its height, but the size is set again
                // below: width 3/4 of the screen width and height 9/16 of it. A 1080 px screen
                // gives 810 x 607.
                PopupWindow popUpComment = new MAMPopupWindow(popupLayout,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        popupLayout.getContext().getResources().getDisplayMetrics().densityDpi,
                        true);

                RecyclerView recyclerViewCmtTemplate = popupLayout.findViewById(R.id.recycler_cmt_template);
                CommentTemplateAdapter adapter = new CommentTemplateAdapter(this, listCommentTemplate, this);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, linearLayoutManager.getOrientation());

                recyclerViewCmtTemplate.setLayoutManager(linearLayoutManager);
                recyclerViewCmtTemplate.addItemDecoration(dividerItemDecoration);
                recyclerViewCmtTemplate.setAdapter(adapter);

                //layout params
                popUpComment.setWidth((((PhotoructionApplication) getApplication())
                        .getX_screen() * 3) / 4);

                popUpComment.setHeight((((PhotoructionApplication) getApplication())
                        .getX_screen() * 9) / 16);

                popUpComment.setFocusable(true);
                popUpComment.setElevation(UnitUtils.getPixelFromDp(this, 4));
                popupLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                PopupWindowCompat.showAsDropDown(popUpComment, binding.taskCommentFooter, 0, 0, Gravity.CENTER);


            } else {

                String message = getString(R.string.empty_task_notice_message);
                String title = getString(R.string.empty_task_notice_title);
                String textButton = getString(R.string.com_dialog_ok);

                AlertDialog
                        .Builder builder = new AlertDialog.Builder(this)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(textButton, null);
                builder.show();
            }


        });
        //photo add
        binding.addCommentPhoto.setOnClickListener(view -> ((TaskCommentFragment) fragments.get(1)).addCommentPhoto());
        //check register
        binding.checklistRegister.setEnabled(false);
        // The checklist register button is enabled only while the input is non-empty.
        binding.newChecklist.addTextChangedListener(new TextWatcher() {
            // Unused TextWatcher callback.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Unused TextWatcher callback.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Re-checked after every edit.
            @Override
            public void afterTextChanged(Editable editable) {
                binding.checklistRegister.setEnabled(editable.length() > 0);
            }
        });
        binding.checklistRegister.setOnClickListener(view -> {
            String checklist = binding.newChecklist.getText().toString();
            ((TaskCheckListFragment) fragments.get(2)).addChecklist(checklist);
            getImm().hideSoftInputFromWindow(binding.checklistRegister.getWindowToken(), 0);
            binding.newChecklist.setText("");
        });
    }

    /**
     * Assigned inside the Realm transaction in onMAMCreate.
     */
    private RLMTask rlmTask;
    private TaskType taskType;


    /**
     * Shows the comment fragment's empty message.
     */
    public void displayNoCommentMessage() {
        ((TaskCommentFragment) fragments.get(1)).getNoComments().setVisibility(View.VISIBLE);
    }

    /**
     * Menu with share and child task entries.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_detail, menu);
        return true;
    }

    /**
     * Sub-tasks cannot have their own child tasks, so the menu entry is hidden for them.
     */
    public boolean onMAMPrepareOptionsMenu(Menu menu){
        MenuItem item = menu.findItem(R.id.child_task);
        if(isSubTask){
            item.setVisible(false);
        }
        return super.onMAMPrepareOptionsMenu(menu);
    }


    /**
     * Share and child task are handled here. Anything else returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share:
                if (!sharerable()) {
                    Snackbar.make(binding.coordinator, getString(R.string.alert_not_sync_share), Snackbar.LENGTH_SHORT).show();
                    return true;
                }

                // Sharing asks for confirmation first. The PDF is fetched only after the user
                // agrees.
                createDialog(getResources().getString(R.string.alert_share_task_pdf_title), "", getResources().getString(R.string.do_share),
                        (dialog, i) -> {
                            dialog.dismiss();
                            shareTaskPDFView();
                        }, getResources().getString(R.string.com_cancel),
                        (dialog, i) -> {

                        }, true);
                return true;
            case R.id.child_task:
                // The parent task's plan position is passed on to the sub-task screen.
                Intent intent = new Intent(this, SubTaskActivity.class);
                intent.putExtra("parent_task",
                        new TaskParcel(taskId, planId, layerId, xPoint, yPoint));
                startActivityForResult(intent, SUB_TASK_LIST_REQUEST_CODE);
                return true;
            default:
                return false;
        }
    }

    /**
     * Only tasks stored as synced RLMTask records can be shared. A task that exists only as an
     * unsent record shows the not-synced message instead.
     */
    private boolean sharerable() {
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);
        boolean shareable =
                realmConfigurationUtils.getInstance().where(RLMTask.class).equalTo("id", taskId).findAll().size() > 0;
        return shareable;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, and unregistered again in onStop.
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters from EventBus, matching onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        showLog("#onStop");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the result before the activity closes.
     */
    @Override
    public void finish() {
        // The result is always RESULT_OK. The task id is added only for process tasks.
        Intent intent = new Intent();
        if (taskType == TaskType.PROCESS) {
            intent.putExtra("taskId", taskId);
        }
        // The early exit in onMAMCreate calls finish() before buildFragmentsList runs, so the list
        // can be empty here and must not be indexed.
        if (fragments.size() > 0) {
            TaskInfoFragment taskInfoFragment = ((TaskInfoFragment) fragments.get(0));
            String originColor = taskInfoFragment.mOriginColor;
            String newColor = color;
            boolean check = taskInfoFragment.getTaskStateSwitch().isChecked();

            boolean colorChange = !TextUtils.isEmpty(newColor) && !TextUtils.isEmpty(originColor) && !newColor.equals(originColor);

            // The caller is asked to reload when the task was deleted, was just created, had its
            // done switch flipped, or changed color. A color change only counts when both colors
            // are non-empty and differ.
            if (isDeleteTask || isFromCreateNewTask || (taskInfoFragment.mOriginStatus != check) || colorChange) {
                intent.putExtra("arg_reload", true);
            }
        }

        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    /**
     * Returns true only when the merged plan image already exists on the device. With an empty
     * plan id or no PlanItem it returns false and changes nothing.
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
                double ratio = FileUtils.getImageSize(origin).getRatio();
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
     * ratio is width over height. When the image touches the screen sides it fills the width: a
     * width of 1080 with ratio 1.5 gives a height of 720. Otherwise it fills the height: a height
     * of 600 with ratio 1.5 gives a width of 900.
     */
    private void loadOriginImage(File origin, double ratio, int x, int y) {
        if (origin.exists()) {
            binding.planImage.setVisibility(View.VISIBLE);
            boolean side = BitmapUtils.checkTouchSideOfDisplay(this, ratio);
            if (side) {
                RelativeLayout.LayoutParams lp1 =
                        new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                (int) (x / ratio)
                        );
                lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
                binding.planImage.setLayoutParams(lp1);
                binding.planImage.setImage(ImageSource.uri(origin.toString()));
            } else {
                RelativeLayout.LayoutParams lp2 =
                        new RelativeLayout.LayoutParams(
                                (int) (y * ratio),
                                RelativeLayout.LayoutParams.MATCH_PARENT
                        );
                lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
                binding.planImage.setLayoutParams(lp2);
                binding.planImage.setImage(ImageSource.uri(origin.toString()));
            }
            // planSetted gates every later pin redraw, so it must follow whether the image was
            // actually loaded.
            planSetted = true;
        } else {
            binding.planImage.setVisibility(View.GONE);
            planSetted = false;
        }
    }

    /**
     * Reads the done state from the info tab's label.
     */
    private boolean isTaskDone() {
        String divStr = ((TaskInfoFragment) fragments.get(0)).getTxtState().getText().toString();
        return divStr.equals(getString(R.string.com_complete));
    }

    /**
     * The pin is drawn only when the info tab's state label reads exactly the complete or
     * incomplete string. Any other text draws nothing, so the label text is what decides here.
     */
    private void drawBaseLineAndPin() {
        String divStr = ((TaskInfoFragment) fragments.get(0)).getTxtState().getText().toString();
        if (divStr.equals(getString(R.string.com_complete))) {
            binding.planRootLayout.drawBaseLineAndPin(taskId, planId, xPoint, yPoint, xScreen, color, true);
        } else if (divStr.equals(getString(R.string.com_incomplete))) {
            binding.planRootLayout.drawBaseLineAndPin(taskId, planId, xPoint, yPoint, xScreen, color, false);
        }
    }

    /**
     * Fragments are added in tab order, and the task id is set before any of them is attached.
     */
    private void buildFragmentsList() {
        TaskInfoFragment taskInfoFragment = TaskInfoFragment.newInstance(this);
        TaskCommentFragment taskCommentFragment = TaskCommentFragment.newInstance();
        TaskCheckListFragment taskCheckListFragment = TaskCheckListFragment.newInstance();

        setTaskId();

        fragments.add(taskInfoFragment);
        fragments.add(taskCommentFragment);
        fragments.add(taskCheckListFragment);
    }

    /**
     * When neither the merged image nor the local zip exists, the plan is downloaded. Otherwise
     * the image is built from what is local. If a download for this plan is already running, only
     * the progress view is shown.
     */
    public void downloadPlan() {
        if (!PlanDownloadManager.getInstance().isDownloading(planId, 2)) {
            planItem = PlanItem.newInstance(this, planId);
            if (planItem != null) {
                showDownloadPlanProgress();
                PlanItem.PlanZipState state = planItem.getLocalZipState(this);
                PlanDownloadManager downloadManager = PlanDownloadManager.getInstance();
                AccountManager accountManager = new AccountManager(this);
                boolean isExists = planItem.bigImageFile(this, accountManager).exists();
                if (!isExists && state == PlanItem.PlanZipState.LOCAL_ZIP_NOT_EXIST) {
                    // An offline-created task can still reach here; the download uses the plan id
                    // passed in.
                    downloadManager.download(planItem, 6);
                } else {
                    showTaskDetail(planItem);
                }
            }
        } else {
            showDownloadPlanProgress();
        }

    }

    /**
     * When the image is missing, tiles are merged on the thread pool. The merge callback calls
     * back into this method on the UI thread, so the image is shown once the file exists.
     */
    private void showTaskDetail(PlanItem planItem) {
        AccountManager accountManager = new AccountManager(this);
        boolean isExists = planItem.bigImageFile(this, accountManager).exists();
        if (!isExists) {
            // The tile merge runs off the UI thread.
            ThreadPoolManager.getInstance().execute(new PlanMergeTileImageTask(getApplicationContext(), planItem, this));
        } else {
            drawBaseLineAndPin();
            loadPlanOriginImage();
        }
    }

    /**
     * Nothing to do when the merge starts.
     */
    @Override
    public void didBeginMergePlanTileImage(PlanItem planItem) {
    }

    /**
     * Always re-enters showTaskDetail, whatever the result.
     */
    @Override
    public void didFinishMergePlanTileTask(PlanItem planItem, @Nullable File destFile, @Nullable Error error) {
        // The result is handled on the UI thread.
        runOnUiThread(() -> showTaskDetail(planItem));
    }

    /**
     * Events arrive only between onStart and onStop, while this screen is registered. MAIN_ORDERED
     * queues them on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(PlanDownloadEvent.PlanDownloadImageEvent event) {
        // Events for other plans are ignored.
        if (!event.getPlanId().equals(planId)) {
            return;
        }

        // A null error means the image download succeeded.
        if (event.getError() == null) {
            didLoadImageSuccess();
        } else {
            // A failed image download restores the download prompt.
            didLoadImageFailure(event.getError());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(PlanDownloadEvent.PlanDownloadZipEvent event) {
        // Zip events are ignored until the download has finished, and events for other plans are
        // ignored as well.
        if (!(event.isFinish() && event.getPlanId().equals(planItem.getId()))) {
            return;
        }

        if (event.getError() == null) {
            showTaskDetail(planItem);
        } else {
            // A failed zip download restores the download prompt.
            didLoadImageFailure(event.getError());
        }
    }

    /**
     * No action is taken for this error callback.
     */
    @Override
    public void onError(Throwable e) {

    }

    /**
     * No action is taken for this success callback.
     */
    @Override
    public void onSuccess(ResponseBody responseBody) {

    }

    /**
     * Sets the toolbar title directly.
     */
    public void setTitle(String text) {
        binding.toolbar.setTitle(text);
    }

    /**
     * The download prompt text changes to the downloading title.
     */
    private void showDownloadPlanProgress() {
        binding.txtDownloadPlan.setText(getString(R.string.alert_downloading_plan_title));
        // The download button is hidden while the progress bar shows.
        binding.btnDownloadPlan.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the download prompt once the image has arrived.
     */
    private void didLoadImageSuccess() {
        binding.progressBar.setVisibility(View.GONE);
        binding.txtDownloadPlan.setVisibility(View.GONE);
        loadPlanOriginImage();
        // The pin is drawn 100 ms after the image is loaded, once the plan view has its new size.
        new Handler().postDelayed(this::drawBaseLineAndPin, 100);
    }

    /**
     * Restores the download button and prompt so the user can retry.
     */
    private void didLoadImageFailure(Throwable throwable) {
        binding.progressBar.setVisibility(View.GONE);
        binding.btnDownloadPlan.setVisibility(View.VISIBLE);
        binding.txtDownloadPlan.setVisibility(View.VISIBLE);
        binding.txtDownloadPlan.setText(R.string.download_plan);
        throwable.printStackTrace();
    }

    /**
     * Styles a tab as active.
     */
    private void activeTab(LinearLayout ll, View bar, TextView text) {
        ll.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        bar.setVisibility(View.VISIBLE);
        text.setTextColor(ContextCompat.getColor(this, R.color.old_black));
        text.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Inactive tabs are whitesmoke and gray, and their bar stays INVISIBLE so it keeps its space.
     */
    private void inactiveTab(LinearLayout ll, View bar, TextView text) {
        ll.setBackgroundColor(ContextCompat.getColor(this, R.color.whitesmoke));
        bar.setVisibility(View.INVISIBLE);
        text.setTextColor(ContextCompat.getColor(this, R.color.old_gray));
        text.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Shared with the fragments to hide the keyboard.
     */
    public InputMethodManager getImm() {
        return imm;
    }

    /**
     * The new color updates the category chip, is kept for the pin and for the reload check in
     * finish(), and redraws the pin.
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

    @Override
    public void decideMembers(String memberInfo, String memberIds, String memberNames) {
        ((TaskInfoFragment) fragments.get(0)).setMemberInfo(memberInfo);
        ((TaskInfoFragment) fragments.get(0)).setMemberIds(memberIds);
        ((TaskInfoFragment) fragments.get(0)).getMembers().setText(memberNames);
    }

    /**
     * Member ids come from the info fragment.
     */
    public String getMemberIds() {
        return ((TaskInfoFragment) fragments.get(0)).getMemberIds();
    }

    /**
     * This sets result 41 with the color and pin state, then calls finish().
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

    /**
     * month arrives zero-based. A month index of 2 becomes "03", and a day of 5 becomes "05",
     * giving a deadline text of the form year-03-05.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int date) {
        month = month + 1;
        @SuppressLint("DefaultLocale") String taskMonth = month < 10 ? "0" + month : String.valueOf(month);
        // Day and month are zero-padded to two digits.
        @SuppressLint("DefaultLocale") String taskDate = date < 10 ? "0" + date : String.valueOf(date);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, date);

        ((TaskInfoFragment) fragments.get(0)).getDeadLine().setText(String.format(Locale.JAPANESE, "%d-%s-%s", year, taskMonth, taskDate));
        ((TaskInfoFragment) fragments.get(0)).getResetDeadline().setVisibility(View.VISIBLE);
        ((TaskInfoFragment) fragments.get(0)).getDeadlineArrow().setVisibility(View.GONE);
    }

    /**
     * Forwards to the checklist fragment.
     */
    @Override
    public void displayTemplate() {
        ((TaskCheckListFragment) fragments.get(2)).displayTemplate();
    }

    /**
     * The pin needs the plan view's final size, so it is drawn on the first window focus after the
     * image is set. initFlg is cleared on the first focus either way, so later focus changes do
     * not redraw.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only a gained focus counts here.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (planSetted && initFlg) {
                binding.detectableKeyboardLayout.setListener(open -> {

                });
                drawBaseLineAndPin();
            }
            initFlg = false;
        }
    }

    @Override
    public void onMAMActivityResult(int requestCode, int resultCode, Intent data) {
        super.onMAMActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from any child screen are ignored, including the checklist
        // edit and sort screens.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == RELATE_TO_TASK_INT) {
            binding.relatePlan.setVisibility(View.GONE);
            binding.changePlan.setVisibility(View.VISIBLE);
            Bundle bundle = data.getExtras();
            if (bundle != null &&
                    bundle.containsKey("plan_id") &&
                    bundle.containsKey("p_xPoint") &&
                    bundle.containsKey("p_yPoint")) {
                // The plan selection screen returns the coordinates as strings. A missing or empty
                // value leaves the current plan unchanged, and an unparsable one is dropped by the
                // catch below.
                String xPoint = bundle.getString("p_xPoint");
                String yPoint = bundle.getString("p_yPoint");
                planId = bundle.getString("plan_id");
                if (TextUtils.isEmpty(planId) || xPoint == null || yPoint == null) {
                    // An empty plan id or missing coordinates end the handling here.
                    return;
                }
                try {
                    this.xPoint = Float.parseFloat(xPoint);
                    this.yPoint = Float.parseFloat(yPoint);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            (contentHeight / 3));
                    binding.planRootLayout.setPlanId(planId);
                    binding.planRootLayout.setLayoutParams(layoutParams);
                    // The link is saved only when the plan image is already on the device. If it
                    // is not, the screen shows the plan with a download prompt, but nothing is
                    // written.
                    boolean isExists = loadPlanOriginImage();
                    if (isExists) {
                        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);

                        RLMTask rlmT = realmConfigurationUtils.getRLMTask("id",taskId);
                        viewModel.relatePlanToTask(taskId,planId,this.xPoint,this.yPoint,rlmT,null,null,null,null);
                        realmConfigurationUtils.closeRealm();
                    }

                    // The pin is drawn 100 ms later, after the new layout params have been applied
                    // to the plan views.
                    new Handler().postDelayed(this::drawBaseLineAndPin, 100);
                } catch (Exception e) {
                    // invalid coordinates are ignored
                }
            }
        } else if (requestCode == CHANGE_TASK_POSITION_INT) {
            binding.relatePlan.setVisibility(View.GONE);
            binding.changePlan.setVisibility(View.VISIBLE);
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String xPoint = bundle.getString("p_xPoint");
                String yPoint = bundle.getString("p_yPoint");
                if (TextUtils.isEmpty(planId) || xPoint == null || yPoint == null) {
                    return;
                }
                try {
                    // Coordinates that fail to parse leave the position unchanged.
                    this.xPoint = Float.parseFloat(xPoint);
                    this.yPoint = Float.parseFloat(yPoint);
                    RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);
                    // Sub-tasks are moved to the same plan point as their parent before the parent
                    // itself is saved.
                    List<RLMTask> rlmTasks = realmConfigurationUtils.getSubTasks(taskId);
                    for (RLMTask subTask : rlmTasks){
                        realmConfigurationUtils.relatePlanToTask(subTask.getId(),planId,this.xPoint,this.yPoint);
                    }
                    RLMTask rlmTask = realmConfigurationUtils.getRLMTask("id",taskId);
                    // A null related id is looked up as "" so each lookup gets a string.
                    RLMSubCompany rlmSubCompany = realmConfigurationUtils.getRLMSubCompany("id",(rlmTask.getSubCompanyId() == null)? "" : rlmTask.getSubCompanyId());
                    // A null room id is looked up as "".
                    RLMRoom rlmRoom = realmConfigurationUtils.getRLMRoom("id",(rlmTask.getRoomId() == null) ? "" : rlmTask.getRoomId());
                    // A null object id is looked up as "".
                    RLMObject rlmObject = realmConfigurationUtils.getRLMObject("id",(rlmTask.getObjectId() == null)? "" : rlmTask.getObjectId());
                    // A null problem id is looked up as "".
                    RLMProblem rlmProblem = realmConfigurationUtils.getRLMProblem("id",(rlmTask.getProblemId() != null )? rlmTask.getProblemId() : "");

                    viewModel.relatePlanToTask(taskId,planId,this.xPoint,this.yPoint,rlmTask,rlmSubCompany,rlmRoom,rlmObject,rlmProblem);
                    realmConfigurationUtils.closeRealm();

                    new Handler().postDelayed(this::drawBaseLineAndPin, 100);
                } catch (Exception e) {
                    // invalid coordinates are ignored
                }
            }
        } else if (requestCode == SUB_TASK_LIST_REQUEST_CODE) {
            // The task ids are static fields shared by every fragment instance. Another task
            // screen opened from the sub-task list may have overwritten them, so this task's id is
            // set again on return.
            setTaskId();
        } else if ( requestCode == 22 || requestCode == 21) {
            //viewモデルへリクエストを投げる
            viewModel.requestReloadCheckList();
        } else {
            // Any other result with RESULT_OK, such as the one from ChartDetailActivity, redraws
            // the pin in case the task state or color changed.
            drawBaseLineAndPin();
        }
    }

    /**
     * Must run before the fragments are shown, because they read their task id from these static
     * fields rather than from arguments.
     */
    private void setTaskId() {
        TaskInfoFragment.taskId = taskId;
        TaskCommentFragment.taskId = taskId;
        TaskCheckListFragment.taskId = taskId;
    }

    /**
     * Indices follow the tab order described at the field.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Can change after a plan is related on return from plan selection.
     */
    public String getPlanId() {
        return planId;
    }

    /**
     * -1 after the plan is unlinked.
     */
    public float getxPoint() {
        return xPoint;
    }

    public float getyPoint() {
        return yPoint;
    }

    /**
     * Plain holder read by other screens through this activity.
     */
    public String getXtoori() {
        return xtoori;
    }

    public void setXtoori(String xtoori) {
        this.xtoori = xtoori;
    }

    /**
     * Plain holder read by other screens through this activity.
     */
    public String getYtoori() {
        return ytoori;
    }

    public void setYtoori(String ytoori) {
        this.ytoori = ytoori;
    }

    /**
     * Plain holder read by other screens through this activity.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * True only while the plan image is loaded.
     */
    public boolean isPlanSetted() {
        return planSetted;
    }

    private void shareTaskPDFView() {
        // An empty task id is reported as a deleted task without contacting the server.
        if (TextUtils.isEmpty(taskId)) {
            downloadTaskPDFFailure(3);
            return;
        }
        // The progress indicator stays up until one of the download callbacks runs.
        showHud();
        TaskPdfViewDownloadApi api = new TaskPdfViewDownloadApi(getApplicationContext(), taskId, planId, layerId, this);
        // The PDF download runs on the thread pool.
        ThreadPoolManager.getInstance().execute(api);
    }

    /**
     * Error type 1 means the file is too large, 3 means the task was deleted, and every other
     * value is reported as a connection failure. The alert is posted to the UI thread because this
     * can run from the download callback.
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

        showLog(message);
        String okTitle = getResources().getString(R.string.com_return);
        // The alert is shown on the UI thread.
        runOnUiThread(() -> showAlert(title, message, okTitle, null, true));
    }

    @Override
    public void downloadPdfError(String taskId, int errorType) {
        // The progress indicator is dismissed before the error alert is shown.
        dismissHud();
        // The error type picks the alert message.
        downloadTaskPDFFailure(errorType);
    }

    @Override
    public void downloadPdfSuccessfully(String taskId, File pdfFile) {
        // The progress indicator is dismissed before the preview opens.
        dismissHud();
        // The preview opens only if the downloaded file is present.
        if (pdfFile.exists()) {
            // The preview screen receives the downloaded file.
            startActivity(TaskSharePreviewActivity.newInstance(this, pdfFile));
        }
    }

    /**
     * True when the screen was opened with IS_FROM_INSPECTION.
     */
    public boolean isInspection() {
        return isFromInspection;
    }

    /**
     * Marks the task as deleted so finish() asks the caller to reload.
     */
    public void setDeleteTask(boolean deleteTask) {
        isDeleteTask = deleteTask;
    }

    /**
     * The template text is appended to the comment, with one space in between unless the field is
     * empty. The cursor then moves to the end.
     */
    @Override
    public void onClick(String valueNotice) {
        binding.newComment.setText(binding.newComment.getText().toString()
                .concat(binding.newComment.getText().toString().isEmpty() ? "" : " ")
                .concat(valueNotice));
        // The cursor is placed at the end of the text.
        binding.newComment.setSelection(binding.newComment.getText().length());
    }

    /**
     * Opens the checklist editor for the given task.
     */
    @Override
    public void moveToEditTaskCheckList(String task_id) {
        Intent intent = new Intent(TaskDetailActivity.this, EditTaskChecklistActivity.class);
        intent.putExtra("task_id",task_id);
        // Request code 22 is handled in onMAMActivityResult as a checklist reload.
        startActivityForResult(intent,22);
    }

    /**
     * Opens the checklist sort screen.
     */
    @Override
    public void moveToSortTaskCheckList(TaskCheckListData data) {
        Intent intent = new Intent(TaskDetailActivity.this, TaskCheckListItemActivity.class);
        intent.putExtra("task_checklist_data",data);
        // Request code 21 is handled in onMAMActivityResult as a checklist reload.
        startActivityForResult(intent,21);
    }
}
