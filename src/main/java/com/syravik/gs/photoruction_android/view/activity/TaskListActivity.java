/*
 * Shows a single-column list of the top-level tasks of one plan layer or one chart, merging tasks
 * stored in Realm with pending local changes held in unsent records, and lets the user select
 * tasks to delete or to share as a PDF. Each time the activity resumes, onMAMResume reads the
 * intent and rebuilds planTaskItems and a new PlanTaskListAdapter, through reloadData for a plan
 * layer or through getChartFromDatabase for a chart. Deletion runs in one Realm transaction that
 * removes stored rows and pending records and then queues DELETE records for sending. Sharing
 * passes the selected ids to TaskPdfViewDownloadApi on a thread pool, and its listener callbacks
 * close the progress display and then open a preview or show an alert. isChangeData gathers
 * whether anything changed, so that closing can hand arg_reload back to the caller.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.api_set.TaskPdfViewDownloadApi;
import com.syravik.gs.photoruction_android.camera.ThreadPoolManager;
import com.syravik.gs.photoruction_android.databinding.ActivityTaskListBinding;
import com.syravik.gs.photoruction_android.eventBus.TaskUpdateIdEvent;
import com.syravik.gs.photoruction_android.item.PlanTaskItem;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment;
import com.syravik.gs.photoruction_android.task.TaskDetailActivity;
import com.syravik.gs.photoruction_android.ui.task_list.TaskListViewModel;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.view.adapter.PlanTaskListAdapter;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * Serves as its own adapter listener for taps and selection changes, and as the listener for PDF
 * download results.
 */
public class TaskListActivity extends BaseActivity implements PlanTaskListAdapter.PlanTaskListAdapterListener , TaskPdfViewDownloadApi.TaskPdfViewDownloadListener {
    /**
     * Intent key whose value picks the data source: "ChartDetailActivity" loads by chart, and any
     * other value, including none, loads by plan and layer.
     */
    public static final String ARG_FROM = "arg_from_activity";

    /**
     * Checklist status value that both checklist counters treat as complete; no other status is
     * counted.
     */
    static public final int CHECK_LIST_SELECTED = 2;

    /**
     * Request code for the task detail screen; onMAMActivityResult reads only results that carry
     * this code.
     */
    public static final int REQUEST_CODE_TASK_DETAIL = 909;

    ActivityTaskListBinding binding;
    TaskListViewModel viewModel;
    GridLayoutManager gridLayoutManager;
    PlanTaskListAdapter adapter;
    List<AppCompatImageButton> footerButtons;
    /**
     * Replaced as a whole on each load by createTaskItem or executeQueryDatabase; onEvent rewrites
     * ids inside these same item objects.
     */
    ArrayList<PlanTaskItem> planTaskItems;

    private boolean isInspection;
    private String planId;
    private String layerId;
    private String fromActivity;
    /**
     * Set to true by a detail result that carries arg_reload or by a deletion in chart mode, and
     * nothing here sets it back to false, so one change is enough to report a reload on close.
     */
    private boolean isChangeData;
    private String chartId;
    /**
     * Read once at creation; the value "1" keeps the delete button disabled for the whole life of
     * the activity.
     */
    private String archiveFlg;

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        // Only binds the views and wires the buttons; the list is loaded in onMAMResume, because
        // the intent extras are read there.
        super.onMAMCreate(savedInstanceState);
        showLog("#onCreate");

        binding = ActivityTaskListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(TaskListViewModel.class);

        RealmDefaultUtils realmDefaultUtils = new RealmDefaultUtils(TaskListActivity.this);
        archiveFlg = realmDefaultUtils.getArchiveFlg();

        binding.txvSelect.setOnClickListener(view -> clickSelectButton());
        binding.btnClose.setOnClickListener( view -> {
            // A result is set only when something changed; otherwise the caller gets the default
            // result without arg_reload.
            if(isChangeData) {
                Intent intent = new Intent();
                intent.putExtra("arg_reload", true);
                setResult(RESULT_OK, intent);
            }
            finish();
        });
        binding.btnDelete.setOnClickListener(view -> {
            // The selection is taken when the button is tapped, so the dialog deletes exactly the
            // tasks that were selected at that moment.
            List<PlanTaskItem> selectedItems = adapter.getSelectedItems();
            // With nothing selected, no confirmation dialog is shown.
            if(selectedItems.size() == 0) return;
            createDialog(getResources().getString(R.string.alert_task_delete_title),
                    "",
                    getResources().getString(R.string.do_delete),
                    (dialog, which) -> {
                        dialog.dismiss();
                        deleteSelectedTask(selectedItems);
                    },
                    getResources().getString(R.string.com_return),
                    (dialog, which) -> {
                    },
                    true
            );
        });
        // No empty-selection check is done here, because sharePdfSelectedTasks itself shows the
        // failure alert with code 3 when nothing is selected.
        binding.btnShare.setOnClickListener(view -> {
            createDialog(getResources().getString(R.string.alert_share_task_pdf_title),
                    "",
                    getResources().getString(R.string.do_share),
                    (dialog, which) -> {
                        dialog.dismiss();
                        sharePdfSelectedTasks();
                    },
                    getResources().getString(R.string.com_cancel),
                    (dialog, which) -> {
                    },
                    true
            );
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        showLog("#onStart");
        // Registering here and unregistering in onStop means TaskUpdateIdEvent is delivered only
        // while the activity is started.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onMAMResume() {
        super.onMAMResume();

        Intent intent = getIntent();
        if (intent != null) {
            isInspection = intent.getBooleanExtra("isInspection", false);
            String titleResId = isInspection ? getString(R.string.list_inspection) : getString(R.string.task_list) ;
            binding.tvTitleListTask.setText(titleResId);

            fromActivity = intent.getStringExtra(ARG_FROM);
            // A null extra is mapped to the empty string, because a switch on a null String throws
            // a NullPointerException; the empty string then takes the default plan path.
            switch (fromActivity != null ? fromActivity : "") {
                case "ChartDetailActivity":
                    chartId = intent.getStringExtra("CHART_ID");
                    getChartFromDatabase(chartId);
                    break;
                case "PlanDetailActivity":
                default:
                    planId = intent.getStringExtra("plan_id");
                    layerId = intent.getStringExtra("layer_id");
                    reloadData();
                    break;
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        if(adapter.isSelectMode()) {
            clickSelectButton();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskUpdateIdEvent event) {
        List<PlanTaskItem> taskItems = Observable.from(planTaskItems).filter(taskItem -> taskItem.getId().equals(event.getLocalId())).toList().toBlocking().single();
        for(PlanTaskItem taskItem : taskItems){
            taskItem.setId(event.getNewId());
        }
    }

    /**
     * Rebuilds the list from Realm for planId and layerId, then replaces the adapter and layout
     * manager and puts the header and footer back into the non-select state.
     */
    private void reloadData() {
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(TaskListActivity.this);

        createTaskItem();
        realmConfigurationUtils.closeRealm();
        // The no-task label is only made visible here, and this method never hides it again.
        if(planTaskItems.size() == 0) {
            binding.wordNoTask.setVisibility(View.VISIBLE);
        }
        adapter = new PlanTaskListAdapter(this, planTaskItems, isInspection);
        binding.rvTaskList.setAdapter(adapter);

        // gridlayout
        gridLayoutManager = new GridLayoutManager(this, 1);
        binding.rvTaskList.setLayoutManager(gridLayoutManager);

        adapter.setListener(this);
        binding.txvSelect.setText(getResources().getString(adapter.isSelectMode() ? R.string.com_cancel : R.string.com_select));
        // The footer is refreshed before it is hidden, so its enabled state matches the new
        // adapter's selection when select mode is next entered.
        updateFooterEnable();

        binding.btnClose.setVisibility(View.VISIBLE);
        binding.footer.setVisibility(View.GONE);
    }

    /**
     * Builds planTaskItems in two passes: first the stored tasks, then pending ADD tasks, each
     * skipping any task that has a pending DELETE.
     */
    private void createTaskItem() {
        RealmConfigurationUtils realm = new RealmConfigurationUtils(TaskListActivity.this);

        RealmResults<RLMTask> tasks = realm.getInstance().where(RLMTask.class)
                .equalTo("plan_id", planId)
                .equalTo("layer_id", layerId)
                .isNull("parent_id")
                .findAllSorted("created_at", Sort.DESCENDING);
        planTaskItems = new ArrayList<>();

        // Stored top-level tasks come newest first; a stored task with a pending DELETE record is
        // left out even though its row is still in Realm.
        for(RLMTask task: tasks){
            if(realm.getInstance().where(RLMUnsentTask.class)
                    .equalTo("task_id", task.getId())
                    .equalTo("operation", UnsentPlanOperation.DELETE.getValue()).findAll().size()>0) continue;

            // The newest pending top-level record for the task, of any operation, supplies the
            // category in place of the stored one; first(null) gives null when there is none, and
            // the stored category is used then.
            RLMUnsentTask unsentTask = realm.getInstance().where(RLMUnsentTask.class).equalTo("task_id", task.getId()).isNull("parent_id").findAllSorted("created_at", Sort.DESCENDING).first(null);
            String categoryId = (unsentTask != null) ? unsentTask.getCategory_id() : task.getCategory_id();
            RLMTaskCategory category = realm.getRLMTaskCategory("id",categoryId);

            Pair<Integer, Integer> checkListTask = getDataCheckListTask(task, realm);
            int checkListCompleteNum = checkListTask.first;
            int checkListNum = checkListTask.second;

            // For stored tasks the pending comment count comes from the view model; pending ADD
            // tasks below count their comments directly in Realm.
            int unsentTaskCommentCount = viewModel.getUnsentTaskCommentCount(task.getId());

            PlanTaskItem taskItem = new PlanTaskItem(task, unsentTask, category, unsentTaskCommentCount);

            taskItem.setCheckListCompleteNum(checkListCompleteNum);
            taskItem.setChecklistNum(checkListNum);

            planTaskItems.add(taskItem);
        }

        // Pending top-level ADD tasks are appended after the stored ones. The list therefore shows stored
        // tasks newest first, then pending new tasks newest first.
        RealmResults<RLMUnsentTask> unsentTasks = realm.getInstance().where(RLMUnsentTask.class)
                .equalTo("plan_id", planId)
                .equalTo("layer_id", layerId)
                .equalTo("operation", UnsentPlanOperation.ADD.getValue())
                .isNull("parent_id")
                .findAllSorted("created_at", Sort.DESCENDING);

        // A pending ADD task that also has a pending DELETE record is skipped, so a task added and
        // then deleted before sending never appears.
        for(RLMUnsentTask unsentTask: unsentTasks){
            RLMUnsentTask unsentTaskDeleted = realm.getInstance().where(RLMUnsentTask.class)
                    .equalTo("task_id", unsentTask.getTask_id())
                    .equalTo("operation", UnsentPlanOperation.DELETE.getValue()).findFirst();
            if(unsentTaskDeleted != null) continue;
            RLMTaskCategory category = realm.getRLMTaskCategory("id", unsentTask.getCategory_id());

            Pair<Integer, Integer> checkListTask = getDataUnsentCheckListTask(unsentTask, realm);
            int checkListCompleteNum = checkListTask.first;
            int checkListNum = checkListTask.second;

            // A null stored task marks the item as existing only as a pending record.
            PlanTaskItem taskItem = new PlanTaskItem(null, unsentTask, category);
            // Counts pending comments on this task that are not deletions.
            taskItem.setCommentNum((int) realm.getInstance().where(RLMUnsentTaskComment.class)
                    .equalTo("task_id",unsentTask.getTask_id())
                    .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .count());
            taskItem.setCheckListCompleteNum(checkListCompleteNum);
            taskItem.setChecklistNum(checkListNum);

            planTaskItems.add(taskItem);
        }
        realm.closeRealm();
    }

    /**
     * Returns (completed, total). A pending checklist set for the task replaces the stored
     * checklists completely; for example, pending statuses 2, 0, 2 and 1 give (2, 4), whatever the
     * stored list holds.
     */
    private Pair<Integer, Integer> getDataCheckListTask(RLMTask task, RealmConfigurationUtils realm) {
        int checkListCompleteNum = 0;
        int checkListNum;
        // findFirst takes a single pending set, so only one pending set is counted for each stored
        // task.
        RLMUnsentTaskCheckLists unsentTaskCheckLists = realm.getInstance().where(RLMUnsentTaskCheckLists.class).equalTo("task_id", task.getId()).findFirst();
        if(unsentTaskCheckLists != null) {
            RealmList<RLMUnsentTaskCheckList> checkLists = unsentTaskCheckLists.getChecklists();
            checkListNum = checkLists.size();
            for (RLMUnsentTaskCheckList checkList : checkLists) {
                if (checkList.getStatus() == CHECK_LIST_SELECTED) {
                    checkListCompleteNum++;
                }
            }
        } else {
            RealmList<RLMTaskCheckList> checkLists = task.getChecklists();
            checkListNum = checkLists.size();

            for (RLMTaskCheckList checkList : checkLists) {
                if (checkList.getStatus() == CHECK_LIST_SELECTED) {
                    checkListCompleteNum++;
                }
            }
        }
        return Pair.create(checkListCompleteNum, checkListNum);
    }

    /**
     * Returns (completed, total) from the pending checklist sets of a pending ADD task; for any
     * other operation it returns (0, 0).
     */
    private Pair<Integer, Integer> getDataUnsentCheckListTask(RLMUnsentTask unsentTask, RealmConfigurationUtils realm) {
        int checkListCompleteNum = 0;
        int checkListNum = 0;
        if(unsentTask.getOperation() == UnsentPlanOperation.ADD.getValue()) {
            List<RLMUnsentTaskCheckLists> checkListUnsentTasks = realm.getInstance().where(RLMUnsentTaskCheckLists.class).equalTo("task_id", unsentTask.getTask_id()).findAll();
            if(checkListUnsentTasks != null) {
                for (RLMUnsentTaskCheckLists checkListsUnsent : checkListUnsentTasks) {
                    RealmList<RLMUnsentTaskCheckList> checkListsListUnsent = checkListsUnsent.getChecklists();
                    checkListNum = checkListsListUnsent.size();
                    for (RLMUnsentTaskCheckList checkList : checkListsListUnsent) {
                        if (checkList.getStatus() == CHECK_LIST_SELECTED) {
                            checkListCompleteNum++;
                        }
                    }
                }
            }
        }
        return Pair.create(checkListCompleteNum, checkListNum);
    }

    /**
     * Toggles select mode; in select mode the close button is hidden and the footer shown, and the
     * footer state is recomputed only on entering select mode.
     */
    public void clickSelectButton(){
        adapter.setSelectMode(!adapter.isSelectMode());
        binding.txvSelect.setText(getResources().getString(adapter.isSelectMode() ? R.string.com_cancel : R.string.com_select));
        binding.btnClose.setVisibility(adapter.isSelectMode() ? View.GONE : View.VISIBLE);
        binding.footer.setVisibility(adapter.isSelectMode() ? View.VISIBLE : View.GONE);
        if(adapter.isSelectMode()) {
            updateFooterEnable();
        }
    }

    public String getPlanId() {
        return planId;
    }

    /**
     * Enables the footer when at least one item is selected.
     */
    private void updateFooterEnable() {
        setFooterEnable(adapter.getSelectedItems().size() > 0);
    }

    private void setFooterEnable(boolean enable) {
        // Delete needs three things at once: an archive flag other than "1", a user who is not
        // delete-restricted, and a selection. Share needs only a selection. isDeleteRestricted
        // queries Realm on each call, so each selection change does one lookup.
        boolean deleteEnable = !archiveFlg.equals("1") && !isDeleteRestricted() && enable;
        binding.btnDelete.setEnabled(deleteEnable);
        binding.btnShare.setEnabled(enable);
    }

    @Override
    public void didSelectTask(PlanTaskItem taskItem) {
        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra("task_id", taskItem.getId());
        intent.putExtra("plan_id", planId);
        intent.putExtra("CHART_ID", chartId);
        intent.putExtra("chartContentId", taskItem.getChartContentId());
        intent.putExtra("from_plan_detail", "from_plan_detail");
        intent.putExtra("IS_FROM_INSPECTION", isInspection);
        startActivityForResult(intent, REQUEST_CODE_TASK_DETAIL);
    }

    @Override
    public void onMAMActivityResult(int requestCode, int resultCode, Intent data) {
        // Only records whether the detail screen reported a change; the list itself is reloaded by
        // onMAMResume, which runs after this returns.
        super.onMAMActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_TASK_DETAIL) {
            if(data != null) {
                // A detail result with arg_reload sets the flag; a later one without it keeps an
                // earlier true.
                isChangeData |= data.getBooleanExtra("arg_reload", false);
            }
        }
    }

    @Override
    public void didUpdateSelectedList(List<PlanTaskItem> selectedItems) {
        updateFooterEnable();
    }

    /**
     * Removes the selected tasks and their child tasks locally and queues DELETE records for them,
     * then refreshes the list according to where the screen was opened from.
     */
    private void deleteSelectedTask(List<PlanTaskItem> selectedItems) {
        if(selectedItems.size() == 0) return;
        showHud();
        RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(this);
        // One timestamp is shared by every DELETE record written in this batch.
        String date = DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen);
        AccountManager accountManager = new AccountManager(this);

        // Realm commits every removal and every new DELETE record together; if the lambda throws,
        // Realm cancels the transaction and nothing changes.
        realmUtils.getInstance().executeTransaction(realm ->  {
            List<String> taskDeletedIds = new ArrayList<>();
            for(PlanTaskItem taskItem: selectedItems) {
                String taskId = taskItem.getId();
                // Pending records for the selected task are dropped first, so a pending ADD or
                // EDIT is not sent after the task is gone.
                deleteUnsentTask(realm, taskId);

                // Pending child tasks are found by parent_id and cleared by their own id.
                RealmResults<RLMUnsentTask> groupUnsentTasks = realm.where(RLMUnsentTask.class).equalTo("parent_id", taskId).findAll();
                for(RLMUnsentTask groupUnsentTask: groupUnsentTasks){
                    String groupTaskId = groupUnsentTask.getId();
                    deleteUnsentTask(realm, groupTaskId);
                }

                // Stored child tasks are collected so that their rows and DELETE records go out
                // together with their parent.
                RealmResults<RLMTask> groupTasks = realm.where(RLMTask.class).equalTo("parent_id", taskId).findAll();
                for(RLMTask groupTask: groupTasks){
                    String groupTaskId = groupTask.getId();
                    taskDeletedIds.add(groupTaskId);
                }

            }

            // Items with an empty id are left out; the child ids are then appended, so a parent
            // with two stored children yields three ids.
            List<String> taskIdList = Observable.from(selectedItems).filter(planTaskItem -> !TextUtils.isEmpty(planTaskItem.getId())).map(PlanTaskItem::getId).toList().toBlocking().single();
            taskIdList.addAll(taskDeletedIds);
            String[] deleteIds = new String[taskIdList.size()];
            taskIdList.toArray(deleteIds);

            // Comments and checklists are removed before the tasks themselves, all matched by the
            // same id array.
            realm.where(RLMTaskComment.class).in("task_id", deleteIds).findAll().deleteAllFromRealm();
            realm.where(RLMTaskCheckList.class).in("task_id", deleteIds).findAll().deleteAllFromRealm();
            realm.where(RLMTask.class).in("id", deleteIds).findAll().deleteAllFromRealm();

            // A DELETE record is queued for each collected id, including the children;
            // createUnsentTask skips ids that start with "N".
            for(String taskId: deleteIds) {
                createUnsentTask(realm, taskId, accountManager.getUserId().toString(), date);
            }
        });
        realmUtils.closeRealm();

        // In chart mode the items are removed from the adapter directly and a change is flagged
        // for the caller; in plan mode the list is rebuilt from Realm; for any other origin,
        // including none, the list on screen is not refreshed.
        if("ChartDetailActivity".equals(fromActivity) && chartId != null) {
            isChangeData = true;
            adapter.deleteItems(selectedItems);
        } else if("PlanDetailActivity".equals(fromActivity)) {
            reloadData();
        }
        dismissHud();
    }

    /**
     * Clears the pending task, comment and checklist records of one task id, but only those with
     * uploading false, so records already being sent are kept.
     */
    private void deleteUnsentTask(Realm realm, String taskId) {
        RealmResults<RLMUnsentTask> unsentTasks = realm.where(RLMUnsentTask.class).equalTo("task_id", taskId).equalTo("uploading", false).findAll();
        RealmResults<RLMUnsentTaskComment> unsentTaskComments = realm.where(RLMUnsentTaskComment.class).equalTo("task_id", taskId).equalTo("uploading", false).findAll();

        // Photo ids are read before the comments are deleted, because a Realm object can no longer
        // be read once it is deleted.
        List<String> photoIds = Observable.from(unsentTaskComments).filter(unsentTaskComment -> !TextUtils.isEmpty(unsentTaskComment.getPhoto_id())).map(RLMUnsentTaskComment::getPhoto_id).toList().toBlocking().single();

        RealmResults<RLMUnsentTaskCheckLists> unsentTaskCheckLists = realm.where(RLMUnsentTaskCheckLists.class).equalTo("task_id", taskId).equalTo("uploading", false).findAll();
        unsentTasks.deleteAllFromRealm();
        unsentTaskComments.deleteAllFromRealm();
        // The checklist items inside each pending set are deleted first, since deleting the set
        // alone would leave its list items in Realm.
        for(RLMUnsentTaskCheckLists unsentTaskCheckList: unsentTaskCheckLists) {
            unsentTaskCheckList.getChecklists().deleteAllFromRealm();
        }
        unsentTaskCheckLists.deleteAllFromRealm();

        // After the deletions, a photo that is still referenced by a remaining pending comment,
        // such as one being uploaded, gets fixed set to 0 on each RLMUnsent row with that p_id.
        for(String photoId: photoIds ) {
            RealmResults<RLMUnsentTaskComment> unsentTaskCommentSearch = realm.where(RLMUnsentTaskComment.class).equalTo("photo_id", photoId).findAll();
            if(unsentTaskCommentSearch.size() != 0) {
                RealmResults<RLMUnsent> unsents = realm.where(RLMUnsent.class).equalTo("p_id", photoId).findAll();
                for(RLMUnsent unsent: unsents){
                    unsent.setFixed(0);
                }
            }
        }

    }

    /**
     * Queues a DELETE for one task; the record's id equals the task id, so copyToRealmOrUpdate
     * overwrites any existing record with that primary key instead of adding a second one.
     */
    private void createUnsentTask(Realm realm, String taskId, String userId, String date) {
        // Ids that start with "N" get no DELETE record.
        if(taskId.startsWith("N")) return;

        RLMUnsentTask task = new RLMUnsentTask();

        task.setId(taskId);
        task.setOperation(UnsentPlanOperation.DELETE.getValue());
        task.setTask_id(taskId);
        task.setUser_id(userId);
        task.setCreated_at(date);
        task.setUpdated_at(date);
        realm.copyToRealmOrUpdate(task);
    }

    /**
     * Joins the selected ids with commas, so ids a, b and c become "a,b,c", and downloads the PDF
     * for them with the current plan and layer on the thread pool; the result comes back through
     * downloadPdfSuccessfully or downloadPdfError.
     */
    private void sharePdfSelectedTasks() {
        List<PlanTaskItem> selectedItems = adapter.getSelectedItems();
        if(selectedItems.size() == 0) {
            // An empty selection reports code 3 without starting any download.
            downloadTaskPDFFailure(3);
            return;
        }
        List<String> taskIds = Observable.from(selectedItems).map(PlanTaskItem::getId).toList().toBlocking().single();
        String url = "";
        for(String taskId: taskIds) {
            if(url.length() > 0) {
                url = url.concat(",");
            }
            url = url.concat(taskId);
        }
        showHud();
        TaskPdfViewDownloadApi taskPdfViewDownloadApi = new TaskPdfViewDownloadApi(getApplicationContext(), url, planId, layerId, this);
        ThreadPoolManager.getInstance().execute(taskPdfViewDownloadApi);
    }

    /**
     * Maps an error code to a message: 1 gives the file-too-large text, 3 the deleted text, and
     * every other code the connection text.
     */
    private void downloadTaskPDFFailure(int code){
        String title = getResources().getString(R.string.shared_failure);
        String message = getResources().getString(
                code == 1 ?
                        R.string.alert_download_task_pdf_failure_file_large_message :
                        code == 3 ?
                                R.string.alert_download_task_pdf_failure_deleted_message :
                                R.string.alert_download_task_pdf_failure_connect_message);
        String button = getResources().getString(R.string.com_return);
        // Posting to the main thread lets this be called from whatever thread delivers the
        // download result.
        runOnUiThread(() -> showAlert(title, message, button, null, true));
    }

    /**
     * Looks up the current user's project row by the key formed as project id, a hyphen, then user
     * id; requireNonNull throws if that row is missing, so the row must exist before the footer is
     * updated.
     */
    private boolean isDeleteRestricted() {
        RealmDefaultUtils realm = new RealmDefaultUtils(TaskListActivity.this);
        AccountManager accountManager = new AccountManager(TaskListActivity.this);
        RLMProjectUser projectUser = realm.getDefaultInstance().where(RLMProjectUser.class)
                .equalTo("project_user_id", accountManager.getUserProjectId() + "-" + accountManager.getUserId()).findFirst();
        Objects.requireNonNull(projectUser);
        return projectUser.getIs_delete_restricted();
    }

    @Override
    public void downloadPdfError(String taskId, int error) {
        // The progress display is closed before the alert is shown.
        dismissHud();
        downloadTaskPDFFailure(error);
    }

    @Override
    public void downloadPdfSuccessfully(String taskId, File pdfFile) {
        dismissHud();
        // If the returned file does not exist, neither a preview nor an alert is shown.
        if(pdfFile.exists()) {
            startActivity(TaskSharePreviewActivity.newInstance(this, pdfFile));
        }
    }

    /**
     * Does the same steps as reloadData, but builds the items for one chart through
     * executeQueryDatabase.
     */
    private void getChartFromDatabase(String chartId) {
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);
        executeQueryDatabase(chartId);
        realmConfigurationUtils.closeRealm();

        if (planTaskItems.size() == 0) {
            binding.wordNoTask.setVisibility(View.VISIBLE);
        }
        adapter = new PlanTaskListAdapter(this, planTaskItems, isInspection);
        binding.rvTaskList.setAdapter(adapter);

        gridLayoutManager = new GridLayoutManager(this, 1);
        binding.rvTaskList.setLayoutManager(gridLayoutManager);

        adapter.setListener(this);
        binding.txvSelect.setText(
                getResources().getString(adapter.isSelectMode() ? R.string.com_cancel : R.string.com_select)
        );
        updateFooterEnable();

        binding.btnClose.setVisibility(View.VISIBLE);
        binding.footer.setVisibility(View.GONE);
    }

    /**
     * Builds planTaskItems for a chart, counting text and photo comments as well as checklists for
     * each task.
     */
    private void executeQueryDatabase(String chartId) {
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);
        RealmResults<RLMTask> rlmTasks = realmConfigurationUtils.getInstance()
                .where(RLMTask.class)
                .equalTo("chartId", chartId)
                .isNull("parent_id")
                .findAllSorted("created_at", Sort.DESCENDING);

        planTaskItems = new ArrayList<>();
        for (RLMTask rlmTask : rlmTasks) {
            // Here the pending DELETE check also requires a null parent_id, unlike the plan path.
            if (realmConfigurationUtils.getInstance().where(RLMUnsentTask.class)
                    .equalTo("task_id", rlmTask.getId())
                    .equalTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .isNull("parent_id").findAll().size() > 0) continue;

            int completeCommentNum = 0;
            int checkListCompleteNum = 0;
            int photoCommentNum = 0;
            // Stored comments without a pending DELETE are split into photo and text counts. For
            // example, three stored comments, one with a photo and one text comment pending
            // deletion, plus one pending text comment from the next loop, give 1 photo and 2 text.
            for (RLMTaskComment rlmTaskComment : realmConfigurationUtils.getRLMTaskComments("task_id", rlmTask.getId())) {
                RealmResults<RLMUnsentTaskComment> rlmUnsentTaskComments;
                rlmUnsentTaskComments = realmConfigurationUtils.getInstance().where(RLMUnsentTaskComment.class)
                        .equalTo("id", rlmTaskComment.getId())
                        .equalTo("operation", UnsentPlanOperation.DELETE.getValue())
                        .findAll();
                if (rlmUnsentTaskComments.size() <= 0) {
                    if (!TextUtils.isEmpty(rlmTaskComment.getPhoto_id())) {
                        photoCommentNum += 1;
                    } else {
                        completeCommentNum += 1;
                    }
                }
            }
            RealmResults<RLMUnsentTaskComment> unsentTaskComments = realmConfigurationUtils.getInstance().where(RLMUnsentTaskComment.class)
                    .equalTo("task_id", rlmTask.getId())
                    .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .findAll();
            for (RLMUnsentTaskComment unsentTaskComment : unsentTaskComments) {
                if (!TextUtils.isEmpty(unsentTaskComment.getPhoto_id())) {
                    photoCommentNum += 1;
                } else {
                    completeCommentNum += 1;
                }
            }

            int currentCheckListNum = realmConfigurationUtils.getCurrentChecklists(realmConfigurationUtils.getInstance(), rlmTask.getId()).size();

            // Only the newest pending EDIT record overrides the category here, while the plan path
            // accepts any operation.
            RLMUnsentTask unsentTask = realmConfigurationUtils.getInstance().where(RLMUnsentTask.class)
                    .equalTo("task_id", rlmTask.getId())
                    .equalTo("operation", UnsentPlanOperation.EDIT.getValue())
                    .isNull("parent_id")
                    .findAllSorted("created_at", Sort.DESCENDING).first(null);
            String categoryId = (unsentTask != null) ? unsentTask.getCategory_id() : rlmTask.getCategory_id();
            RLMTaskCategory category = realmConfigurationUtils.getRLMTaskCategory("id", categoryId);

            Pair<Integer, Integer> checkListTask = getDataCheckListTask(rlmTask, realmConfigurationUtils);
            checkListCompleteNum = checkListTask.first;
            int checkListNum = checkListTask.second;

            PlanTaskItem taskItem = new PlanTaskItem(rlmTask, unsentTask, category);

            taskItem.setCheckListCompleteNum(checkListCompleteNum);
            taskItem.setChecklistNum(checkListNum);
            taskItem.countCommentAndPhoto(completeCommentNum, photoCommentNum, currentCheckListNum);

            planTaskItems.add(taskItem);
        }

        // Pending ADD tasks of the chart are appended after the stored ones, newest first.
        RealmResults<RLMUnsentTask> unsentTasks = realmConfigurationUtils.getInstance().where(RLMUnsentTask.class)
                .equalTo("chartId", chartId)
                .equalTo("operation", UnsentPlanOperation.ADD.getValue())
                .isNull("parent_id")
                .findAllSorted("created_at", Sort.DESCENDING);
        for (RLMUnsentTask unsentTask : unsentTasks) {
            RLMTaskCategory category = realmConfigurationUtils.getRLMTaskCategory("id", unsentTask.getCategory_id());

            RealmResults<RLMUnsentTaskComment> rlmUnsentTaskComments = realmConfigurationUtils.getInstance().where(RLMUnsentTaskComment.class)
                    .equalTo("task_id", unsentTask.getTask_id())
                    .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .findAll();
            int photoCommentNum = 0;
            int completeCommentNum = 0;
            for (RLMUnsentTaskComment taskComment : rlmUnsentTaskComments) {
                if (!TextUtils.isEmpty(taskComment.getPhoto_id())) {
                    photoCommentNum += 1;
                } else {
                    completeCommentNum += 1;
                }
            }

            // The current checklist count is passed to countCommentAndPhoto, separately from the
            // completed and total checklist counts.
            RealmList<RLMUnsentTaskCheckList> currentCheckList = realmConfigurationUtils.getCurrentChecklists(realmConfigurationUtils.getInstance(), unsentTask.getTask_id());

            Pair<Integer, Integer> checkListTask = getDataUnsentCheckListTask(unsentTask, realmConfigurationUtils);
            int checkListCompleteNum = checkListTask.first;
            int checkListNum = checkListTask.second;

            PlanTaskItem taskItem = new PlanTaskItem(null, unsentTask, category);
            taskItem.setCheckListCompleteNum(checkListCompleteNum);
            taskItem.setChecklistNum(checkListNum);
            taskItem.countCommentAndPhoto(completeCommentNum, photoCommentNum, currentCheckList.size());
            planTaskItems.add(taskItem);
        }

        // The Realm is closed only after every item has been built from the query results.
        realmConfigurationUtils.closeRealm();
    }

}
