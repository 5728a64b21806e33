/*
 * Maps repository TaskListItem records to SubTaskItemModel rows, keeping the input order.
 */
package com.syravik.gs.photoruction_android.ui.sub_task

import com.syravik.gs.photoruction_android.infra.repository.model.TaskListItem

object SubTaskItemModelConverter {

    fun convert(taskListItem: TaskListItem): SubTaskItemModel {
        val task = taskListItem.task
        val category = taskListItem.category
        // A missing category yields an empty color and name. A plan or process-content id counts
        // as linked only when it is non-empty, so a planId of "" gives isLinkedPlan false.
        return SubTaskItemModel(task.id, task.planId, task.processId, task.processContentId, task.title, category?.color ?: "", category?.text ?: "",
                task.type, task.isDone, task.planId.length > 0, task.processContentId.length > 0, task.rank, task.createdAt)
    }

    fun convertList(taskListItems: List<TaskListItem>): List<SubTaskItemModel> {
        return taskListItems.map { convert(it) }
    }
}
