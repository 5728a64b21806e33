/*
 * Shows the top-level tasks of one plan layer, or of one chart, as a selectable list, and lets the
 * user open, delete or share them as a PDF. onResume reads the intent and rebuilds planTaskItems
 * from Realm through one of two loaders: createTaskItem for plan mode and executeQueryDatabase for
 * chart mode. Each loader merges synced RLMTask rows with pending RLMUnsentTask records. Deletion
 * runs in one Realm transaction that removes local rows and queues DELETE records. Sharing hands
 * the selected ids to TaskPdfViewDownloadApi on a worker pool, and that API reports back through
 * the listener callbacks. isChangeData collects whether anything changed so the close button can
 * ask the caller to reload.
 */
package com.syravik.gs.photoruction_android.ui.task_list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.api_set.TaskPdfViewDownloadApi;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.databinding.ActivityTaskListBinding;
import com.syravik.gs.photoruction_android.eventBus.TaskUpdateIdEvent;
import com.syravik.gs.photoruction_android.extension.ListExtensionKt;
import com.syravik.gs.photoruction_android.item.PlanTaskItem;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation;
import com.syravik.gs.photoruction_android.ui.picture.ThreadPoolManager;
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivity;
import com.syravik.gs.photoruction_android.ui.task_list.view.TaskItemListView;
import com.syravik.gs.photoruction_android.ui.task_share_preview.TaskSharePreviewActivity;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * Serves as the adapter listener for row taps and selection changes, and as the PDF download
 * listener, so all of these callbacks arrive on this instance.
 */
public class TaskListActivity extends BaseActivity implements TaskItemListView.PlanTaskListAdapterListener, TaskPdfViewDownloadApi.TaskPdfViewDownloadListener {

    ActivityTaskListBinding binding;
    /**
     * Rebuilt from scratch on every load, then replaced by a ranked copy. The TaskUpdateIdEvent
     * handler edits these same objects in place.
     */
    ArrayList<PlanTaskItem> planTaskItems;

    private String layerId;
    private String planId;
    TaskListViewModel viewModel;

    /**
     * Holds the ARG_FROM extra. It picks the loader in onResume and decides how the list is
     * refreshed after a deletion.
     */
    private String fromActivity;
    /**
     * Set only in chart mode. It is forwarded to task detail as CHART_ID, so in plan mode that
     * extra is null.
     */
    private String chartId;

    private boolean isInspection; // 点検一覧フラグ

    /**
     * Becomes true when task detail reports arg_reload or when a chart-mode deletion runs. Only
     * the close button turns it into a RESULT_OK carrying arg_reload.
     */
    private boolean isChangeData;
    /**
     * onActivityResult uses this to recognise results coming back from TaskDetailActivity.
     */
    public static final int REQUEST_CODE_TASK_DETAIL = 909;
    /**
     * Extra key whose value is compared against the strings "ChartDetailActivity" and
     * "PlanDetailActivity".
     */
    public static final String ARG_FROM = "arg_from_activity";
    /**
     * Checklist status value that counts an item as complete in both checklist counters.
     */
    public static final int CHECK_LIST_SELECTED = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLog("#onCreate");
        // The binding must be inflated before any listener below is attached to its views.
        binding = ActivityTaskListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(TaskListViewModel.class);
        binding.txvSelect.setOnClickListener(v -> clickSelectButton());
        // The reload flag is attached to the result only when something changed. Otherwise the
        // activity finishes without setting a result.
        binding.btnClose.setOnClickListener(v -> {
            if (isChangeData) {
                Intent intent = new Intent();
                intent.putExtra("arg_reload", true);
                setResult(RESULT_OK, intent);
            }
            this.finish();
        });
        // The selection is read when the button is tapped, and the confirm lambda captures that
        // list, so the deletion acts on the items that were selected at tap time.
        binding.btnDelete.setOnClickListener(v -> {
            List<PlanTaskItem> items = binding.rvTaskList.getSelectedItems();
            if (items.size() == 0) {
                return;
            }
            String message = "";
            String ok = getResources().getString(R.string.do_delete);
            String title = getResources().getString(R.string.alert_task_delete_title);
            createDialog(title, message, ok, (dialog, which) -> {
                dialog.dismiss();
                deleteSelectedTask(items);
            }, getResources().getString(R.string.com_return), (dialog, which) -> {
            }, true);
        });
        // When external apps are blocked the share button is hidden and gets no listener, so
        // sharing cannot be reached at all.
        if (viewModel.isExternalAppBlocked()) {
            binding.btnShare.setVisibility(View.GONE);
        } else {
            binding.btnShare.setVisibility(View.VISIBLE);
            binding.btnShare.setOnClickListener(v -> {
                // Collects the ids of the selected rows synchronously on this thread; the blocking
                // single() returns one list.
                List<String> taskIds = Observable.from(binding.rvTaskList.getSelectedItems())
                        .map(PlanTaskItem::getId)
                        .toList()
                        .toBlocking()
                        .single();
                // Sharing is refused while any selected task still has pending changes, because
                // the PDF is produced from data that is not yet synced.
                if (viewModel.hasUnsentTasks(taskIds)) {
                    String message = getString(R.string.alert_not_sync_share);
                    Snackbar.make(binding.footer, message, Snackbar.LENGTH_SHORT).show();
                } else {
                    String message = "";
                    String share = getResources().getString(R.string.do_share);
                    String title = getResources().getString(R.string.alert_share_task_pdf_title);
                    createDialog(title, message, share, (dialog, which) -> {
                        dialog.dismiss();
                        sharePdfSelectedTasks();
                    }, getResources().getString(R.string.com_cancel), (dialog, which) -> {
                    }, true);
                }
            });
        }

        // Delete enablement flows through the view model's LiveData. setFooterEnable pushes the
        // value in, and this observer applies it to the button.
        viewModel.isDeleteEnable().observe(this, isDeleteEnable -> binding.btnDelete.setEnabled(isDeleteEnable));
    }

    @Override
    protected void onStart() {
        super.onStart();
        showLog("#onStart");
        // Registration here is paired with unregister in onStop, so events are received only while
        // the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        // The list is reloaded on every resume, so returning from task detail shows fresh data
        // even though onActivityResult only records a flag.
        super.onResume();
        Intent intent = getIntent();
        if (intent != null) {
            // The inspection flag changes only the title here. It is also forwarded to task
            // detail.
            isInspection = intent.getBooleanExtra("isInspection", false);
            binding.tvTitleListTask.setText(getString(isInspection ? R.string.list_inspection : R.string.task_list));
            fromActivity = intent.getStringExtra(ARG_FROM);
            // Chart mode loads by CHART_ID and returns early. Any other source, including
            // PlanDetailActivity or none, loads by plan and layer.
            switch (fromActivity != null ? fromActivity : "") {
                case "ChartDetailActivity":
                    chartId = intent.getStringExtra("CHART_ID");
                    getChartFromDatabase(chartId);
                    return;
                case "PlanDetailActivity":
                default:
                    planId = intent.getStringExtra("plan_id");
                    layerId = intent.getStringExtra("layer_id");
                    reloadData();
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        if (binding.rvTaskList.isSelectedMode()) {
            clickSelectButton();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskUpdateIdEvent event) {
        // Finds every row whose id equals the event's local id and overwrites it with the new id.
        // For example, a row created offline with a local id keeps its position but opens and
        // deletes under the server id from then on.
        List<PlanTaskItem> taskUpdateIds = Observable.from(planTaskItems)
                .filter(unsentPhotoItem -> unsentPhotoItem.getId().equals(event.getLocalId()))
                .toList()
                .toBlocking()
                .single();

        for (PlanTaskItem task : taskUpdateIds) {
            task.setId(event.getNewId());
        }
    }

    /**
     * Plan-mode load. createTaskItem fills planTaskItems, and the list view is then reset to
     * non-select mode with the footer hidden and the close button visible.
     */
    private void reloadData() {
        RealmConfigurationUtils utils = new RealmConfigurationUtils(this);
        createTaskItem();
        utils.closeRealm();
        if (planTaskItems.size() == 0) {
            binding.wordNoTask.setVisibility(View.VISIBLE);
        }
        binding.rvTaskList.setItem(planTaskItems);
        binding.rvTaskList.setSelectMode(false, true);
        binding.rvTaskList.setListener(this);
        // Select mode was just switched off, so this resolves to the select label.
        binding.txvSelect.setText(getResources().getString(binding.rvTaskList.isSelectedMode() ? R.string.com_cancel : R.string.com_select));
        updateFooterEnable();
        binding.btnClose.setVisibility(View.VISIBLE);
        binding.footer.setVisibility(View.GONE);
    }

    /**
     * Builds the plan-layer list in two passes. The first pass takes synced top-level tasks,
     * skipping any with a queued DELETE. The second pass adds tasks created offline (ADD records)
     * that have not been deleted since. Both passes are then merged by
     * ListExtensionKt.sortedWithRank.
     */
    private void createTaskItem() {
        RealmConfigurationUtils refRealm = new RealmConfigurationUtils(this);
        RealmResults<RLMTask> tasks = refRealm.getInstance().where(RLMTask.class)
                .equalTo("plan_id", planId)
                .equalTo("layer_id", layerId)
                .isNull("parent_id")
                .sort("created_at", Sort.DESCENDING)
                .findAll();
        planTaskItems = new ArrayList<>();
        for (RLMTask task : tasks) {
            // A queued DELETE hides a synced task at once, before the deletion reaches the server.
            RealmResults<RLMUnsentTask> unsentTaskDelete = refRealm.getInstance().where(RLMUnsentTask.class)
                    .equalTo("task_id", task.getId())
                    .equalTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .findAll();
            if (unsentTaskDelete.size() > 0) {
                continue;
            }
            // The newest top-level unsent record for the task, if there is one, supplies the
            // category in place of the synced one and is passed to PlanTaskItem alongside the
            // task.
            RLMUnsentTask unsentTask = refRealm.getInstance().where(RLMUnsentTask.class)
                    .equalTo("task_id", task.getId())
                    .isNull("parent_id")
                    .sort("created_at", Sort.DESCENDING)
                    .findFirst();
            RLMTaskCategory rlmTaskCategory = refRealm.getRLMTaskCategory("id", unsentTask != null ? unsentTask.getCategory_id() : task.getCategory_id());
            Pair<Integer, Integer> pair = getDataCheckListTask(task, refRealm);
            int checklistComplete = pair.first;
            int checklistNum = pair.second;
            // Pending comment count for a synced task comes from the view model. Offline-created
            // tasks below count their unsent comments directly instead.
            int unsentComment = viewModel.getUnsentTaskCommentCount(task.getId());
            PlanTaskItem planTaskItemAdd = new PlanTaskItem(task, unsentTask, rlmTaskCategory, unsentComment);
            planTaskItemAdd.setCheckListCompleteNum(checklistComplete);
            planTaskItemAdd.setChecklistNum(checklistNum);
            planTaskItems.add(planTaskItemAdd);
        }

        RealmResults<RLMUnsentTask> unsentTaskAdds = refRealm.getInstance()
                .where(RLMUnsentTask.class)
                .equalTo("plan_id", planId)
                .equalTo("layer_id", layerId)
                .equalTo("operation", UnsentPlanOperation.ADD.getValue())
                .isNull("parent_id")
                .sort("created_at", Sort.DESCENDING)
                .findAll();
        for (RLMUnsentTask unsentTaskAdd : unsentTaskAdds) {
            RLMUnsentTask unsentTaskDelete = refRealm.getInstance().where(RLMUnsentTask.class)
                    .equalTo("task_id", unsentTaskAdd.getTask_id())
                    .equalTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .findFirst();
            if (unsentTaskDelete != null) {
                continue;
            }
            RLMTaskCategory rlmTaskCategory = refRealm.getRLMTaskCategory("id", unsentTaskAdd.getCategory_id());
            Pair<Integer, Integer> pair = getDataUnsentCheckListTask(unsentTaskAdd, refRealm);
            int checklistComplete = pair.first;
            int checklistNum = pair.second;
            // A null RLMTask marks an item that exists only as an unsent record.
            PlanTaskItem planTaskItemAdd = new PlanTaskItem(null, unsentTaskAdd, rlmTaskCategory);
            // Counts unsent comments on the offline task that are not themselves queued for
            // deletion.
            planTaskItemAdd.setCommentNum((int) refRealm.getInstance()
                    .where(RLMUnsentTaskComment.class)
                    .equalTo("task_id", unsentTaskAdd.getTask_id())
                    .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .count());
            planTaskItemAdd.setCheckListCompleteNum(checklistComplete);
            planTaskItemAdd.setChecklistNum(checklistNum);
            planTaskItems.add(planTaskItemAdd);
        }
        // The ranked copy replaces the two-pass order, in which synced tasks came first and each
        // pass was sorted newest first.
        planTaskItems = new ArrayList<>(ListExtensionKt.sortedWithRank(planTaskItems));
        refRealm.closeRealm();
    }

    /**
     * Returns (completed, total). A pending RLMUnsentTaskCheckLists record takes priority over the
     * synced checklist, so local edits show before sync. Example: statuses 2, 0, 2 with
     * CHECK_LIST_SELECTED = 2 give (2, 3).
     */
    private Pair<Integer, Integer> getDataCheckListTask(RLMTask task, RealmConfigurationUtils refRealm) {
        int checklistComplete = 0;
        int checklistNum = 0;
        RLMUnsentTaskCheckLists unsentTaskCheckLists = refRealm.getInstance().where(RLMUnsentTaskCheckLists.class).
                equalTo("task_id", task.getId()).findFirst();
        if (unsentTaskCheckLists != null) {
            RealmList<RLMUnsentTaskCheckList> unsentTaskCheckList = unsentTaskCheckLists.getChecklists();
            checklistNum = unsentTaskCheckList.size();
            for (RLMUnsentTaskCheckList unsentTaskCheckListAdd : unsentTaskCheckList) {
                if (unsentTaskCheckListAdd.getStatus() == CHECK_LIST_SELECTED) {
                    checklistComplete++;
                }
            }
        } else {
            RealmList<RLMTaskCheckList> rlmTaskCheckLists = task.getChecklists();
            checklistNum = rlmTaskCheckLists.size();
            for (RLMTaskCheckList rlmTaskCheckListAdd : rlmTaskCheckLists) {
                if (rlmTaskCheckListAdd.getStatus() == CHECK_LIST_SELECTED) {
                    checklistComplete++;
                }
            }
        }

        return Pair.create(checklistComplete, checklistNum);
    }

    /**
     * Counts checklist items only for records whose operation is ADD. Any other operation yields
     * (0, 0).
     */
    private Pair<Integer, Integer> getDataUnsentCheckListTask(RLMUnsentTask unsentTaskAdd, RealmConfigurationUtils refRealm) {
        int checklistComplete = 0;
        int checklistNum = 0;
        if (unsentTaskAdd.getOperation() == UnsentPlanOperation.ADD.getValue()) {
            List<RLMUnsentTaskCheckLists> unsentTaskCheckLists = refRealm.getInstance().where(RLMUnsentTaskCheckLists.class)
                    .equalTo("task_id", unsentTaskAdd.getTask_id())
                    .findAll();
            if (unsentTaskCheckLists != null) {
                for (RLMUnsentTaskCheckLists unsentTaskCheckListsAdd : unsentTaskCheckLists) {
                    RealmList<RLMUnsentTaskCheckList> unsentTaskChecklist = unsentTaskCheckListsAdd.getChecklists();
                    // Total is assigned per record rather than added, while completions accumulate
                    // across every matching record.
                    checklistNum = unsentTaskChecklist.size();
                    for (RLMUnsentTaskCheckList unsentTaskCheckList : unsentTaskChecklist) {
                        if (unsentTaskCheckList.getStatus() == CHECK_LIST_SELECTED) {
                            checklistComplete++;
                        }
                    }
                }
            }
        }
        return Pair.create(checklistComplete, checklistNum);
    }


    /**
     * Toggles select mode. The footer holding delete and share is visible only in select mode, and
     * the close button only outside it.
     */
    public void clickSelectButton() {
        binding.rvTaskList.setSelectMode(!binding.rvTaskList.isSelectedMode(), true);
        binding.txvSelect.setText(getResources().getString(binding.rvTaskList.isSelectedMode() ? R.string.com_cancel : R.string.com_select));
        binding.btnClose.setVisibility(binding.rvTaskList.isSelectedMode() ? View.GONE : View.VISIBLE);
        binding.footer.setVisibility(binding.rvTaskList.isSelectedMode() ? View.VISIBLE : View.GONE);
        // Footer enablement is refreshed on entry to select mode, so delete and share start
        // disabled until an item is picked.
        if (binding.rvTaskList.isSelectedMode()) {
            updateFooterEnable();
        }

    }

    public String getPlanId() {
        return planId;
    }

    /**
     * Delete and share are enabled exactly when at least one row is selected.
     */
    private void updateFooterEnable() {
        setFooterEnable(!binding.rvTaskList.getSelectedItems().isEmpty());

    }

    private void setFooterEnable(boolean enable) {
        viewModel.fetchDeleteEnable(enable);
        binding.btnShare.setEnabled(enable);
    }

    @Override
    public void didSelectTask(PlanTaskItem item) {

        // Task detail receives the plan id, the chart id (null in plan mode) and the inspection
        // flag from this screen's state.
        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra("task_id", item.getId());
        intent.putExtra("plan_id", planId);
        intent.putExtra("CHART_ID", chartId);
        intent.putExtra("chartContentId", item.getChartContentId());
        intent.putExtra("from_plan_detail", "from_plan_detail");
        intent.putExtra("extra_is_from_inspection", isInspection);

        // Forwards the checklist-visibility flag this activity was started with, defaulting to
        // true when the caller did not set it.
        boolean isVisibleChecklistValue = getIntent().getBooleanExtra("arg_is_visible_checklist_value", true);
        intent.putExtra("arg_is_visible_checklist_value", isVisibleChecklistValue);

        startActivityForResult(intent, REQUEST_CODE_TASK_DETAIL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from task detail with arg_reload sets the flag; one without leaves it as it was.
        if ((requestCode == REQUEST_CODE_TASK_DETAIL) && data != null) {
            // The OR means a later result without changes cannot clear a reload request made by an
            // earlier one.
            isChangeData |= data.getBooleanExtra("arg_reload", false);
        }
    }

    @Override
    public void didUpdateSelectedList(List<? extends PlanTaskItem> selectedItems) {
        updateFooterEnable();
    }

    /**
     * Deletes the given items and their child tasks in one transaction. For each item it first
     * drops pending unsent data, then deletes the synced comment, checklist and task rows, and
     * finally queues a DELETE record per id. Afterwards the list is refreshed in a way that
     * depends on fromActivity.
     */
    private void deleteSelectedTask(List<PlanTaskItem> taskItems) {
        if (taskItems.size() == 0) {
            return;
        }
        showHud();
        RealmConfigurationUtils refRealm = new RealmConfigurationUtils(this);
        Realm realm = refRealm.getInstance();

        String currentDate = DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen);
        AccountManager accountManager = new AccountManager(this);

        realm.executeTransaction(r -> {
            List<String> deleteTaskIds = new ArrayList<>();
            for (PlanTaskItem unsentTask : taskItems) {
                String taskId = unsentTask.getId();
                // delete unsent
                deleteUnsentTask(r, taskId);

                // Unsent child records are matched by parent_id, and each is cleared using the
                // child record's own id.
                RealmResults<RLMUnsentTask> unsentTasks = r.where(RLMUnsentTask.class)
                        .equalTo("parent_id", taskId)
                        .findAll();

                for (RLMUnsentTask unsentTaskChild : unsentTasks) {
                    deleteUnsentTask(r, unsentTaskChild.getId());
                }

                // Synced child tasks are not deleted here. Their ids are collected so that the
                // bulk deletes below and the DELETE queue cover them too.
                RealmResults<RLMTask> tasks = r.where(RLMTask.class)
                        .equalTo("parent_id", taskId)
                        .findAll();

                for (RLMTask task : tasks) {
                    deleteTaskIds.add(task.getId());
                }
            }

            // Items with an empty id are excluded from the bulk deletes. Example: selecting task
            // 123, which has synced child 456, yields the array [123, 456], and both ids lose
            // their comments, checklists and task rows.
            List<String> taskIds = Observable.from(taskItems)
                    .filter(plan -> !TextUtils.isEmpty(plan.getId()))
                    .map(PlanTaskItem::getId)
                    .toList()
                    .toBlocking()
                    .single();
            taskIds.addAll(deleteTaskIds);
            String[] taskIdArray = new String[taskIds.size()];
            taskIds.toArray(taskIdArray);
            r.where(RLMTaskComment.class).in("task_id", taskIdArray).findAll().deleteAllFromRealm();
            r.where(RLMTaskCheckList.class).in("task_id", taskIdArray).findAll().deleteAllFromRealm();
            r.where(RLMTask.class).in("id", taskIdArray).findAll().deleteAllFromRealm();
            for (String filterTaskId : taskIdArray) {
                // One DELETE record is written per id, including child ids. createUnsentTask skips
                // ids that start with N.
                createUnsentTask(r, filterTaskId, accountManager.getUserId().toString(), currentDate);
            }


        });

        refRealm.closeRealm();
        // In chart mode the rows are removed from the adapter without a reload, and the caller is
        // told to reload on close. In plan mode the whole list is rebuilt from Realm.
        if ("ChartDetailActivity".equals(fromActivity) && chartId != null) {
            isChangeData = true;
            binding.rvTaskList.deleteItems(taskItems);
        } else if ("PlanDetailActivity".equals(fromActivity)) {
            reloadData();
        }
        dismissHud();
    }

    /**
     * Deletes the task's pending task, comment and checklist records, leaving out any that are
     * currently uploading. It must run inside a transaction, since it calls deleteAllFromRealm.
     */
    private void deleteUnsentTask(Realm realm, String taskId) {
        RealmResults<RLMUnsentTask> unsentTasks = realm.where(RLMUnsentTask.class)
                .equalTo("task_id", taskId)
                .equalTo("uploading", false)
                .findAll();
        RealmResults<RLMUnsentTaskComment> unsentComments = realm.where(RLMUnsentTaskComment.class)
                .equalTo("task_id", taskId)
                .equalTo("uploading", false)
                .findAll();
        // Photo ids are captured before the comments are deleted, because the RealmResults entries
        // are gone once deleteAllFromRealm runs.
        List<String> photoIds = Observable.from(unsentComments)
                .filter(unsentComment -> !TextUtils.isEmpty(unsentComment.getPhoto_id()))
                .map(RLMUnsentTaskComment::getPhoto_id).toList().toBlocking().single();

        RealmResults<RLMUnsentTaskCheckLists> unsentTaskCheckListChild = realm.where(RLMUnsentTaskCheckLists.class)
                .equalTo("task_id", taskId)
                .equalTo("uploading", false)
                .findAll();

        unsentTasks.deleteAllFromRealm();
        unsentComments.deleteAllFromRealm();
        // Each checklist container's item list is deleted first, so the items do not remain after
        // their parent records are removed.
        for (RLMUnsentTaskCheckLists checkListsChild : unsentTaskCheckListChild) {
            checkListsChild.getChecklists().deleteAllFromRealm();
        }
        unsentTaskCheckListChild.deleteAllFromRealm();

        for (String photoId : photoIds) {
            // Photos that no remaining unsent comment references are skipped. For photos still
            // referenced elsewhere, every RLMUnsent row with that p_id gets setFixed(0).
            RealmResults<RLMUnsentTaskComment> unsentTaskCommentsExist = realm.where(RLMUnsentTaskComment.class)
                    .equalTo("photo_id", photoId)
                    .findAll();
            if (unsentTaskCommentsExist.size() == 0) {
                continue;
            }
            RealmResults<RLMUnsent> unsents = realm.where(RLMUnsent.class)
                    .equalTo("p_id", photoId)
                    .findAll();
            for (RLMUnsent unsent : unsents) {
                unsent.setFixed(0);
            }
        }
    }

    /**
     * Writes a DELETE record whose id equals the task id. Because of copyToRealmOrUpdate, a second
     * delete of the same id updates that record rather than adding another.
     */
    private void createUnsentTask(Realm realm, String taskId, String userId, String currentDate) {
        if (!taskId.startsWith("N")) {
            RLMUnsentTask unsentTaskDelete = new RLMUnsentTask();
            unsentTaskDelete.setId(taskId);
            unsentTaskDelete.setOperation(UnsentPlanOperation.DELETE.getValue());

            unsentTaskDelete.setTask_id(taskId);
            unsentTaskDelete.setUser_id(userId);
            unsentTaskDelete.setCreated_at(currentDate);
            unsentTaskDelete.setUpdated_at(currentDate);
            realm.copyToRealmOrUpdate(unsentTaskDelete);
        }
    }

    /**
     * Builds a comma-separated id string and starts the PDF download on ThreadPoolManager. The
     * result arrives through downloadPdfSuccessfully or downloadPdfError.
     */
    private void sharePdfSelectedTasks() {
        List<PlanTaskItem> selectedTaskItemList = binding.rvTaskList.getSelectedItems();
        if (selectedTaskItemList.size() == 0) {
            // An empty selection is reported with error code 3, which shows the deleted-data
            // message.
            downloadTaskPDFFailure(3);
            return;
        }
        String taskIds = "";
        List<String> ids = Observable.from(selectedTaskItemList)
                .map(PlanTaskItem::getId)
                .toList()
                .toBlocking()
                .single();
        // Adds a separator before every id except the first, so ["a", "b", "c"] becomes "a,b,c".
        for (String taskId : ids) {
            if (taskIds.length() > 0) {
                taskIds = taskIds.concat(",");
            }
            taskIds = taskIds.concat(taskId);
        }
        showHud();
        TaskPdfViewDownloadApi task = new TaskPdfViewDownloadApi(getApplicationContext(), taskIds, planId, layerId, this);
        ThreadPoolManager.getInstance().execute(task);
    }

    private void downloadTaskPDFFailure(int errorCode) {
        String title = getResources().getString(R.string.shared_failure);
        // Any code other than 1 or 3 falls back to the connection-failure message.
        int errorMessageRes = R.string.alert_download_task_pdf_failure_connect_message;
        // 1: file too large, 3: no selected or deleted data
        if (errorCode == 1) {
            errorMessageRes = R.string.alert_download_task_pdf_failure_file_large_message;
        } else if (errorCode == 3) {
            errorMessageRes = R.string.alert_download_task_pdf_failure_deleted_message;
        }
        String message = getResources().getString(errorMessageRes);
        String closeTitle = getResources().getString(R.string.com_return);
        // The dialog is posted through runOnUiThread, so it is shown on the main thread whichever
        // thread calls this method.
        runOnUiThread(() -> showAlert(title, message, closeTitle, null, true));
    }

    @Override
    public void downloadPdfError(String message, int errorCode) {
        dismissHud();
        downloadTaskPDFFailure(errorCode);
    }

    @Override
    public void downloadPdfSuccessfully(String filePath, File fileReturn) {
        dismissHud();
        // The preview opens only if the returned file is present on disk. Otherwise the HUD simply
        // closes.
        if (fileReturn.exists()) {
            startActivity(TaskSharePreviewActivity.newInstance(this, fileReturn));
        }
    }

    /**
     * Chart-mode counterpart of reloadData. It loads with executeQueryDatabase and applies the
     * same list and footer reset.
     */
    private void getChartFromDatabase(String chartID) {
        RealmConfigurationUtils refRealm = new RealmConfigurationUtils(this);
        executeQueryDatabase(chartID);
        refRealm.closeRealm();
        if (planTaskItems.size() == 0) {
            binding.wordNoTask.setVisibility(View.VISIBLE);
        }
        binding.rvTaskList.setItem(planTaskItems);
        binding.rvTaskList.setSelectMode(false, true);
        binding.rvTaskList.setListener(this);
        binding.txvSelect.setText(getResources().getString(binding.rvTaskList.isSelectedMode() ? R.string.com_cancel : R.string.com_select));
        updateFooterEnable();
        binding.btnClose.setVisibility(View.VISIBLE);
        binding.footer.setVisibility(View.GONE);
    }


    /**
     * Builds the chart's list like createTaskItem, but also counts text comments, photo comments
     * and checklist items for each row through countCommentAndPhoto.
     */
    private void executeQueryDatabase(String chartID) {
        RealmConfigurationUtils refRealm = new RealmConfigurationUtils(this);
        RealmResults<RLMTask> tasks = refRealm.getInstance().where(RLMTask.class)
                .equalTo("chartId", chartID)
                .isNull("parent_id")
                .sort("created_at", Sort.DESCENDING)
                .findAll();
        planTaskItems = new ArrayList<>();
        for (RLMTask task : tasks) {
            // Unlike the plan loader, the DELETE check here also requires parent_id to be null.
            List<RLMUnsentTask> unsentTaskDeletes = refRealm.getInstance().where(RLMUnsentTask.class)
                    .equalTo("task_id", task.getId())
                    .equalTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .isNull("parent_id")
                    .findAll();

            if (unsentTaskDeletes.size() > 0) {
                continue;
            }
            int totalTexts = 0;
            int totalPhotos = 0;
            // Synced comments with a queued DELETE are not counted. Pending non-deleted comments
            // are then added. Example: synced A (photo), synced B (text, queued DELETE) and unsent
            // C (text) give 1 photo and 1 text.
            for (RLMTaskComment comment : refRealm.getRLMTaskComments("task_id", task.getId())) {
                RealmResults<RLMUnsentTaskComment> unsentComments = refRealm.getInstance().where(RLMUnsentTaskComment.class).equalTo("id", comment.getId()).equalTo("operation", UnsentPlanOperation.DELETE.getValue()).findAll();
                if (unsentComments.size() > 0) {
                    continue;
                }
                // A comment with a non-empty photo id counts as a photo and any other as text.
                if (!TextUtils.isEmpty(comment.getPhoto_id()))
                    totalPhotos++;
                else
                    totalTexts++;

            }

            List<RLMUnsentTaskComment> unsentComments = refRealm.getInstance().where(RLMUnsentTaskComment.class)
                    .equalTo("task_id", task.getId())
                    .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .findAll();

            for (RLMUnsentTaskComment unsentComment : unsentComments) {

                if (!TextUtils.isEmpty(unsentComment.getPhoto_id()))
                    totalPhotos++;
                else
                    totalTexts++;

            }


            // The checklist size from getCurrentChecklists is passed to countCommentAndPhoto,
            // separately from the completed/total pair computed below.
            RealmList<RLMUnsentTaskCheckList> checkLists = refRealm.getCurrentChecklists(refRealm.getInstance(), task.getId());

            int totalChecklist = checkLists.size();
            // Only the newest top-level EDIT record is used here to override the category. The
            // plan loader takes the newest record of any operation.
            RLMUnsentTask unsentTaskAdd = refRealm.getInstance().where(RLMUnsentTask.class)
                    .equalTo("task_id", task.getId())
                    .equalTo("operation", UnsentPlanOperation.EDIT.getValue())
                    .isNull("parent_id")
                    .sort("created_at", Sort.DESCENDING)
                    .findFirst();
            RLMTaskCategory rlmTaskCategory = refRealm.getRLMTaskCategory("id", unsentTaskAdd != null ? unsentTaskAdd.getCategory_id() : task.getCategory_id());

            Pair<Integer, Integer> pair = getDataCheckListTask(task, refRealm);
            int checklistComplete = pair.first;
            int checklistNum = pair.second;

            PlanTaskItem planTaskItemAdd = new PlanTaskItem(task, unsentTaskAdd, rlmTaskCategory);
            planTaskItemAdd.setCheckListCompleteNum(checklistComplete);
            planTaskItemAdd.setChecklistNum(checklistNum);
            planTaskItemAdd.countCommentAndPhoto(totalTexts, totalPhotos, totalChecklist);
            planTaskItems.add(planTaskItemAdd);

        }

        // Tasks created offline for this chart are matched by chartId and operation ADD.
        RealmResults<RLMUnsentTask> unsentTaskAdds = refRealm.getInstance().where(RLMUnsentTask.class)
                .equalTo("chartId", chartID)
                .equalTo("operation", UnsentPlanOperation.ADD.getValue())
                .isNull("parent_id")
                .sort("created_at", Sort.DESCENDING)
                .findAll();
        for (RLMUnsentTask unsentTaskAdd : unsentTaskAdds) {
            RLMTaskCategory rlmTaskCategory = refRealm.getRLMTaskCategory("id", unsentTaskAdd.getCategory_id());

            int totalTexts = 0;
            int totalPhotos = 0;

            List<RLMUnsentTaskComment> unsentComments = refRealm.getInstance().where(RLMUnsentTaskComment.class)
                    .equalTo("task_id", unsentTaskAdd.getTask_id())
                    .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .findAll();

            for (RLMUnsentTaskComment unsentComment : unsentComments) {
                if (!TextUtils.isEmpty(unsentComment.getPhoto_id()))
                    totalPhotos++;
                else
                    totalTexts++;
            }

            RealmList<RLMUnsentTaskCheckList> unsentTaskCheckList = refRealm.getCurrentChecklists(refRealm.getInstance(), unsentTaskAdd.getTask_id());

            Pair<Integer, Integer> pair = getDataUnsentCheckListTask(unsentTaskAdd, refRealm);
            int checklistComplete = pair.first;
            int checklistNum = pair.second;

            PlanTaskItem planTaskItemAdd = new PlanTaskItem(null, unsentTaskAdd, rlmTaskCategory);
            planTaskItemAdd.setCheckListCompleteNum(checklistComplete);
            planTaskItemAdd.setChecklistNum(checklistNum);
            // For an offline task the checklist count comes from getCurrentChecklists on its task
            // id.
            planTaskItemAdd.countCommentAndPhoto(totalTexts, totalPhotos, unsentTaskCheckList.size());
            planTaskItems.add(planTaskItemAdd);

        }
        // As in plan mode, the ranked copy replaces the order in which rows were added.
        planTaskItems = new ArrayList<>(ListExtensionKt.sortedWithRank(planTaskItems));
        refRealm.closeRealm();
    }
}
