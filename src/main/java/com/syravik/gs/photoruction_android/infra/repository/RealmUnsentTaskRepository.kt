/*
 * Keeps a local Realm queue of RLMUnsentTask records, which are task changes waiting to be
 * uploaded, and reads and writes it. Methods that take a Realm run on the caller's instance and
 * leave opening, transactions and closing to the caller. The others open their own instance from
 * realmFactory. Most queries return copyFromRealm copies, which stay readable after their Realm
 * closes. Many lookups skip DELETE entries and sort by created_at, newest first, so findFirst
 * gives the latest pending state of a task. relatePlanToTask uses the private getFirst and
 * getLatestData lookups to choose between editing an entry and writing a new one.
 */
package com.syravik.gs.photoruction_android.infra.repository

import android.text.TextUtils
import com.syravik.gs.photoruction_android.core.realm.attr.RLMObject
import com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem
import com.syravik.gs.photoruction_android.core.realm.attr.RLMRoom
import com.syravik.gs.photoruction_android.core.realm.attr.RLMSubCompany
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation
import com.syravik.gs.photoruction_android.utils.DateFormatUtils
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Both dependencies are used only to open Realm instances: some methods pass the project and user
 * ids to createProject, others pass accountManager to createAccountManager.
 */
class RealmUnsentTaskRepository(private val realmFactory: RealmFactory, private val accountManager: AccountManager) {
    companion object {
        /**
         * Names the same field that other queries spell out literally as "task_id".
         */
        const val UNSENT_TASK_TASK_ID = "task_id"
    }

    /**
     * The query has no operation or uploading filter and no sort, so DELETE entries can match, and
     * the query does not decide which of several entries for one task comes back.
     */
    fun findByTaskId(taskId: String): RLMUnsentTask? = realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use {
        it.where(RLMUnsentTask::class.java)
            .equalTo("task_id", taskId).findFirst()?.let(it::copyFromRealm)
    }

    /**
     * Gives the newest entry for the task that is not a delete marker; the caller's Realm is left
     * open.
     */
    fun findFirstByTaskId(realm: Realm, taskId: String): RLMUnsentTask? {
        return realm
            .where(RLMUnsentTask::class.java)
            .equalTo("task_id", taskId)
            .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
            .sort("created_at", Sort.DESCENDING)
            .findFirst()?.let(realm::copyFromRealm)
    }

    /**
     * Runs the same query as the Realm-taking overload, but on an instance it opens and closes
     * itself.
     */
    fun findFirstByTaskId(taskId: String): RLMUnsentTask? =
        realmFactory.createAccountManager(accountManager).use {
            it.where(RLMUnsentTask::class.java)
                .equalTo("task_id", taskId)
                .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                .sort("created_at", Sort.DESCENDING)
                .findFirst()?.let(it::copyFromRealm)
        }

    /**
     * Gives the top-level additions on one plan layer: a null parent_id leaves out child tasks,
     * and entries whose operation is anything other than ADD are dropped.
     */
    fun findAllByPlanIdAndLayerId(realm: Realm, planId: String, layerId: String): MutableList<RLMUnsentTask> =
        realm.copyFromRealm(
            realm.where(RLMUnsentTask::class.java)
                .equalTo("plan_id", planId)
                .equalTo("layer_id", layerId)
                .equalTo("operation", UnsentPlanOperation.ADD.getValue())
                .isNull("parent_id")
                .sort("created_at", Sort.DESCENDING).findAll()
        )

    /**
     * Only ADD entries are returned, unlike findChildTaskByParentId, which also keeps other
     * non-delete operations.
     */
    fun findAllByParentId(realm: Realm, parentId: String): MutableList<RLMUnsentTask> =
        realm.copyFromRealm(
            realm.where(RLMUnsentTask::class.java)
                .equalTo("parent_id", parentId)
                .equalTo("operation", UnsentPlanOperation.ADD.getValue())
                .sort("created_at", Sort.DESCENDING).findAll()
        )

    /**
     * Gives the delete markers recorded for any of the given task ids, in no set order.
     */
    fun findAllByTaskIdsAndOperationDelete(
        realm: Realm,
        taskIds: Array<String>
    ): MutableList<RLMUnsentTask>? =
        realm.where(RLMUnsentTask::class.java)
            .`in`(UNSENT_TASK_TASK_ID, taskIds)
            .equalTo("operation", UnsentPlanOperation.DELETE.getValue())
            .findAll()?.let { realm.copyFromRealm(it) }

    /**
     * Keeps every operation except DELETE, so children that were edited while pending are
     * included.
     */
    fun findChildTaskByParentId(realm: Realm, parentId: String): MutableList<RLMUnsentTask> =
        realm.copyFromRealm(
            realm.where(RLMUnsentTask::class.java)
                .equalTo("parent_id", parentId)
                .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                .sort("created_at", Sort.DESCENDING).findAll()
        )

    /**
     * Same query as the Realm-taking overload, on a Realm opened and closed here.
     */
    fun findAllByTaskIdsAndOperationDelete(taskIds: Array<String>): MutableList<RLMUnsentTask>? =
        realmFactory.createAccountManager(accountManager).use {
            it.where(RLMUnsentTask::class.java)
                .`in`(UNSENT_TASK_TASK_ID, taskIds)
                .equalTo("operation", UnsentPlanOperation.DELETE.getValue())
                .findAll()?.let(it::copyFromRealm)
        }

    /**
     * Own-Realm form of the parent lookup; its results are detached copies.
     */
    fun findChildTaskByParentId(parentId: String): MutableList<RLMUnsentTask> =
        realmFactory.createAccountManager(accountManager).use {
            it.copyFromRealm(
                it.where(RLMUnsentTask::class.java)
                    .equalTo("parent_id", parentId)
                    .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .sort("created_at", Sort.DESCENDING).findAll()
            )
        }

    /**
     * Adds an exact status match to the non-delete child lookup.
     */
    fun findChildTaskByParentIdAndStatus(parentId: String, status: Int): MutableList<RLMUnsentTask> =
        realmFactory.createAccountManager(accountManager).use {
            it.copyFromRealm(
                it.where(RLMUnsentTask::class.java)
                    .equalTo("parent_id", parentId)
                    .equalTo("status", status)
                    .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .sort("created_at", Sort.DESCENDING).findAll()
            )
        }

    /**
     * Batch form of the child lookup that matches any of several parents; the results are not
     * sorted.
     */
    fun findChildTasksByParentIdsAndNotOperationDelete(
        realm: Realm,
        parentIds: Array<String>
    ): MutableList<RLMUnsentTask>? =
        realm.where(RLMUnsentTask::class.java)
            .`in`("parent_id", parentIds)
            .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
            .findAll()?.let { realm.copyFromRealm(it) }

    /**
     * Gives the delete markers whose parent_id matches, which are children queued for deletion.
     */
    fun findChildTaskByParentIdAndOperationDelete(
        realm: Realm,
        parentId: String
    ): MutableList<RLMUnsentTask>? =
        realm.where(RLMUnsentTask::class.java)
            .equalTo("parent_id", parentId)
            .equalTo("operation", UnsentPlanOperation.DELETE.getValue())
            .findAll()?.let { realm.copyFromRealm(it) }

    /**
     * Writes one DELETE marker for each id. copyToRealmOrUpdate needs an open write transaction on
     * realm, so the caller must start one. Each marker has a new UUID as its id, so it never
     * overwrites an existing entry, and earlier entries for the same task remain.
     */
    fun createDeletedTasks(
        realm: Realm,
        taskIds: Array<String>
    ) {
        taskIds.map { taskId ->
            RLMUnsentTask().apply {
                // The timestamp is taken once per task inside apply, so created_at and updated_at
                // on each marker are equal.
                val dateTimeNow = DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen)
                id = UUID.randomUUID().toString()
                user_id = "${accountManager.userId}"
                task_id = taskId
                operation = UnsentPlanOperation.DELETE.getValue()
                created_at = dateTimeNow
                updated_at = dateTimeNow
            }
        }.let { tasks ->
            realm.copyToRealmOrUpdate(tasks)
        }
    }

    /**
     * Returns false only when no queued entry, no non-delete history and no rlmTask exist for the
     * task; every other path writes a record and returns true.
     */
    fun relatePlanToTask(
        taskId: String,
        planId: String?,
        xPoint: Float,
        yPoint: Float,
        rlmTask: RLMTask?,
        rlmSubCompany: RLMSubCompany?,
        rlmRoom: RLMRoom?,
        rlmObject: RLMObject?,
        rlmProblem: RLMProblem?
    ): Boolean {
        // This Realm is used only for the write. It is closed by hand before each return instead
        // of through use.
        val realm = realmFactory.createProject(accountManager.userProjectId, accountManager.userId)
        // One timestamp serves as updated_at on either path.
        val updateTime = getUpdateDateTime()

        // A pending entry that is not uploading yet is updated in place
        getFirst(taskId)?.let { unsentTask ->
            realm.executeTransaction {
                // unsentTask comes from getFirst as a detached copy, so the edited copy is written
                // back by the transaction.
                it.copyToRealmOrUpdate(unsentTask.apply {
                    // Only the position and updated_at change. The lookup arguments are ignored
                    // here, and because getFirst does not exclude DELETE entries, a queued delete
                    // marker can be edited and keep its operation.
                    this.plan_id = planId
                    this.x_point = xPoint
                    this.y_point = yPoint
                    // The position is also written into geometry as text: xPoint 12.5 and yPoint
                    // 3.0 give "12.5,3.0".
                    this.geometry = "$xPoint,$yPoint"
                    this.updated_at = updateTime
                })
            }
            realm.close()
            return true
        } ?: run {
            // Reached only when every entry for the task is already uploading or none exists. The
            // new record gets its own UUID, so entries being uploaded are left unchanged.
            val latestData = getLatestData(taskId)
            if (rlmTask == null && latestData == null) {
                realm.close()
                return false
            }

            val unsentTask = RLMUnsentTask().apply {
                this.id = UUID.randomUUID().toString()
                this.updated_at = updateTime
                // Keeps the operation of the latest non-delete entry; with no such entry, the
                // literal 1 is used.
                this.operation = latestData?.operation ?: 1
                this.uploading = false
                // When both exist, the queued history takes precedence over the stored rlmTask.
                if (latestData != null) {
                    user_id = latestData.user_id
                    created_at = latestData.created_at
                    task_id = latestData.task_id
                    layer_id = latestData.layer_id
                    parent_id = latestData.parent_id
                    status = latestData.status
                    type = latestData.type
                    properties = latestData.properties
                    // The copied geometry is only a placeholder, because it is overwritten from
                    // the new point further down.
                    geometry = latestData.geometry
                    title = latestData.title
                    end_at = latestData.end_at
                    members = latestData.members
                    category_id = latestData.category_id
                    blackboard_id = latestData.blackboard_id
                    chartContentId = latestData.chartContentId
                    chartId = latestData.chartId
                    rank = latestData.rank
                    numericLabel = latestData.numericLabel
                    quantity = latestData.quantity
                    note = latestData.note
                } else if (rlmTask != null) {
                    user_id = rlmTask.user_id
                    created_at = rlmTask.created_at
                    task_id = rlmTask.id
                    layer_id = rlmTask.layer_id
                    parent_id = rlmTask.parent_id
                    status = rlmTask.status
                    type = rlmTask.type
                    properties = rlmTask.properties
                    geometry = rlmTask.geometry
                    title = rlmTask.title
                    end_at = rlmTask.end_at
                    members = rlmTask.members
                    category_id = rlmTask.category_id
                    blackboard_id = rlmTask.blackboard_id
                    chartContentId = rlmTask.chartContentId
                    chartId = rlmTask.chartId
                    rank = rlmTask.rank
                    numericLabel = rlmTask.numericLabel
                    quantity = rlmTask.quantity
                    note = rlmTask.note
                }
                this.plan_id = planId
                // The task type is kept from history if there is any. Without history, a planId
                // that is null or "" gives -1 and a value such as "p1" gives 1.
                this.task_type =
                    latestData?.task_type ?: (if (TextUtils.isEmpty(planId)) -1 else 1)
                this.x_point = xPoint
                this.y_point = yPoint
                this.geometry = "$xPoint,$yPoint"
                // The lookup fields are always overwritten with the given values, even on the
                // history path; a null argument stores "" instead of keeping the earlier value.
                this.subCompanyId = rlmSubCompany?.id ?: ""
                this.subCompanyName = rlmSubCompany?.value ?: ""
                this.roomId = rlmRoom?.id ?: ""
                this.roomName = rlmRoom?.value ?: ""
                this.objectId = rlmObject?.id ?: ""
                this.objectName = rlmObject?.value ?: ""
                this.problemId = rlmProblem?.id ?: ""
                this.problemName = rlmProblem?.value ?: ""
            }
            realm.executeTransaction {
                it.copyToRealmOrUpdate(unsentTask)
            }
            realm.close()
            return true
        }
    }

    /**
     * Gives the newest entry of any operation that is not being uploaded, which is the entry that
     * can still be edited in place.
     */
    private fun getFirst(taskId: String): RLMUnsentTask? =
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use {
            it.where(RLMUnsentTask::class.java)
                .equalTo("task_id", taskId)
                .equalTo("uploading", false)
                .sort("created_at", Sort.DESCENDING)
                .findFirst()?.let(it::copyFromRealm)
        }

    /**
     * Gives the newest non-delete entry whether or not it is uploading; this is the template for a
     * new record.
     */
    private fun getLatestData(taskId: String): RLMUnsentTask? =
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use {
            it.where(RLMUnsentTask::class.java)
                .equalTo("task_id", taskId)
                .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                .sort("created_at", Sort.DESCENDING)
                .findFirst()?.let(it::copyFromRealm)
        }

    /**
     * Unlike the other lookups, this returns live results tied to the Realm opened here, with no
     * operation filter and no sort.
     */
    fun getChildTask(taskId: String): RealmResults<RLMUnsentTask> =
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId)
            .where(RLMUnsentTask::class.java)
            .equalTo("parent_id", taskId).findAll()

    /**
     * Removes queued entries for the given ids unless they are already uploading, so in-flight
     * uploads keep their records. Like every Realm delete, this needs a write transaction, and the
     * Boolean is the value returned by deleteAllFromRealm.
     */
    fun deleteAllByTaskIdsAndNotUploading(realm: Realm, taskIds: Array<String>): Boolean? =
        realm.where(RLMUnsentTask::class.java)
            .`in`(UNSENT_TASK_TASK_ID, taskIds)
            .equalTo("uploading", false)
            .findAll()?.let { it.deleteAllFromRealm() }

    private fun getUpdateDateTime(): String {
        val now = Date()
        // The single "S" prints milliseconds with no padding, so 5 ms after 10:15:07 gives
        // "10:15:075" and 123 ms gives "10:15:07123".
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ssS", Locale.JAPAN)
        // Formats the time in Japan's zone, whatever the device's zone is.
        format.timeZone = TimeZone.getTimeZone("Japan")
        return format.format(now)
    }
}
