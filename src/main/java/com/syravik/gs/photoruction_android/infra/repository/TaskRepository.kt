/*
 * Reads and writes construction tasks stored in Realm by merging synced RLMTask rows with locally
 * queued RLMUnsentTask rows into list and detail models. List reads pair each synced task with its
 * unsent record through LatestTaskConverter and drop any task whose id has a queued DELETE
 * operation. storeStatus writes a status change as an upserted unsent snapshot, and deleteTasks
 * clears unsent data, queues DELETE records for synced ids and then removes the synced rows.
 * Suspend entry points switch to the injected dispatcher and open a Realm that use closes;
 * overloads that take a Realm expect the caller to own it and any transaction.
 */
package com.syravik.gs.photoruction_android.infra.repository

import android.text.TextUtils
import com.syravik.gs.photoruction_android.core.realm.attr.RLMObject
import com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem
import com.syravik.gs.photoruction_android.core.realm.attr.RLMRoom
import com.syravik.gs.photoruction_android.core.realm.attr.RLMSubCompany
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import com.syravik.gs.photoruction_android.extension.sortedWithRank
import com.syravik.gs.photoruction_android.infra.repository.converter.LatestTaskConverter
import com.syravik.gs.photoruction_android.infra.repository.converter.TaskModelConverter
import com.syravik.gs.photoruction_android.infra.repository.model.InspectionListItem
import com.syravik.gs.photoruction_android.infra.repository.model.LatestTask
import com.syravik.gs.photoruction_android.infra.repository.model.TaskCheckList
import com.syravik.gs.photoruction_android.infra.repository.model.TaskComment
import com.syravik.gs.photoruction_android.infra.repository.model.TaskListItem
import com.syravik.gs.photoruction_android.infra.repository.model.TaskModel
import com.syravik.gs.photoruction_android.pin_type.PinTypeDispatching
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation
import com.syravik.gs.photoruction_android.utils.DateFormatUtils
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coordinates the synced-task, unsent-task, category, comment, check-list and photo repositories;
 * it keeps no mutable state of its own, so each call reads whatever Realm holds at that moment.
 */
class TaskRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val realmTaskRepository: RealmTaskRepository,
    private val realmUnsentTaskRepository: RealmUnsentTaskRepository,
    private val realmTaskCategoryRepository: RealmTaskCategoryRepository,
    private val taskCommentRepository: TaskCommentRepository,
    private val taskCheckListRepository: TaskCheckListRepository,
    private val photoRepository: PhotoRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    companion object {
        /**
         * Field name used when querying RLMTask by its primary id.
         */
        const val TASK_ID = "id"
    }

    /**
     * Records a status change for taskId as an unsent edit, using the newest non-DELETE unsent row
     * as the base when one exists. If neither a synced row nor such an unsent row is found,
     * nothing is written. Status 1 also cascades to children, and through storeSubTaskStatus
     * calling back here, to grandchildren and further down.
     */
    suspend fun storeStatus(taskId: String, status: Int) = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            val rlmTask = realm.where(RLMTask::class.java).equalTo(TASK_ID, taskId).findFirst()
            // Ascending created_at order makes lastOrNull pick the most recent pending change, so
            // carried-over fields come from the latest local edit rather than an older one.
            val rlmUnsentTasks = realm.where(RLMUnsentTask::class.java)
                .equalTo("task_id", taskId)
                .notEqualTo("operation", UnsentPlanOperation.DELETE.value)
                .sort("created_at").findAll()
            val unsent = rlmUnsentTasks.lastOrNull()
            if (rlmTask != null || unsent != null) {
                setUnsentTasks(realm, rlmTask, unsent, taskId, status)
                // Only status 1 propagates downward; any other status leaves child tasks
                // unchanged.
                if (status == 1) {
                    storeSubTaskStatus(realm, taskId, status)
                }
            }
        }
    }

    /**
     * The synced row wins. The unsent table is consulted only when no RLMTask exists for this id,
     * so a task that has both is converted from its synced row alone.
     */
    suspend fun findOneByTaskId(taskId: String): TaskModel? = withContext(dispatcher) {
        val syncedTask = realmTaskRepository.findByTaskId(taskId)
        if (syncedTask != null) return@withContext TaskModelConverter.convert(syncedTask)

        val unsentTask = realmUnsentTaskRepository.findByTaskId(taskId)
        if (unsentTask != null) return@withContext TaskModelConverter.convert(unsentTask)
        return@withContext null
    }

    /**
     * A non-null synced result, even an empty one, is returned without consulting unsent children;
     * the unsent lookup runs only when the synced lookup returns null.
     */
    suspend fun findOneByTaskIdByParentId(parentId: String): List<TaskModel>? =
        withContext(dispatcher) {
            val syncedTaskList = realmTaskRepository.findChildTaskByParentId(parentId)
            if (syncedTaskList != null) {
                return@withContext syncedTaskList.map {
                    TaskModelConverter.convert(it)
                }
            }

            val unsentList = realmUnsentTaskRepository.findChildTaskByParentId(parentId)
            if (unsentList != null) {
                return@withContext unsentList.map {
                    TaskModelConverter.convert(it)
                }
            }
            return@withContext null
        }

    /**
     * Builds inspection rows for the children of parentId from synced rows only, each paired with
     * its category and check lists read through the same Realm; a null lookup yields an empty
     * list.
     */
    suspend fun loadSubInspectionByParentId(parentId: String): List<InspectionListItem> =
        withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                val childInspectionList = realmTaskRepository
                    .findChildInspectionByParentId(realm, parentId)
                if (childInspectionList != null) {
                    childInspectionList.map { task ->
                        convertInspectionListItem(
                            LatestTaskConverter.convertFromRLMTask(task),
                            realmTaskCategoryRepository.findFirstById(realm, task.category_id),
                            taskCheckListRepository.findAllByTaskId(realm, task.id)
                        )
                    }
                } else {
                    emptyList()
                }
            }
        }

    /**
     * Suspend wrapper that opens its own Realm around the overload below and closes it afterwards.
     */
    suspend fun loadRelatedTaskByPlanIdAndLayerId(
        planId: String,
        layerId: String
    ): List<TaskListItem> =
        withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                loadRelatedTaskByPlanIdAndLayerId(realm, planId, layerId)
            }
        }

    /**
     * Builds pin list items for the top-level tasks on one plan layer. Synced tasks with a queued
     * DELETE are skipped; the remaining synced tasks are paired with their unsent record, unsent
     * tasks are appended after them, and sortedWithRank orders the combined list. Each item
     * carries its child tasks, which also decide its pin type.
     */
    fun loadRelatedTaskByPlanIdAndLayerId(
        realm: Realm,
        planId: String,
        layerId: String
    ): List<TaskListItem> {
        // Children of synced tasks are gathered from both the synced and the unsent table.
        val syncedList = extractTaskList(realm, planId, layerId).map { task ->
            val childList: List<LatestTask> = collectExtractChildTaskList(realm, task.id)
            convertTaskListItem(
                task,
                childList,
                realmTaskCategoryRepository.findFirstById(realm, task.categoryId),
                getTaskPinType(task, childList),
                taskCommentRepository.findAllByTaskId(realm, task.id),
                taskCheckListRepository.findAllByTaskId(realm, task.id)
            )
        }
        // Children of unsent tasks are read only from the unsent table.
        val unsentList = extractUnsentTaskList(realm, planId, layerId).map { task ->
            val childList: List<LatestTask> = extractUnsentChildTaskList(realm, task.id)
            convertTaskListItem(
                task,
                childList,
                realmTaskCategoryRepository.findFirstById(realm, task.categoryId),
                getTaskPinType(task, childList),
                taskCommentRepository.findAllByTaskId(realm, task.id),
                taskCheckListRepository.findAllByTaskId(realm, task.id)
            )
        }
        return (syncedList + unsentList).sortedWithRank()
    }

    /**
     * Places a task at (xPoint, yPoint) on planId with the given attribute rows, then applies the
     * same plan, point and attributes to every child in both tables. Children are touched only
     * when the parent update reports success. Unsent children pass null as the RLMTask argument,
     * while synced children pass their own row.
     */
    fun relatePlanToTask(
        taskId: String,
        planId: String?,
        xPoint: Float, yPoint: Float,
        rlmTask: RLMTask,
        rlmSubCompany: RLMSubCompany?, rlmRoom: RLMRoom?, rlmObject: RLMObject?, rlmProblem: RLMProblem?
    ) {
        // Check if successfully updated
        val isSuccess: Boolean = realmUnsentTaskRepository.relatePlanToTask(
            taskId,
            planId,
            xPoint,
            yPoint,
            rlmTask,
            rlmSubCompany,
            rlmRoom,
            rlmObject,
            rlmProblem
        )

        if (!isSuccess) return

        // Children that exist only as unsent rows are addressed by task_id.
        val childUnsent = realmUnsentTaskRepository.findChildTaskByParentId(taskId)
        childUnsent?.let {
            childUnsent.forEach {
                realmUnsentTaskRepository.relatePlanToTask(
                    it.task_id,
                    planId,
                    xPoint,
                    yPoint,
                    null,
                    rlmSubCompany,
                    rlmRoom,
                    rlmObject,
                    rlmProblem
                )
            }
        }

        // Synced children are addressed by their own id.
        val childTask = realmTaskRepository.findChildTaskByParentId(taskId)
        childTask?.let {
            childTask.forEach {
                realmUnsentTaskRepository.relatePlanToTask(
                    it.id,
                    planId,
                    xPoint,
                    yPoint,
                    it,
                    rlmSubCompany,
                    rlmRoom,
                    rlmObject,
                    rlmProblem
                )
            }
        }
    }

    /**
     * Returns top-level tasks flagged isInspection as unmanaged copies made by copyFromRealm, so
     * the list stays usable after use closes the Realm.
     */
    suspend fun findInspectionIsTrue(): List<RLMTask>? = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use {
            val results = it.where(RLMTask::class.java)
                .isNull("parent_id")
                .equalTo("isInspection", true)
                .findAll()
            results?.let(it::copyFromRealm)
        }
    }

    /**
     * Converts synced tasks of one chart only; unsent rows are not consulted, and a null lookup is
     * passed through as null.
     */
    suspend fun findOneByChartId(chartId: String): List<TaskModel>? =
        withContext(dispatcher) {
            val list = realmTaskRepository.findByChartId(chartId)
            list?.map { TaskModelConverter.convert(it) }
        }

    private fun extractTaskList(realm: Realm, planId: String, layerId: String): List<LatestTask> {
        return extractSyncedTaskList(
            realm,
            realmTaskRepository.findAllByPlanIdAndLayerIdAndNullParentId(realm, planId, layerId)
        )
    }

    /**
     * Collects the children of one parent from both tables, synced first; both halves omit ids
     * that have a DELETE operation queued.
     */
    private fun collectExtractChildTaskList(realm: Realm, parentId: String): List<LatestTask> {
        val latestSyncedTasks =
            extractSyncedTaskList(realm, realmTaskRepository.findAllByParentId(realm, parentId))
        val latestUnsentTasks = extractUnsentChildTaskList(realm, parentId)
        return latestSyncedTasks + latestUnsentTasks
    }

    /**
     * Drops synced tasks whose id has an unsent DELETE record, then converts each remaining task
     * together with its first unsent record, which may be null. Example: ids [A, B, C] with a
     * DELETE queued for B yield converted tasks for A and C only.
     */
    private fun extractSyncedTaskList(realm: Realm, taskList: List<RLMTask>?): List<LatestTask> {
        return if (taskList.isNullOrEmpty()) emptyList()
        else {
            val ids = taskList.map(RLMTask::getId).toTypedArray()
            val unsentListDeleted =
                realmUnsentTaskRepository.findAllByTaskIdsAndOperationDelete(realm, ids)
                    ?.map(RLMUnsentTask::getTask_id)
                    ?: emptyList()
            val unsentListNonDeleted: List<RLMTask> =
                taskList.filter { it.id !in unsentListDeleted }
            unsentListNonDeleted.map { task ->
                val unsent = realmUnsentTaskRepository.findFirstByTaskId(realm, task.id)
                LatestTaskConverter.convert(task, unsent)
            }
        }
    }

    private fun extractUnsentTaskList(
        realm: Realm,
        planId: String,
        layerId: String
    ): List<LatestTask> =
        extractUnsentTaskList(
            realm,
            realmUnsentTaskRepository.findAllByPlanIdAndLayerId(realm, planId, layerId)
        )

    private fun extractUnsentChildTaskList(realm: Realm, parentId: String): List<LatestTask> =
        extractUnsentTaskList(
            realm,
            realmUnsentTaskRepository.findAllByParentId(realm, parentId)
        )

    /**
     * Filters unsent rows the same way: any row whose task_id has a DELETE queued is dropped,
     * including the DELETE row itself, because its own task_id matches. Example: rows EDIT(A),
     * ADD(B), DELETE(B) leave only A.
     */
    private fun extractUnsentTaskList(
        realm: Realm,
        unsentTaskList: List<RLMUnsentTask>?
    ): List<LatestTask> {
        return if (unsentTaskList.isNullOrEmpty()) emptyList()
        else {
            val ids = unsentTaskList.map(RLMUnsentTask::getTask_id).toTypedArray()
            val alreadyDeletedTaskIds: List<String> =
                realmUnsentTaskRepository.findAllByTaskIdsAndOperationDelete(realm, ids)
                    ?.map(RLMUnsentTask::getTask_id)
                    ?: emptyList()
            val readyDeleteIds: List<RLMUnsentTask> =
                unsentTaskList.filter { it.task_id !in alreadyDeletedTaskIds }
            readyDeleteIds.map { LatestTaskConverter.convertFromRLMUnsentTask(it) }
        }
    }

    /**
     * The pin type depends on two facts, whether children exist and whether the parent isDone.
     * Example: two children with isDone false gives ChildrenInCompleted; no children with isDone
     * true gives NoChildrenCompleted.
     */
    private fun getTaskPinType(task: LatestTask, childTaskList: List<LatestTask>): Int {
        return if (childTaskList.isNotEmpty()) {
            if (task.isDone) PinTypeDispatching.PinTypeArray.HasChildrenCompleted.pinType
            else PinTypeDispatching.PinTypeArray.ChildrenInCompleted.pinType
        } else {
            if (task.isDone) PinTypeDispatching.PinTypeArray.NoChildrenCompleted.pinType
            else PinTypeDispatching.PinTypeArray.NoChildrenInCompleted.pinType
        }
    }

    private fun convertTaskListItem(
        latestTask: LatestTask,
        latestChildTasks: List<LatestTask>,
        rlmTaskCategory: RLMTaskCategory?,
        pinType: Int,
        taskComments: List<TaskComment>,
        taskCheckLists: List<TaskCheckList>
    ): TaskListItem {
        return TaskListItem(
            latestTask, latestChildTasks, pinType,
            rlmTaskCategory, taskComments, taskCheckLists
        )
    }

    private fun convertInspectionListItem(
        latestTask: LatestTask,
        rlmTaskCategory: RLMTaskCategory?,
        taskCheckLists: List<TaskCheckList>
    ) = InspectionListItem(
        latestTask, rlmTaskCategory, taskCheckLists
    )

    /**
     * Builds a complete RLMUnsentTask snapshot in which each field comes from the existing unsent
     * row if set, else from the synced row, else a default; only status, operation and updated_at
     * are newly chosen. Reusing the unsent id makes copyToRealmOrUpdate overwrite that pending row
     * instead of queuing another; without one, a random UUID creates a new row.
     */
    private fun setUnsentTasks(
        realm: Realm,
        task: RLMTask?,
        unsent: RLMUnsentTask?,
        taskId: String,
        status: Int,
    ) {
        // A task id containing "N" is kept as an ADD; any other id is recorded as EDIT.
        val operation = if (taskId.contains("N")) {
            UnsentPlanOperation.ADD.value
        } else {
            UnsentPlanOperation.EDIT.value
        }
        // updated_at is always replaced with the current time string, while created_at is carried
        // over from the earlier record.
        val updateTime = DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen)

        val newUnsent = RLMUnsentTask().apply {
            id = unsent?.id ?: UUID.randomUUID().toString()
            user_id = unsent?.user_id ?: task?.user_id
            created_at = unsent?.created_at ?: task?.created_at
            updated_at = updateTime
            this.operation = operation
            uploading = false
            task_id = taskId
            plan_id = unsent?.plan_id ?: task?.plan_id
            layer_id = unsent?.layer_id ?: task?.layer_id
            this.status = status
            task_type = unsent?.task_type ?: task?.task_type ?: 0
            type = unsent?.type ?: task?.type
            properties = unsent?.properties ?: task?.properties
            geometry = unsent?.geometry ?: task?.geometry
            x_point = unsent?.x_point ?: task?.x_point ?: 0f
            y_point = unsent?.y_point ?: task?.y_point ?: 0f
            title = unsent?.title ?: task?.title
            end_at = unsent?.end_at ?: task?.end_at
            members = unsent?.members ?: task?.members
            category_id = unsent?.category_id ?: task?.category_id
            blackboard_id = unsent?.blackboard_id ?: task?.blackboard_id
            chartContentId = unsent?.chartContentId ?: task?.chartContentId
            chartId = unsent?.chartId ?: task?.chartId
            rank = unsent?.rank ?: task?.rank
            numericLabel = unsent?.numericLabel ?: task?.numericLabel
            subCompanyId = unsent?.subCompanyId ?: task?.subCompanyId
            // Attribute names come from the unsent row when present, otherwise they are looked up
            // by the synced row's id; a missing id or row yields an empty string rather than null.
            this.subCompanyName = unsent?.subCompanyName
                ?: getSubCompanyName(realm, task?.subCompanyId.orEmpty())
            roomId = unsent?.roomId ?: task?.roomId
            roomName = unsent?.roomName ?: getRoomName(realm, task?.roomId.orEmpty())
            objectId = unsent?.objectId ?: task?.objectId
            objectName = unsent?.objectName ?: getObjectName(realm, task?.objectId.orEmpty())
            problemId = unsent?.problemId ?: task?.problemId
            problemName = unsent?.problemName ?: getProblemName(realm, task?.problemId.orEmpty())
            quantity = unsent?.quantity ?: task?.quantity
            note = unsent?.note ?: task?.note
            parent_id = unsent?.parent_id ?: task?.parent_id
        }

        // Realm requires writes inside a transaction; copyToRealmOrUpdate inserts or replaces the
        // row that has the same primary key.
        realm.executeTransaction {
            realm.copyToRealmOrUpdate(newUnsent)
        }
    }

    /**
     * Applies status to every direct child in both tables. Each storeStatus call opens its own
     * Realm and cascades again when status is 1, so deeper descendants are updated too; the realm
     * passed in is used only to find the children.
     */
    private suspend fun storeSubTaskStatus(realm: Realm, parentId: String, status: Int) {
        val unsentChildTasks = realm.where(RLMUnsentTask::class.java)
            .equalTo("parent_id", parentId)
            .findAll()
        unsentChildTasks.forEach { task ->
            storeStatus(task.task_id, status)
        }
        val childTasks = realm.where(RLMTask::class.java)
            .equalTo("parent_id", parentId)
            .findAll()
        childTasks.forEach { task ->
            storeStatus(task.id, status)
        }
    }

    /**
     * Child list items without nested children: synced children paired with their unsent records
     * come first, followed by unsent children that are not equal to any entry already taken from
     * the synced list.
     */
    suspend fun findChildTaskListByParentId(parentId: String): List<TaskListItem> = withContext(dispatcher) {
        val taskList = realmTaskRepository.findChildTaskByParentId(parentId).extractLatestTasksByRLMTasks()
        val taskItemList = taskList.extractTaskListItems()
        val unsentTaskList = realmUnsentTaskRepository.findChildTaskByParentId(parentId).extractLatestTasksByRLMUnsentTasks()
            .filter { it !in taskList }.extractTaskListItems()
        return@withContext (taskItemList + unsentTaskList)
    }

    /**
     * Same as above, but restricted to one status; synced results are filtered again on the
     * converted status, so only tasks whose converted status equals the requested one remain.
     */
    suspend fun findChildTaskListByParentIdAndStatus(parentId: String, status: Int): List<TaskListItem> = withContext(dispatcher) {
        val taskList = realmTaskRepository.findChildTaskByParentIdAndStatus(parentId, status).extractLatestTasksByRLMTasks()
            .filter { it.status == status }
        val taskItemList = taskList.extractTaskListItems()
        val unsentTaskList = realmUnsentTaskRepository.findChildTaskByParentIdAndStatus(parentId, status).extractLatestTasksByRLMUnsentTasks()
            .filter { it !in taskList}.extractTaskListItems()
        return@withContext (taskItemList + unsentTaskList)
    }

    /**
     * Opens a Realm for the duration of the mapping and builds each item with an empty child list,
     * so its pin type is always one of the no-children variants.
     */
    private fun List<LatestTask>.extractTaskListItems(): List<TaskListItem> {
        realmFactory.createAccountManager(accountManager).use { realm ->
            return map { task ->
                val rlmTaskCategory = realmTaskCategoryRepository.findFirstById(realm, task.categoryId)
                val pinType = getTaskPinType(task, emptyList())
                val taskComments = taskCommentRepository.findAllByTaskId(realm, task.id)
                val taskCheckLists = taskCheckListRepository.findAllByTaskId(realm, task.id)
                convertTaskListItem(task, emptyList(), rlmTaskCategory, pinType, taskComments, taskCheckLists)
            }
        }
    }

    /**
     * Same DELETE filtering and pairing as extractSyncedTaskList, but through the repository
     * overloads that take no Realm argument.
     */
    private fun List<RLMTask>?.extractLatestTasksByRLMTasks(): List<LatestTask> {
        if (isNullOrEmpty()) return emptyList()

        val ids = this.map(RLMTask::getId).toTypedArray()
        val alreadyDeletedTaskIds: List<String> =
            realmUnsentTaskRepository.findAllByTaskIdsAndOperationDelete(ids)
                ?.map { it.task_id } ?: emptyList()
        val readyDeleteIds: List<RLMTask> =
            this.filter { it.id !in alreadyDeletedTaskIds }
        return readyDeleteIds.map { task ->
            val unsent = realmUnsentTaskRepository.findFirstByTaskId(task.id)
            LatestTaskConverter.convert(task, unsent)
        }
    }

    /**
     * Unsent counterpart of the extension above: rows whose task_id has a DELETE queued are
     * dropped before conversion.
     */
    private fun List<RLMUnsentTask>?.extractLatestTasksByRLMUnsentTasks(): List<LatestTask> {
        return if (this.isNullOrEmpty()) emptyList() else {
            val ids = this.map(RLMUnsentTask::getTask_id).toTypedArray()
            val alreadyDeletedTaskIds: List<String> =
                realmUnsentTaskRepository.findAllByTaskIdsAndOperationDelete(ids)
                    ?.map(RLMUnsentTask::getTask_id) ?: emptyList()
            val readyDeleteIds: List<RLMUnsentTask> =
                this.filter { it.task_id !in alreadyDeletedTaskIds }

            readyDeleteIds.map { LatestTaskConverter.convertFromRLMUnsentTask(it) }
        }
    }

    /**
     * Runs every deletion in one transaction, which Realm cancels as a whole if any step throws.
     * First the unsent children of the ids that are not already DELETE rows are removed, then the
     * ids themselves from the unsent tables, and finally the synced rows together with their
     * synced children.
     */
    suspend fun deleteTasks(taskIds: Array<String>) = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.executeTransaction {
                realmUnsentTaskRepository.findChildTasksByParentIdsAndNotOperationDelete(realm, taskIds)
                    ?.takeIf { it.isNotEmpty() }?.let {
                        deleteUnsentTasks(realm, it.map(RLMUnsentTask::getTask_id).toTypedArray())
                    }
                deleteUnsentTasks(realm, taskIds)
                deleteSyncedTasks(realm, taskIds)
            }
        }
    }

    /**
     * Removes unsent task rows, comments and check lists that are not currently uploading. Photos
     * referenced by those comments are first passed to updateUnsentNormalPhoto, a step skipped
     * when there are none.
     */
    private fun deleteUnsentTasks(realm: Realm, taskIds: Array<String>) {
        val photoIds = taskCommentRepository.findAllByTaskIdsAndNotUploading(realm, taskIds)
            ?.map(RLMUnsentTaskComment::getPhoto_id)?.toTypedArray()
        photoIds?.takeIf { it.isNotEmpty() }?.let { photoRepository.updateUnsentNormalPhoto(realm, it) }
        realmUnsentTaskRepository.deleteAllByTaskIdsAndNotUploading(realm, taskIds)
        taskCommentRepository.deleteAllByTaskIdsAndNotUploading(realm, taskIds)
        taskCheckListRepository.deleteUnsentTaskCheckListsByTaskIdsAndNotUploading(realm, taskIds)
    }

    /**
     * For the synced ids and their synced children, queues DELETE records first, then removes the
     * local synced rows, check lists and comments. Example: taskIds [N1, 42] with synced child 43
     * give ids [42, 43]; input made up entirely of N ids returns before any write.
     */
    private fun deleteSyncedTasks(realm: Realm, taskIds: Array<String>) {
        val childIds =
            realmTaskRepository.findChildTasksByParentIds(realm, taskIds)?.map(RLMTask::getId)
                ?.toTypedArray()
                ?: emptyArray()
        // Ids starting with "N" are local temporary ids that were never synced
        val ids = (taskIds + childIds).filter { !it.startsWith("N") }.toTypedArray()
        if (ids.isEmpty()) return

        realmUnsentTaskRepository.createDeletedTasks(realm, ids)
        realmTaskRepository.deleteTasks(realm, ids)
        taskCheckListRepository.deleteTaskCheckLists(realm, ids)
        taskCommentRepository.deleteTaskComments(realm, ids)
    }

    /**
     * Returns the plan id from the synced row, else from the unsent row, else an empty string.
     */
    fun findPlanIdByTaskId(taskId: String): String {
        val rlmTask = realmTaskRepository.findByTaskId(taskId)
        rlmTask?.let {
            return it.plan_id
        } ?: run {
            return realmUnsentTaskRepository.findByTaskId(taskId)?.plan_id.orEmpty()
        }
    }

    private fun generateTempId(): String {
        val date = Date()
        val format = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.JAPAN)
        format.timeZone = TimeZone.getTimeZone("Japan")
        return "N" + format.format(date)
    }

    /**
     * An empty id returns "" without running a query, and a missing row also yields "".
     */
    private fun getSubCompanyName(realm: Realm, id: String): String {
        if (TextUtils.isEmpty(id)) return ""
        return realm.where(RLMSubCompany::class.java)
            .equalTo("id", id)
            .findFirst()?.value.orEmpty()
    }

    /**
     * Same lookup rules as getSubCompanyName, applied to RLMRoom.
     */
    private fun getRoomName(realm: Realm, id: String): String {
        if (TextUtils.isEmpty(id)) return ""
        return realm.where(RLMRoom::class.java).equalTo("id", id)
            .findFirst()?.value.orEmpty()
    }

    /**
     * Same lookup rules as getSubCompanyName, applied to RLMObject.
     */
    private fun getObjectName(realm: Realm, id: String): String {
        if (TextUtils.isEmpty(id)) return ""
        return realm.where(RLMObject::class.java).equalTo("id", id)
            .findFirst()?.value.orEmpty()
    }

    /**
     * Same lookup rules as getSubCompanyName, applied to RLMProblem.
     */
    private fun getProblemName(realm: Realm, id: String): String {
        if (TextUtils.isEmpty(id)) return ""
        return realm.where(RLMProblem::class.java).equalTo("id", id)
            .findFirst()?.value.orEmpty()
    }
}
