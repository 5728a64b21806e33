/*
 * Bundles a task with its child tasks, pin type, category, comments and checklist for a list row.
 */
package com.syravik.gs.photoruction_android.infra.repository.model

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory
import com.syravik.gs.photoruction_android.model.RankSortable

data class TaskListItem(
    val task: LatestTask,
    val childTasks: List<LatestTask>,
    val pinType: Int,
    val category: RLMTaskCategory?,
    val commentList: List<TaskComment>,
    val checklist: List<TaskCheckList>
) : RankSortable {
    /**
     * All three sort keys come from the parent task alone, so child tasks play no part in them.
     */
    override val sortableRank: String get() = task.rank
    override val sortableCreatedAt: String get() = task.createdAt
    override val sortableId: String get() = task.id
}
