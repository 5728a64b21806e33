/*
 * Creates a new sheet (plan layer) for a plan as local unsent records, and can also copy an
 * existing layer's content into it. run() builds an RLMUnsentPlanLayer whose layer id is "N" plus
 * a timestamp. When copying, it collects new ADD records for the source layer's drawings and tasks
 * in memory, and keeps a map from each source task id to the id of its copy. Synced records take
 * on their newest unsent EDIT and are skipped when an unsent DELETE exists. All records and their
 * copied checklists are written in one Realm transaction, and then the weakly held listener is
 * told of success or failure.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.actions;

import android.content.Context;
import android.text.TextUtils;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation;
import com.syravik.gs.photoruction_android.ui.task_checklist.CheckListStatus;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import rx.Observable;

public final class AddNewSheetRunnable implements Runnable {
    /**
     * Empty string for fields that must be blank rather than null: the delete ids of a new
     * checklist set, and the input value and check time of each copied checklist item.
     */
    private final static String BLANK_STR = "";
    /**
     * Callbacks run on whatever thread calls run(), since run() calls them directly. Success
     * passes the generated layer_id of the new sheet, and failure passes the layerId given to the
     * constructor.
     */
    public interface AddNewSheetListener {
        void didSuccessAddNewSheet (String planId, String layerId, boolean isCopy);
        void didFailureAddNewSheet (String planId, String layerId, boolean isCopy);
    }
    /**
     * Used for string resources, and to build the account and Realm helpers at the start of run().
     */
    private Context context;
    /**
     * Held weakly so a pending run does not keep the listener alive. If it has been collected,
     * run() still does all its writes and simply makes no callback.
     */
    private WeakReference<AddNewSheetListener> weakListener;
    private String planId;
    /**
     * Source layer to copy. It is read only when isCopy is true and it is non-empty.
     */
    private String layerId;
    private boolean isCopy;
    /**
     * Source sheet name, used only to build the name of the copy.
     */
    private String mSheetName;

    /**
     * Only stores the arguments; all Realm work happens in run(). With isCopy true but an empty
     * layerId, the sheet still gets the copy name, but no drawings or tasks are copied.
     */
    public AddNewSheetRunnable(Context context, String planId, String layerId, boolean isCopy, AddNewSheetListener listener, String sheetName) {
        this.context = context;
        this.planId = planId;
        this.layerId = layerId;
        this.isCopy = isCopy;
        this.weakListener = new WeakReference<>(listener);
        this.mSheetName = sheetName;
    }

    /**
     * Builds every record first in plain Java lists and writes them all in one transaction at the
     * end. So queries during the copy phase see only data that existed before this run, never the
     * copies made so far. Any exception in either phase reaches the catch block, which closes
     * Realm and reports failure.
     */
    @Override
    public void run() {
        final AccountManager accountManager = new AccountManager(context);
        final RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context);
        // This user id is written as user_id on the new layer, copied unsent drawings, copied
        // tasks and checklist items.
        final String userId = accountManager.getUserId().toString();
        Date now = new Date();
        // The fixed-width 17-digit timestamp becomes the new layer id after an "N" prefix, and is
        // also the source of the calendar fields parsed below.
        final String newLayerIdGenerated = DateFormatUtils.format(now, "yyyyMMddHHmmssSSS");
        //create date string for created_at and updated_at column
        final String currentDate = DateFormatUtils.getDateString(now, DateFormatUtils.DateFormat.DateTime_Hyphen);
        final String layerIdGenerated = "N".concat(newLayerIdGenerated);
        // Slices the fixed-width timestamp: characters 0–3 are the year, 4–5 the month, 6–7 the
        // day, 8–9 the hour and 10–11 the minute. Seconds and milliseconds are not parsed.
        int year = Integer.parseInt(newLayerIdGenerated.substring(0, 4));
        // Calendar months are zero-based, so the month text is reduced by one; a timestamp month
        // of "03" becomes 2.
        int month = Integer.parseInt(newLayerIdGenerated.substring(4, 6)) - 1;
        int date = Integer.parseInt(newLayerIdGenerated.substring(6, 8));
        int hourOfDay = Integer.parseInt(newLayerIdGenerated.substring(8, 10));
        int minute = Integer.parseInt(newLayerIdGenerated.substring(10, 12));
        final Calendar c = Calendar.getInstance();
        // This five-argument set leaves the second and millisecond fields as getInstance() set
        // them from the current clock.
        c.set(year, month, date, hourOfDay, minute);
        //name of new sheet
        String name;
        if (isCopy) {
            name = context.getResources().getString(R.string.txt_copy, mSheetName);
        } else {
            // This formatter uses the default locale, while getTitleTaskCopy() formats the same
            // pattern with Locale.JAPAN.
            String dateNameFormat = new SimpleDateFormat(context.getResources().getString(R.string.sdf_ymd_hm)).format(c.getTime());
            name = context.getResources().getString(R.string.date_sheet_format, dateNameFormat);
        }

        try {
            //insert new layer to RLMUnsentPlanLayer
            final RLMUnsentPlanLayer newLayer = new RLMUnsentPlanLayer();
            // The record id is a random UUID and is separate from layer_id, which is the value the
            // copied drawings and tasks store to point at this layer.
            newLayer.setId(UUID.randomUUID().toString());
            newLayer.setUser_id(String.valueOf(accountManager.getUserId()));
            newLayer.setCreated_at(currentDate);
            newLayer.setUpdated_at(currentDate);
            newLayer.setOperation(0);
            newLayer.setUploading(false);
            newLayer.setLayer_id(layerIdGenerated);
            newLayer.setPlan_id(this.planId);
            newLayer.setName(name);
            newLayer.setAuthority(1);
            // These collections are filled only in the copy branch and written in the transaction.
            // taskIds maps each source task_id to the task_id of its copy, and it alone drives the
            // checklist copy.
            final List<RLMUnsentPlanDrawing> unsentDrawings = new ArrayList<>();
            final List<RLMUnsentTask> unsentTasks = new ArrayList<>();
            final Map<String, String> taskIds = new HashMap<>();
            // Without a source layer only the empty new layer is saved and taskIds stays empty, so
            // no checklists are created.
            if (isCopy && !TextUtils.isEmpty(this.layerId)) {
                //copy plan draw of layer source to new layer
                final RealmResults<RLMPlanDrawing> mPlanDrawingForLayer = realmConfigurationUtils.getInstance().where(RLMPlanDrawing.class).equalTo("layer_id", layerId).findAll();
                for (RLMPlanDrawing planDrawing : mPlanDrawingForLayer) {
                    //check if drawing is deleted
                    if (realmConfigurationUtils.getInstance().where(RLMUnsentPlanDrawing.class).equalTo("drawing_id", planDrawing.getId()).equalTo("operation", UnsentPlanOperation.DELETE.getValue()).findAll().size() == 0) {
                        RLMUnsentPlanDrawing unsentPlanDrawing = new RLMUnsentPlanDrawing();
                        unsentPlanDrawing.setId(UUID.randomUUID().toString());
                        // The copy gets a fresh local drawing id so it never shares an id with its
                        // source.
                        unsentPlanDrawing.setDrawing_id(newLocalId());
                        // Keeps the source drawing's owner, whereas the copies of unsent drawings
                        // made below take the current user.
                        unsentPlanDrawing.setUser_id(planDrawing.getUser_id());
                        unsentPlanDrawing.setUpdated_at(currentDate);
                        unsentPlanDrawing.setCreated_at(currentDate);
                        unsentPlanDrawing.setOperation(UnsentPlanOperation.ADD.getValue());
                        unsentPlanDrawing.setLayer_id(layerIdGenerated);
                        unsentPlanDrawing.setPlan_id(this.planId);
                        // The newest unsent EDIT of this drawing, by created_at, is used instead
                        // of the synced content, so the copy shows local edits that have not been
                        // synced.
                        RLMUnsentPlanDrawing unsentDrawing = realmConfigurationUtils.getInstance().where(RLMUnsentPlanDrawing.class).equalTo("drawing_id", planDrawing.getId()).equalTo("operation", UnsentPlanOperation.EDIT.getValue()).sort("created_at", Sort.DESCENDING).findFirst();
                        if (unsentDrawing != null) {
                            unsentPlanDrawing.setGeometry(unsentDrawing.getGeometry());
                            unsentPlanDrawing.setProperties(unsentDrawing.getProperties());
                            unsentPlanDrawing.setType(unsentDrawing.getType());
                            unsentPlanDrawing.setCategory(unsentDrawing.getCategory());
                        } else {
                            unsentPlanDrawing.setGeometry(planDrawing.getGeometry());
                            unsentPlanDrawing.setProperties(planDrawing.getProperties());
                            unsentPlanDrawing.setType(planDrawing.getType());
                            unsentPlanDrawing.setCategory(planDrawing.getCategory());
                        }
                        unsentDrawings.add(unsentPlanDrawing);
                    }
                }
                //get the list of new plan draw of source layer
                RealmResults<RLMUnsentPlanDrawing> unsentPlanDrawings = realmConfigurationUtils.getInstance().where(RLMUnsentPlanDrawing.class).equalTo("layer_id", this.layerId).equalTo("operation", UnsentPlanOperation.ADD.getValue()).findAll();
                // Several unsent records can share one drawing_id, so the set keeps each id once
                // and each drawing is copied once. toBlocking().single() just collects the ids
                // from the in-memory results.
                Set<String> idTemp1 =  new HashSet<>(Observable.from(unsentPlanDrawings).map(RLMUnsentPlanDrawing::getDrawing_id).toList().toBlocking().single());
                for (String drawingId : idTemp1) {
                    // Content comes from the newest unsent record for that drawing_id, whatever
                    // its operation, so later local changes to an added drawing carry over.
                    RLMUnsentPlanDrawing unsentPlanDrawing = realmConfigurationUtils.getInstance().where(RLMUnsentPlanDrawing.class).equalTo("drawing_id", drawingId).sort("created_at", Sort.DESCENDING).findFirst();
                    if (unsentPlanDrawing != null) {
                        //copy into a new object, the found one is managed by Realm
                        RLMUnsentPlanDrawing unsent = new RLMUnsentPlanDrawing();
                        unsent.setId(UUID.randomUUID().toString());
                        unsent.setDrawing_id(newLocalId());
                        unsent.setUser_id(userId);
                        unsent.setUpdated_at(currentDate);
                        unsent.setCreated_at(currentDate);
                        unsent.setOperation(UnsentPlanOperation.ADD.getValue());
                        unsent.setLayer_id(layerIdGenerated);
                        unsent.setPlan_id(this.planId);
                        unsent.setGeometry(unsentPlanDrawing.getGeometry());
                        unsent.setProperties(unsentPlanDrawing.getProperties());
                        unsent.setType(unsentPlanDrawing.getType());
                        unsent.setCategory(unsentPlanDrawing.getCategory());
                        unsentDrawings.add(unsent);
                    }
                }
                //insert new task to RLMUnsentTask
                RealmResults<RLMTask> tasks = realmConfigurationUtils.getInstance().where(RLMTask.class).equalTo("layer_id", this.layerId).isNull("parent_id").sort("created_at").findAll();
                for (RLMTask task : tasks) {
                    // Returns the copy's new task id, or an empty string when the parent has an
                    // unsent DELETE; in that case none of its children are copied either.
                    String newParentId = copyToUnsentTask(realmConfigurationUtils, userId, currentDate, layerIdGenerated, unsentTasks, taskIds, task, null);
                    if (!newParentId.equals("")) {
                        // Synced children also go through copyToUnsentTask, so deleted children
                        // are dropped. Their returned ids are not needed because children have no
                        // children copied here.
                        for (RLMTask childTask : realmConfigurationUtils.getInstance().where(RLMTask.class).equalTo("parent_id", task.getId()).findAll()) {
                            copyToUnsentTask(realmConfigurationUtils, userId, currentDate, layerIdGenerated, unsentTasks, taskIds, childTask, newParentId);
                        }
                        // Unsent records can repeat a child's task_id, so the set stops a second
                        // copy. Children with a DELETE record are skipped as well.
                        Set<String> childUnsentIds = new HashSet<>();
                        for (RLMUnsentTask childUnsentTask : realmConfigurationUtils.getInstance().where(RLMUnsentTask.class).equalTo("parent_id", task.getId()).equalTo("operation", UnsentPlanOperation.ADD.getValue()).findAll()) {
                            if (childUnsentIds.add(childUnsentTask.getTask_id()) && realmConfigurationUtils.getInstance().where(RLMUnsentTask.class).equalTo("task_id", childUnsentTask.getTask_id()).equalTo("operation", UnsentPlanOperation.DELETE.getValue()).findAll().size() == 0) {
                                insertUnsentTask(realmConfigurationUtils, userId, currentDate, layerIdGenerated, unsentTasks, taskIds, childUnsentTask, newParentId);
                            }
                        }
                    }
                }
                //get unsent task(insert new)
                RealmResults<RLMUnsentTask> unsentTasks1 = realmConfigurationUtils.getInstance().where(RLMUnsentTask.class).equalTo("layer_id", this.layerId).equalTo("operation", UnsentPlanOperation.ADD.getValue()).findAll();

                Set<String> idTemp2;
                // Distinct task ids, so an added task with several unsent records is copied once.
                idTemp2 = new HashSet<>(Observable.from(unsentTasks1).map(RLMUnsentTask::getTask_id).toList().toBlocking().single());
                Set<String> idTemp3;
                // Top-level synced task ids. Unsent ADD records sharing one of these ids, or whose
                // parent is one of them, were already copied above, so they are skipped.
                idTemp3 = new HashSet<>(Observable.from(tasks).map(RLMTask::getId).toList().toBlocking().single());

                for (String taskId : idTemp2) {
                    if (idTemp3.contains(taskId)) {
                        continue;
                    }
                    // The newest record for the id decides both the copied content and the parent
                    // check that follows.
                    RLMUnsentTask unsentTask = realmConfigurationUtils.getInstance().where(RLMUnsentTask.class).equalTo("task_id", taskId).sort("created_at", Sort.DESCENDING).findFirst();
                    // Reaching the body means the task's parent is not a synced top-level task,
                    // and no parent_id is set on the copy.
                    if (unsentTask != null && !idTemp3.contains(unsentTask.getParent_id())) {
                        //new task_id for the copy
                        String newTaskId = newLocalId();
                        final RLMUnsentTask newTask = new RLMUnsentTask();
                        newTask.setId(UUID.randomUUID().toString());
                        newTask.setTask_id(newTaskId);
                        newTask.setUser_id(userId);
                        newTask.setCreated_at(currentDate);
                        newTask.setUpdated_at(currentDate);
                        newTask.setOperation(UnsentPlanOperation.ADD.getValue());
                        newTask.setTask_type(1);
                        newTask.setQuantity("-1");
                        newTask.setLayer_id(layerIdGenerated);
                        newTask.setPlan_id(this.planId);
                        newTask.setType(unsentTask.getType());
                        newTask.setCategory_id(unsentTask.getCategory_id());
                        newTask.setProperties(unsentTask.getProperties());
                        newTask.setGeometry(unsentTask.getGeometry());
                        newTask.setX_point(unsentTask.getX_point());
                        newTask.setY_point(unsentTask.getY_point());
                        // The source title is not kept; each copy gets a title built from the
                        // current time by getTitleTaskCopy().
                        newTask.setTitle(getTitleTaskCopy());
                        newTask.setChartContentId(unsentTask.getChartContentId());
                        newTask.setChartId(unsentTask.getChartId());
                        newTask.setRoomName(unsentTask.getRoomName());
                        newTask.setRoomId(unsentTask.getRoomId());

                        // Keeps the task's own category when it has one. Otherwise a category is
                        // picked by fill colour, and that category's properties replace the copied
                        // ones.
                        RLMTaskCategory category = getCategory(realmConfigurationUtils, newTask);
                        newTask.setCategory_id(category.getId());
                        newTask.setProperties(category.getProperties());
                        unsentTasks.add(newTask);
                        // Keyed by the source task_id, which the checklist copy uses to find the
                        // source items.
                        taskIds.put(unsentTask.getTask_id(), newTask.getTask_id());
                    }
                }

            }

            // executeTransaction cancels the transaction and rethrows if the lambda throws. So
            // either every record is written or none is, and the catch block then reports failure.
            realmConfigurationUtils.getInstance().executeTransaction(realm -> {
                // The layer, drawings and tasks are written before the checklist sets that refer
                // to the new task ids.
                realm.copyToRealmOrUpdate(newLayer);
                realm.copyToRealmOrUpdate(unsentDrawings);
                realm.copyToRealmOrUpdate(unsentTasks);
                // One checklist set is created for each copied task. If the source has neither
                // unsent nor synced items, the set gets an empty list.
                for (String keyTaskId : taskIds.keySet()) {
                    String newTaskId = taskIds.get(keyTaskId);
                    if (!TextUtils.isEmpty(newTaskId)) {
                        RLMUnsentTaskCheckLists newTaskCheckLst = new RLMUnsentTaskCheckLists();
                        newTaskCheckLst.setPlan_id(this.planId);
                        newTaskCheckLst.setTask_id(newTaskId);
                        newTaskCheckLst.setUser_id(userId);
                        newTaskCheckLst.setCreated_at(currentDate);
                        newTaskCheckLst.setUpdated_at(currentDate);
                        newTaskCheckLst.setDelete_ids(BLANK_STR);
                        newTaskCheckLst.setChecklists(new RealmList<>());

                        //get the check list of source task when exist the unsend check list
                        RLMUnsentTaskCheckLists unsentCheckList = realm.where(RLMUnsentTaskCheckLists.class)
                                .equalTo("task_id", keyTaskId)
                                .sort("created_at", Sort.DESCENDING).findFirst();
                        // If the source task has an unsent checklist set, its newest one replaces
                        // the synced items entirely; otherwise the synced RLMTaskCheckList rows
                        // are copied.
                        if (unsentCheckList != null) {
                            for (RLMUnsentTaskCheckList checkList : unsentCheckList.getChecklists()) {
                                RLMUnsentTaskCheckList item = new RLMUnsentTaskCheckList();
                                item.setId(newLocalId());
                                item.setUser_id(userId);
                                item.setTitle(checkList.getTitle());
                                item.setSort(checkList.getSort());
                                // Each copied item starts unchecked: status NONE, with its input
                                // value and check time blanked. Title, sort, reference value and
                                // check sign are kept.
                                item.setStatus(CheckListStatus.NONE.getLevel());
                                item.setInternalReferenceValue(checkList.getInternalReferenceValue());
                                item.setCheckSign(checkList.getCheckSign());
                                item.setInternalInputValue(BLANK_STR);
                                item.setChecked_at(BLANK_STR);
                                item.setCreated_at(currentDate);
                                item.setUpdated_at(currentDate);
                                newTaskCheckLst.getChecklists().add(item);
                            }
                        } else {
                            // Same copy and reset as the branch above, but reading synced items;
                            // order is carried by the copied sort field.
                            for (RLMTaskCheckList checkList : realm.where(RLMTaskCheckList.class).equalTo("task_id", keyTaskId).findAll()) {
                                RLMUnsentTaskCheckList item = new RLMUnsentTaskCheckList();
                                item.setId(newLocalId());
                                item.setUser_id(userId);
                                item.setTitle(checkList.getTitle());
                                item.setSort(checkList.getSort());
                                item.setStatus(CheckListStatus.NONE.getLevel());
                                item.setInternalReferenceValue(checkList.getInternalReferenceValue());
                                item.setCheckSign(checkList.getCheckSign());
                                item.setInternalInputValue(BLANK_STR);
                                item.setChecked_at(BLANK_STR);
                                item.setCreated_at(currentDate);
                                item.setUpdated_at(currentDate);
                                newTaskCheckLst.getChecklists().add(item);
                            }
                        }
                        realm.copyToRealm(newTaskCheckLst);
                    }
                }

            });

            // Closed on both the success and failure paths before the listener is called.
            realmConfigurationUtils.closeRealm();
            AddNewSheetListener listener = weakListener.get();
            if (listener != null) {
                // Reports the generated layer_id, not the UUID record id.
                listener.didSuccessAddNewSheet(this.planId, newLayer.getLayer_id(), isCopy);
            }
        } catch (Exception e) {
            realmConfigurationUtils.closeRealm();
            AddNewSheetListener listener = weakListener.get();
            if (listener != null) {
                listener.didFailureAddNewSheet(this.planId, this.layerId, isCopy);
            }
        }
    }

    /**
     * Leaves out tasks that have an unsent DELETE record and returns an empty string for them. Any
     * other task goes to the RLMTask overload of insertUnsentTask, and the copy's new task id is
     * returned.
     */
    private String copyToUnsentTask(RealmConfigurationUtils realmConfigurationUtils, String userId, String currentDate, String newLayerIdGenerated, List<RLMUnsentTask> unsentTasks, Map<String, String> taskIds, RLMTask task, String newParentId) {
        if (realmConfigurationUtils.getInstance().where(RLMUnsentTask.class).equalTo("task_id", task.getId()).equalTo("operation", UnsentPlanOperation.DELETE.getValue()).findAll().size() > 0) {
            return "";
        }

        return insertUnsentTask(realmConfigurationUtils, userId, currentDate, newLayerIdGenerated, unsentTasks, taskIds, task, newParentId);

    }

    /**
     * create a copy of the task as a new RLMUnsentTask
     *
     * @param task source task
     */
    private String insertUnsentTask(RealmConfigurationUtils realmConfigurationUtils, String userId, String currentDate, String newLayerIdGenerated, List<RLMUnsentTask> unsentTasks, Map<String, String> taskIds, RLMTask task, String newParentId) {
        //get the latest unsent edit of the task, if any
        RLMUnsentTask unsentTask = realmConfigurationUtils.getInstance().where(RLMUnsentTask.class)
                .equalTo("task_id", task.getId())
                .equalTo("operation", UnsentPlanOperation.EDIT.getValue())
                .sort("created_at", Sort.DESCENDING).findFirst();
        final RLMUnsentTask newTask = new RLMUnsentTask();
        String newTaskId = newLocalId();
        // Content comes from the newest unsent EDIT if there is one, and otherwise from the synced
        // task. Either way, the title set here is replaced further down.
        if (unsentTask == null) {
            newTask.setType(task.getType());
            newTask.setCategory_id(task.getCategory_id());
            newTask.setProperties(task.getProperties());
            newTask.setGeometry(task.getGeometry());
            newTask.setX_point(task.getX_point());
            newTask.setY_point(task.getY_point());
            newTask.setTitle(task.getTitle());
            newTask.setChartContentId(task.getChartContentId());
            newTask.setChartId(task.getChartId());
            newTask.setRank(task.getRank());
            newTask.setNumericLabel(task.getNumericLabel());
        } else {
            newTask.setType(unsentTask.getType());
            newTask.setCategory_id(unsentTask.getCategory_id());
            newTask.setProperties(unsentTask.getProperties());
            newTask.setGeometry(unsentTask.getGeometry());
            newTask.setX_point(unsentTask.getX_point());
            newTask.setY_point(unsentTask.getY_point());
            newTask.setTitle(unsentTask.getTitle());
            newTask.setChartContentId(unsentTask.getChartContentId());
            newTask.setChartId(unsentTask.getChartId());
            newTask.setRank(unsentTask.getRank());
            newTask.setNumericLabel(unsentTask.getNumericLabel());
        }

        // Fields every copy gets whatever its source: fresh ids, the current user and time, the
        // ADD operation, task type 1, quantity "-1", status -1, and the new layer and parent.
        newTask.setId(UUID.randomUUID().toString());
        newTask.setTask_id(newTaskId);
        newTask.setUser_id(userId);
        newTask.setCreated_at(currentDate);
        newTask.setUpdated_at(currentDate);
        newTask.setOperation(UnsentPlanOperation.ADD.getValue());
        newTask.setTask_type(1);
        newTask.setQuantity("-1");
        newTask.setLayer_id(newLayerIdGenerated);
        newTask.setPlan_id(this.planId);
        newTask.setStatus(-1);
        newTask.setParent_id(newParentId);
        newTask.setTitle(getTitleTaskCopy());
        // The room id is taken from the synced task even when an EDIT exists, and the room name is
        // looked up again from that id.
        newTask.setRoomId(task.getRoomId());
        newTask.setRoomName(realmConfigurationUtils.getRoomName(task.getRoomId()));

        RLMTaskCategory category = getCategory(realmConfigurationUtils, newTask);
        newTask.setCategory_id(category.getId());
        newTask.setProperties(category.getProperties());
        unsentTasks.add(newTask);
        // Keyed by the synced task's id, which the checklist copy uses to find that task's
        // checklist items.
        taskIds.put(task.getId(), newTask.getTask_id());
        return newTaskId;
    }

    /**
     * Copies a locally added child task found under a synced parent, with the parent copy's id as
     * its parent_id.
     */
    private String insertUnsentTask(RealmConfigurationUtils realmConfigurationUtils, String userId, String currentDate, String newLayerIdGenerated, List<RLMUnsentTask> unsentTasks, Map<String, String> taskIds, RLMUnsentTask task, String newParentId) {

        //get the latest unsent record of the task
        RLMUnsentTask unsentTask = realmConfigurationUtils.getInstance().where(RLMUnsentTask.class)
                .equalTo("task_id", task.getTask_id())
                .sort("created_at", Sort.DESCENDING).findFirst();
        final RLMUnsentTask newTask = new RLMUnsentTask();
        String newTaskId = newLocalId();
        // The passed record has this task_id itself, so the newest-record query finds at least
        // that record.
        newTask.setType(unsentTask.getType());
        newTask.setCategory_id(unsentTask.getCategory_id());
        newTask.setProperties(unsentTask.getProperties());
        newTask.setGeometry(unsentTask.getGeometry());
        newTask.setX_point(unsentTask.getX_point());
        newTask.setY_point(unsentTask.getY_point());
        // The title is always replaced by the copy title built from the current time.
        newTask.setTitle(getTitleTaskCopy());
        newTask.setChartContentId(unsentTask.getChartContentId());
        newTask.setChartId(unsentTask.getChartId());
        newTask.setRank(unsentTask.getRank());
        newTask.setNumericLabel(unsentTask.getNumericLabel());
        newTask.setId(UUID.randomUUID().toString());
        newTask.setTask_id(newTaskId);
        newTask.setUser_id(userId);
        newTask.setCreated_at(currentDate);
        newTask.setUpdated_at(currentDate);
        newTask.setOperation(UnsentPlanOperation.ADD.getValue());
        newTask.setTask_type(1);
        newTask.setQuantity("-1");
        newTask.setLayer_id(newLayerIdGenerated);
        newTask.setPlan_id(this.planId);
        newTask.setStatus(-1);
        newTask.setParent_id(newParentId);
        // Room id and name both come from the newest record, unlike the RLMTask overload, which
        // looks the name up again.
        newTask.setRoomId(unsentTask.getRoomId());
        newTask.setRoomName(unsentTask.getRoomName());
        RLMTaskCategory category = getCategory(realmConfigurationUtils, newTask);
        newTask.setCategory_id(category.getId());
        newTask.setProperties(category.getProperties());
        unsentTasks.add(newTask);
        // The key is the record's task_id. The checklist copy in run() looks up
        // checklists by task_id using this key.
        taskIds.put(task.getTask_id(), newTask.getTask_id());
        return newTaskId;
    }


    /**
     * Two cases. A task with a category id gets a detached category built from its own id and
     * properties, so the caller's two setters leave the task unchanged. Otherwise a stored
     * category is looked up by the fill colour found in the properties.
     */
    private RLMTaskCategory getCategory(RealmConfigurationUtils realmConfigurationUtils, RLMUnsentTask task) {
        if (!TextUtils.isEmpty(task.getCategory_id())) {
            RLMTaskCategory category = new RLMTaskCategory();
            category.setId(task.getCategory_id());
            category.setProperties(task.getProperties());
            return category;
        }

        // Properties are a comma-separated list, and the entry starting with "fc=" gives the
        // colour; if there are several, the last one wins. For "fc=abc,x=1" the colour is "abc".
        String[] styles = task.getProperties().split(",");
        String fillColor = BLANK_STR;
        for (String style : styles) {
            if (style.startsWith("fc=")) {
                fillColor = style.replace("fc=", BLANK_STR);
            }
        }
        // Takes the newest category with that colour. With no "fc=" entry, the colour stays empty
        // and is matched as an empty string.
        RLMTaskCategory realmTaskCategory = realmConfigurationUtils.getInstance().where(RLMTaskCategory.class)
                .equalTo("color", fillColor)
                .sort("created_at", Sort.DESCENDING).findFirst();
        // Falls back to the newest category of any colour. If no categories are stored at all, the
        // result is null, the caller's getId() throws, and run() reports failure.
        if (realmTaskCategory == null) {
            realmTaskCategory = realmConfigurationUtils.getInstance().where(RLMTaskCategory.class).sort("created_at", Sort.DESCENDING).findFirst();
        }
        return realmTaskCategory;
    }

    /**
     * Uses the time of this call, not the run's start time, so copies made across a change in the
     * formatted time can get different titles.
     */
    private String getTitleTaskCopy() {
        final Calendar c = Calendar.getInstance();
        final String dateNameFormat = new SimpleDateFormat(context.getResources().getString(R.string.sdf_ymd_hm), Locale.JAPAN).format(c.getTime());
        return context.getResources().getString(R.string.date_task_format, dateNameFormat);
    }

    /**
     * Ids issued by newLocalId() over this instance's life. The set only grows, so ids are unique
     * only among records made by the same instance.
     */
    private final Set<String> usedLocalIds = new HashSet<>();

    /**
     * Returns a local "N" + timestamp id not yet returned by this runnable.
     */
    private String newLocalId() {
        String id;
        do {
            // If the timestamp string has already been issued, the loop asks again until the clock
            // gives a new value. So two calls in the same millisecond still get different ids, the
            // second waiting for the next millisecond.
            id = "N" + DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTimeWithMilliSec_NonSeparate);
        } while (!usedLocalIds.add(id));
        return id;
    }

}
