/*
 * Builds the subtask rows for one parent task by querying a per-user, per-project Realm for
 * RLMTask and RLMUnsentTask records with that parent_id, filtered by the selected tab's status. An
 * RLMTask that has an unsent record with the same task_id is dropped, so only the unsent record
 * can represent it, and then only if that record passes the same tab filter. Each row's category
 * color and name come from an RLMTaskCategory lookup. The Realm opens at construction and closes
 * on the fragment's ON_DESTROY, so getList works only while the fragment is alive and on the
 * thread that built this object.
 */
package com.syravik.gs.photoruction_android.ui.sub_task

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils

class SubTaskListData(
    private val fragment: Fragment,
    private val parentId: String
) {
    private val manager = AccountManager(fragment.context)
    /**
     * One Realm instance keyed by project id and user id strings, shared by every query below for
     * this object's lifetime.
     */
    private val realm = RealmConfigurationUtils(
        fragment.context,
        manager.userProjectId.toString(),
        manager.userId.toString()
    ).instance

    /**
     * Closes the Realm when the fragment is destroyed, and the isClosed check prevents a second
     * close. Any getList call after this would hit a closed Realm and throw.
     */
    init {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && !realm.isClosed) {
                realm.close()
            }
        })
    }

    /**
     * Each list holds RLMTask rows first, then RLMUnsentTask rows, in Realm query order; nothing
     * here sorts by rank or createdAt.
     */
    fun getList(selectingTab: TabTypes): List<SubTaskItemModel> =
        when (selectingTab) {
            TabTypes.InComplete -> { getIncompleteList(selectingTab) }
            TabTypes.Complete   -> { getCompleteList(selectingTab) }
            TabTypes.All        -> { getAllList(selectingTab) }
        }

    /**
     * Status -1 selects incomplete and 1 selects complete, matching isComplete = status == 1. A
     * record with status 0, for example, shows only under All.
     */
    private fun getIncompleteList(tabs: TabTypes): List<SubTaskItemModel> {
        val list = ArrayList<SubTaskItemModel>()
        var tasks = realm.where(RLMTask::class.java)
            .equalTo("parent_id", parentId).equalTo("status", -1).findAll()
        list.addAll(convertSubTaskItemModelList(tasks))

        var unsents = realm.where(RLMUnsentTask::class.java)
            .equalTo("parent_id", parentId).equalTo("status", -1).findAll()
        // Unsent records skip the overlap check because they are the ones that replace their
        // RLMTask counterparts.
        list.addAll(unsents.map {
            convertSubTaskItemModel(it)
        })

        return list
    }

    private fun getCompleteList(tabs: TabTypes): List<SubTaskItemModel> {
        val list = ArrayList<SubTaskItemModel>()
        var tasks = realm.where(RLMTask::class.java)
            .equalTo("parent_id", parentId).equalTo("status", 1).findAll()
        list.addAll(convertSubTaskItemModelList(tasks))

        var unsents = realm.where(RLMUnsentTask::class.java)
            .equalTo("parent_id", parentId).equalTo("status", 1).findAll()
        list.addAll(unsents.map {
            convertSubTaskItemModel(it)
        })

        return list
    }

    /**
     * No status filter, so records with any status value are included.
     */
    private fun getAllList(tabs: TabTypes): List<SubTaskItemModel> {
        val list = ArrayList<SubTaskItemModel>()
        var tasks = realm.where(RLMTask::class.java)
            .equalTo("parent_id", parentId).findAll()
        list.addAll(convertSubTaskItemModelList(tasks))

        var unsents = realm.where(RLMUnsentTask::class.java)
            .equalTo("parent_id", parentId).findAll()
        list.addAll(unsents.map {
            convertSubTaskItemModel(it)
        })

        return list
    }

    /**
     * Runs one RLMUnsentTask query per task and one category query per kept task. Example: for
     * tasks A and B where B has an unsent record, only A is returned. If B's unsent record has
     * status 1 while B has status -1, B appears in neither the InComplete nor the Complete tab.
     */
    private fun convertSubTaskItemModelList(rlmtasks: List<RLMTask>): List<SubTaskItemModel> {
        val list = ArrayList<SubTaskItemModel>()
        for (task in rlmtasks) {
            val unsents = realm.where(RLMUnsentTask::class.java)
                .equalTo("task_id",task.id)
                .findAll()
            if(unsents.isEmpty()) {
                // A missing category gives null, so color and name fall back to empty strings.
                var taskCategory = taskCategory(task.category_id)
                list.add(
                    SubTaskItemModel(
                        id = task.id,
                        planId = task.plan_id,
                        processId = task.chartId,
                        processContentId = task.chartContentId,
                        title = task.title,
                        categoryColor = taskCategory?.color?: "",
                        categoryName = taskCategory?.text?: "",
                        type = task.type,
                        isComplete = task.status == 1,
                        isLinkedPlan =  task.plan_id.isNotEmpty(),
                        isLinkedProcess = task.chartContentId.isNotEmpty(),
                        rank = task.rank,
                        createdAt = task.created_at
                    )
                )
            }
        }
        return list
    }

    /**
     * The row id is task_id, the same id as the RLMTask this record stands for, not the unsent
     * record's own id.
     */
    private fun convertSubTaskItemModel(rlmUnsent: RLMUnsentTask): SubTaskItemModel {
        var taskCategory = taskCategory(rlmUnsent.category_id)
        return  SubTaskItemModel(
            id = rlmUnsent.task_id,
            planId = rlmUnsent.plan_id,
            processId = rlmUnsent.chartId,
            processContentId = rlmUnsent.chartContentId,
            title = rlmUnsent.title,
            categoryColor = taskCategory?.color?: "",
            categoryName = taskCategory?.text?: "",
            type = rlmUnsent.type,
            isComplete = rlmUnsent.status == 1,
            isLinkedPlan =  rlmUnsent.plan_id.isNotEmpty(),
            isLinkedProcess = rlmUnsent.chartContentId.isNotEmpty(),
            rank = rlmUnsent.rank,
            createdAt = rlmUnsent.created_at
        )
    }

    /**
     * findFirst returns null when no category has this id.
     */
    private fun taskCategory(id: String): RLMTaskCategory? {
        return realm.where(RLMTaskCategory::class.java).equalTo("id", id).findFirst()
    }

}
