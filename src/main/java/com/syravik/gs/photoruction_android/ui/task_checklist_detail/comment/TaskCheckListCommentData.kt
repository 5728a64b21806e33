/*
 * Builds the comment list for one task checklist by reading both stored comments and comments not
 * yet sent from the container's repositories and merging them with
 * CheckListCommentList.getSortedList into display models. The two find methods each fetch a single
 * comment of one kind, matched on id, task and checklist.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist_detail.comment

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment
import com.syravik.gs.photoruction_android.di.container.Container

class TaskCheckListCommentData(private val container: Container) {

    fun getCheckListComment(taskChecklistId: String): List<CheckListCommentModel> {
        // A null result from either repository becomes an empty list, so the merge always receives
        // two lists.
        val commentList = container.realmTaskCommentRepository().findAllByTaskChecklistId(taskChecklistId) ?: listOf()
        val unsentCommentList = container.realmUnsentTaskCommentRepository().findAllByTaskChecklistId(taskChecklistId) ?: listOf()

        return CheckListCommentList.getSortedList(commentList, unsentCommentList)
    }

    /**
     * Looks only in the unsent-comment repository; the method below looks in the stored-comment
     * repository.
     */
    fun findByIdAndTaskIdAndTaskChecklistId(id: String, taskId: String, taskChecklistId: String): RLMUnsentTaskComment? {
        return container.realmUnsentTaskCommentRepository().findByIdAndTaskIdAndTaskChecklistId(id, taskId, taskChecklistId)
    }

    fun findOneByIdAndTaskIdAndTaskChecklistId(id: String, taskId: String, taskChecklistId: String): RLMTaskComment? {
        return container.realmTaskCommentRepository().findOneByIdAndTaskIdAndTaskChecklistId(id, taskId, taskChecklistId)
    }

}
