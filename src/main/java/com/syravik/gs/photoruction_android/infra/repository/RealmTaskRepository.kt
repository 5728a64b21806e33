/*
 * Reads and deletes RLMTask records in Realm by id, plan and layer, parent, status or chart.
 * Methods without a Realm parameter open their own instance from realmFactory and close it through
 * use. Methods taking a Realm leave opening, closing and any write transaction to the caller.
 * Every query result goes through copyFromRealm, so callers get detached objects that stay
 * readable after the Realm closes.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Realm
import io.realm.Sort

class RealmTaskRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager
) {
    fun findByTaskId(taskId: String): RLMTask? {
        // Unlike the other self-opening methods, this opens the project Realm keyed by the
        // account's project id and user id instead of calling createAccountManager.
        val realm = realmFactory.createProject(accountManager.userProjectId, accountManager.userId)
        realm.use {
            val task = realm.where(RLMTask::class.java)
                .equalTo(TASK_ID, taskId)
                .findFirst()
            // Copying before use closes the Realm keeps the returned task usable; with no match
            // findFirst yields null, and so does the method.
            return task?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Returns only top-level tasks (parent_id null) of one plan layer, newest created_at first.
     */
    fun findAllByPlanIdAndLayerIdAndNullParentId(realm: Realm, planId: String, layerId: String): List<RLMTask> {
        val results = realm.where(RLMTask::class.java)
            .equalTo("plan_id", planId)
            .equalTo("layer_id", layerId)
            .isNull("parent_id")
            .sort("created_at", Sort.DESCENDING)
            .findAll()
        return realm.copyFromRealm(results)
    }

    fun findAllByParentId(realm: Realm, parentId: String): List<RLMTask> {
        val results = realm.where(RLMTask::class.java)
            .equalTo("parent_id", parentId)
            .sort("created_at", Sort.DESCENDING)
            .findAll()
        return realm.copyFromRealm(results)
    }

    fun findChildTaskByParentId(realm: Realm, parentId: String): List<RLMTask> {
        // Same query as findAllByParentId: direct children only, newest first.
        val result = realm.where(RLMTask::class.java)
            .equalTo("parent_id", parentId)
            .sort("created_at", Sort.DESCENDING)
            .findAll()

        return realm.copyFromRealm(result)
    }

    fun findChildTaskByParentIdAndStatus(parentId: String, status: Int): List<RLMTask> {
        // Also filters children on an exact status value.
        realmFactory.createAccountManager(accountManager).use { realm ->
            return realm.copyFromRealm(
                realm.where(RLMTask::class.java)
                    .equalTo("parent_id", parentId)
                    .equalTo("status", status)
                    .sort("created_at", Sort.DESCENDING)
                    .findAll()
            )
        }
    }

    fun findChildInspectionByParentId(realm: Realm, parentId: String): List<RLMTask>? {
        // No sort is applied, so the copied inspections come back in whatever order Realm returns.
        val result = realm.where(RLMTask::class.java)
            .equalTo("parent_id", parentId)
            .equalTo("isInspection", true)
            .findAll()
        return result?.let { realm.copyFromRealm(it) }
    }

    fun findChildTaskByParentId(parentId: String): List<RLMTask> {
        realmFactory.createAccountManager(accountManager).use { realm ->
            return realm.copyFromRealm(
                realm.where(RLMTask::class.java)
                    .equalTo("parent_id", parentId)
                    .sort("created_at", Sort.DESCENDING)
                    .findAll()
            )
        }
    }

    fun findByChartId(chartId: String): List<RLMTask> {
        realmFactory.createAccountManager(accountManager).use { realm ->
            return realm.copyFromRealm(
                realm.where(RLMTask::class.java)
                    .equalTo("chartId", chartId)
                    .sort("created_at", Sort.DESCENDING)
                    .findAll()
            )
        }
    }

    fun findChildTasksByParentIds(realm: Realm, parentIds: Array<String>): List<RLMTask>? {
        // Matches children of any listed parent in one unsorted query, with no grouping by parent.
        val result = realm.where(RLMTask::class.java)
            .`in`("parent_id", parentIds)
            .findAll()

        return result?.let { realm.copyFromRealm(it) }
    }

    fun deleteTasks(realm: Realm, taskIds: Array<String>): Boolean? {
        // Realm allows deleteAllFromRealm only inside a write transaction, so the caller must have
        // one open on realm; the result is true when at least one matching task was removed.
        return realm.where(RLMTask::class.java).`in`(TASK_ID, taskIds)
            .findAll()?.deleteAllFromRealm()
    }

    companion object {
        /**
         * Field name matched against task ids in findByTaskId and deleteTasks.
         */
        const val TASK_ID = "id"
    }
}
