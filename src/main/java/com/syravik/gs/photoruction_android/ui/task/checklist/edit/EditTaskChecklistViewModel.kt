/*
 * Lets the user retitle and reorder a task's checklist entries kept in the local unsent store, and
 * reads those entries back as display items sorted by their sort value. Both write methods run in
 * viewModelScope and follow one path: load the task's stored entries, the task and the unsent task
 * by id, match each display item to a stored entry by id, give it a 1-based sort and one shared
 * timestamp, then store the whole list with the plan id. getTaskCheckList runs on the caller's
 * thread.
 */
package com.syravik.gs.photoruction_android.ui.task.checklist.edit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList
import com.syravik.gs.photoruction_android.infra.repository.model.DateTime
import com.syravik.gs.photoruction_android.ui.task.checklist.edit.list.EditTaskChecklistItem
import kotlinx.coroutines.launch

class EditTaskChecklistViewModel(
    app: Application
) : AndroidViewModel(app) {
    private val container = (app as PhotoructionApplication).container

    /** ソート変更したらすぐに保存 */
    fun changeSort(taskId: String, taskChecklists: List<EditTaskChecklistItem>) {
        viewModelScope.launch {
            val taskCheckLists = container.realmUnsentTaskCheckListRepository().findAllByTaskId(taskId)
            val task = container.realmTaskRepository().findByTaskId(taskId)
            val unsentTask = container.realmUnsentTaskRepository().findByTaskId(taskId)
            // One timestamp for the whole batch, so every changed entry gets the same updated_at.
            val date = DateTime().formattedString()
            taskChecklists.forEachIndexed { index, item ->
                val taskCheckList = taskCheckLists.find { it.id == item.id }
                // Position becomes a 1-based sort: the item at index 2 gets sort 3. Items with no
                // stored entry of the same id are skipped, and stored entries missing from the
                // list keep their old sort.
                taskCheckList?.sort = index + 1
                taskCheckList?.updated_at = date
            }

            // The plan id comes from the task first, then the unsent task, and is an empty string
            // when neither is found.
            container.realmUnsentTaskCheckListsRepository().storeList(
                taskId,
                task?.plan_id ?: unsentTask?.plan_id ?: "",
                taskCheckLists,
                ""
            )
        }
    }

    fun editTaskChecklist(taskId: String, items: List<EditTaskChecklistItem>, onComplete: () -> Unit) {
        viewModelScope.launch {
            val taskCheckLists = container.realmUnsentTaskCheckListRepository().findAllByTaskId(taskId)
            val task = container.realmTaskRepository().findByTaskId(taskId)
            val unsentTask = container.realmUnsentTaskRepository().findByTaskId(taskId)
            val date = DateTime().formattedString()

            // 更新するタイトル
            taskCheckLists.forEach { taskCheckList ->
                val item = items.find { it.id == taskCheckList.id }
                // Stored entries with no matching item keep their title and sort.
                item?.let {
                    taskCheckList.title = it.title
                    taskCheckList.updated_at = date
                    // Sort comes from the item's position in items, so the third item gets 3.
                    taskCheckList.sort = items.indexOf(it) + 1
                }
            }

            container.realmUnsentTaskCheckListsRepository().storeList(
                taskId,
                task?.plan_id ?: unsentTask?.plan_id ?: "",
                taskCheckLists,
                ""
            )

            // Runs only after storeList returns, inside the same coroutine.
            onComplete()
        }
    }

    fun getTaskCheckList(taskId: String): ArrayList<EditTaskChecklistItem> {
        val checkLists = container.realmUnsentTaskCheckListRepository().findAllByTaskId(taskId)
        return getTaskCheckListItems(checkLists)
    }

    private fun getTaskCheckListItems(checkLists: List<RLMUnsentTaskCheckList>): ArrayList<EditTaskChecklistItem> {
        val items: ArrayList<EditTaskChecklistItem> = ArrayList<EditTaskChecklistItem>()
        for (checkList in checkLists) {
            val checklist = EditTaskChecklistItem()
            checklist.id = checkList.id
            checklist.title = checkList.title
            checklist.sort = checkList.sort
            items.add(checklist)
        }
        // Ascending by sort, by subtracting o2's sort from o1's.
        items.sortWith(Comparator { o1: EditTaskChecklistItem, o2: EditTaskChecklistItem ->
            o1.sort - o2.sort
        })
        return items
    }
}
