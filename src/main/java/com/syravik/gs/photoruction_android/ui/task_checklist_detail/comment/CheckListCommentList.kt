/*
 * Merges sent comments and locally stored unsent comments into one list of CheckListCommentModel,
 * ordered by creation time. getSortedList maps each source list through its private helper,
 * appends the unsent entries after the sent ones, then sorts the combined list. Both helpers parse
 * created_at with DateParser.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist_detail.comment

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment

object CheckListCommentList {

    /**
     * Copies each field one to one. created_at goes through DateParser, so a null or unparseable
     * value becomes the time of this call.
     */
    private fun addTaskComments(taskComments: List<RLMTaskComment>): List<CheckListCommentModel> {
        val list = mutableListOf<CheckListCommentModel>()
        taskComments.forEach {
            list.add(
                CheckListCommentModel(
                    id = it.id,
                    taskId = it.task_id,
                    taskChecklistId = it.task_checklist_id,
                    comment = it.comment,
                    photo = it.photo_id,
                    name = it.user_name,
                    dateTime = DateParser.defaultPatternToDate(it.created_at),
                    userId = it.user_id
                )
            )
        }
        return list
    }

    /**
     * Applies the same field mapping as addTaskComments to the unsent comment type.
     */
    private fun addUnsentTaskComment(unsentTaskComments: List<RLMUnsentTaskComment>): List<CheckListCommentModel> {
        val list = mutableListOf<CheckListCommentModel>()
        unsentTaskComments.forEach {
            list.add(
                CheckListCommentModel(
                    id = it.id,
                    taskId = it.task_id,
                    taskChecklistId = it.task_checklist_id,
                    comment = it.comment,
                    photo = it.photo_id,
                    name = it.user_name,
                    dateTime = DateParser.defaultPatternToDate(it.created_at),
                    userId = it.user_id
                )
            )
        }
        return list
    }

    /**
     * Returns every sent and unsent entry, oldest first, and an empty list when both inputs are
     * empty. For example, a sent comment at 10:00 and an unsent one at 09:30 come out unsent
     * first, then sent.
     */
    fun getSortedList(taskComments:List<RLMTaskComment>,unsentTaskComments:List<RLMUnsentTaskComment>):List<CheckListCommentModel> {
        val list = mutableListOf<CheckListCommentModel>()
        list.addAll(addTaskComments(taskComments))
        list.addAll(addUnsentTaskComment(unsentTaskComments))
        // sortBy is stable, so when two entries have the same dateTime the sent comment stays
        // ahead of the unsent one. Entries whose created_at failed to parse carry the current
        // time, so they sort after anything created earlier.
        list.sortBy{ it.dateTime}
        return list
    }
}
