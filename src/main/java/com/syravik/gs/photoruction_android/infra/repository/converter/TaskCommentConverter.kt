/*
 * Builds one comment list from sent and unsent comment rows. Sent rows whose id also appears among
 * the unsent rows are dropped. Both kinds are mapped field for field, with null text as "", and
 * the merged list is ordered by the parsed creation time.
 */
package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment
import com.syravik.gs.photoruction_android.infra.repository.model.TaskComment
import com.syravik.gs.photoruction_android.ui.task_checklist_detail.comment.DateParser

object TaskCommentConverter {
    /**
     * Sent and unsent comments as one list, oldest first. An unsent edit of a sent comment (same
     * id) takes its place. A missing or unreadable created_at counts as now.
     */
    fun convertToObject(
        taskComments: List<RLMTaskComment>,
        unsentTaskComments: List<RLMUnsentTaskComment>
    ): List<TaskComment> {
        // Example: sent ids {a, b} and unsent ids {b, c} keep only sent a, giving a, the unsent b
        // and c before sorting.
        val unsentIds = unsentTaskComments.map { it.id }.toSet()
        val sent = taskComments.filter { it.id !in unsentIds }.map {
            TaskComment(
                id = it.id,
                taskId = it.task_id ?: "",
                taskChecklistId = it.task_checklist_id,
                comment = it.comment ?: "",
                photoId = it.photo_id ?: "",
                name = it.user_name ?: "",
                userId = it.user_id ?: "",
                dateTime = DateParser.defaultPatternToDate(it.created_at)
            )
        }
        val unsent = unsentTaskComments.map {
            TaskComment(
                id = it.id,
                taskId = it.task_id ?: "",
                taskChecklistId = it.task_checklist_id,
                comment = it.comment ?: "",
                photoId = it.photo_id ?: "",
                name = it.user_name ?: "",
                userId = it.user_id ?: "",
                dateTime = DateParser.defaultPatternToDate(it.created_at)
            )
        }
        // The sort is stable, so when a sent and an unsent comment have the same time, the sent
        // one comes first.
        return (sent + unsent).sortedBy { it.dateTime }
    }
}
