/*
 * Builds the list of top-level pins for one plan layer by merging tasks stored in Realm with
 * changes queued locally but not yet sent. Stored tasks with a queued delete are dropped, and a
 * task's newest queued edit overrides its stored fields. Tasks added offline are appended after
 * the stored ones. Each task becomes a PlanTaskItem with its category colour and name, and its pin
 * type set last. Each public method opens its own account Realm and closes it through use, and the
 * find methods return detached copies so callers can keep them after the Realm closes.
 */
package com.syravik.gs.photoruction_android.infra.repository

import android.app.Application
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskFieldReport
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import com.syravik.gs.photoruction_android.item.PlanTaskItem
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation
import io.realm.Realm
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlanTaskItemRepository(
    private val application: Application,
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Runs on the injected dispatcher. The result is two lists joined, not one combined sort:
     * stored tasks created at 3 and 1 plus an unsent add created at 5 give the order 3, 1, 5.
     */
    suspend fun findAllByPlanIdAndLayerId(
        planId: String,
        layerId: String,
    ): List<PlanTaskItem> = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            // Tasks that have a pending unsent delete are left out
            val targets = realm.where(RLMTask::class.java)
                .equalTo("plan_id", planId)
                .equalTo("layer_id", layerId)
                .isNull("parent_id")
                .sort("created_at", Sort.DESCENDING)
                .findAll()
                .filter {
                    // One extra query runs for each stored task; any number of matching delete
                    // rows above zero hides the task.
                    realm.where(RLMUnsentTask::class.java)
                        .equalTo("task_id", it.id)
                        .equalTo("operation", UnsentPlanOperation.DELETE.value)
                        .findAll()
                        .size == 0
                }
                .toList()
                .map { convertToPlanTaskItem(realm, it) }
            // Tasks added locally and not yet sent
            val unsenttargets = realm.where(RLMUnsentTask::class.java)
                .equalTo("plan_id", planId)
                .equalTo("layer_id", layerId)
                .equalTo("operation", UnsentPlanOperation.ADD.value)
                .isNull("parent_id")
                .sort("created_at", Sort.DESCENDING)
                .findAll()
                .toList()
                .map { convertToPlanTaskItem(realm, it) }
            // Returns from the use block, so the Realm is closed only after every item has been
            // converted.
            return@use targets + unsenttargets
        }
    }

    /**
     * Rows whose uploading flag is set are skipped, and the newest remaining row by created_at
     * wins; null if none is left.
     */
    fun findUnsentTask(taskId: String): RLMUnsentTask? = realmFactory.createAccountManager(accountManager).use {
        it.where(RLMUnsentTask::class.java)
            .equalTo("task_id", taskId)
            .equalTo("uploading", false)
            .sort("created_at", Sort.DESCENDING)
            .findAll()
            .firstOrNull()
            ?.let { row -> it.copyFromRealm(row) }
    }

    /**
     * There is no sort here, so with several non-uploading rows the first one Realm yields is
     * returned.
     */
    fun findUnsentTaskComment(taskId: String): RLMUnsentTaskComment? = realmFactory.createAccountManager(accountManager).use {
        it.where(RLMUnsentTaskComment::class.java)
            .equalTo("task_id", taskId)
            .equalTo("uploading", false)
            .findAll()
            .firstOrNull()
            ?.let { row -> it.copyFromRealm(row) }
    }

    fun findUnsentTaskCheckLists(taskId: String): RLMUnsentTaskCheckLists? = realmFactory.createAccountManager(accountManager).use {
        it.where(RLMUnsentTaskCheckLists::class.java)
            .equalTo("task_id", taskId)
            .equalTo("uploading", false)
            .findAll()
            .firstOrNull()
            ?.let { row -> it.copyFromRealm(row) }
    }

    /**
     * Unlike the other finders, this does not filter on uploading.
     */
    fun findUnsentTaskFieldReports(taskId: String): RLMUnsentTaskFieldReport? = realmFactory.createAccountManager(accountManager).use {
        it.where(RLMUnsentTaskFieldReport::class.java)
            .equalTo("task_id", taskId)
            .findAll()
            .firstOrNull()
            ?.let { row -> it.copyFromRealm(row) }
    }

    /**
     * Converts a stored task; the caller's open Realm is reused for the override and category
     * lookups.
     */
    private fun convertToPlanTaskItem(realm: Realm, target: RLMTask): PlanTaskItem {
        // Latest unsent edit of this task, if any, overrides its stored values
        val item = realm.where(RLMUnsentTask::class.java)
            .equalTo("task_id", target.id)
            .sort("created_at", Sort.DESCENDING)
            .findFirst()
        // Comment and checklist counts always come from the stored task's lists, even when an
        // unsent edit exists.
        val planTaskItem = PlanTaskItem().apply {
            id = target.id
            commentNum = target.comments?.size ?: 0
            checklistNum = target.checklists?.size ?: 0
            categoryId = target.category_id
            // The override takes the newest unsent row for the task whatever its operation or
            // uploading state.
            if (item != null) {
                categoryId = item.category_id
                status = item.status
                title = item.title
                setxPoint(item.x_point)
                setyPoint(item.y_point)
                rank = item.rank
                numericLabel = item.numericLabel
            } else {
                status = target.status
                title = target.title
                setxPoint(target.x_point)
                setyPoint(target.y_point)
                rank = target.rank
                numericLabel = target.numericLabel
            }
        }

        // The category is looked up by the overriding id, so an edited category's colour and name
        // are shown.
        val category = realm.where(RLMTaskCategory::class.java)
            .equalTo("id", if (item != null) item.category_id else target.category_id)
            .findFirst()

        // With no matching category, colour and name keep PlanTaskItem's defaults.
        if (category !== null) {
            planTaskItem.color = category.color
            planTaskItem.categoryName = category.text
        }
        // Called after every other field is filled in.
        planTaskItem.setPinType(application)
        return planTaskItem
    }

    /**
     * Converts a task added offline; all displayed fields come from the unsent row.
     */
    private fun convertToPlanTaskItem(realm: Realm, target: RLMUnsentTask): PlanTaskItem {
        val planTaskItem = PlanTaskItem().apply {
            id = target.task_id
            // Counts comments not attached to a checklist: stored ones plus unsent ones not queued
            // for delete, so 2 stored and 3 unsent with 1 delete give 4.
            commentNum = realm.where(RLMTaskComment::class.java)
                .equalTo("task_id", target.id)
                .isNull("task_checklist_id")
                .findAll()
                .size +
                realm.where(RLMUnsentTaskComment::class.java)
                    .equalTo("task_id", target.id)
                    .isNull("task_checklist_id")
                    .notEqualTo("operation", UnsentPlanOperation.DELETE.value)
                    .findAll()
                    .size

            // Stored checklists plus the size of the newest unsent checklist batch (last in
            // ascending created_at), or 0 if none exists; 2 stored and a latest batch of 3 give 5.
            checklistNum = realm.where(RLMTaskCheckList::class.java)
                .equalTo("task_id", target.id)
                .findAll()
                .size +
                (realm.where(RLMUnsentTaskCheckLists::class.java)
                    .equalTo("task_id", target.id)
                    .sort("created_at")
                    .findAll()
                    .lastOrNull()?.checklists?.size ?: 0)

            categoryId = target.category_id
            status = target.status
            title = target.title
            setxPoint(target.x_point)
            setyPoint(target.y_point)
            rank = target.rank
            numericLabel = target.numericLabel
        }

        val category = realm.where(RLMTaskCategory::class.java)
            .equalTo("id", target.category_id)
            .findFirst()

        if (category !== null) {
            planTaskItem.color = category.color
            planTaskItem.categoryName = category.text
        }
        planTaskItem.setPinType(application)

        return planTaskItem
    }
}
