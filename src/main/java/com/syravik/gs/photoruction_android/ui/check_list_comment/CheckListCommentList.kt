/*
 * Merges sent task comments and unsent task comments into one list of CheckListCommentModel
 * ordered by creation time. Two private mappers copy the matching fields of each Realm record and
 * parse created_at with DateParser, and getSortedList appends the sent results, then the unsent
 * ones, before sorting the whole list.
 */
package com.syravik.gs.photoruction_android.ui.check_list_comment

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment

object CheckListCommentList {
    private fun addTaskComments(taskComments: List<RLMTaskComment>): List<CheckListCommentModel> {
        return taskComments.map { taskComment ->
            val id = taskComment.id
            val taskId = taskComment.task_id
            val taskChecklistId = taskComment.task_checklist_id
            val comment = taskComment.comment
            val photo: String = taskComment.photo_id
            val name = taskComment.user_name
            // A null or unparsable created_at becomes the time of mapping, so such a comment sorts
            // after every comment with an earlier valid timestamp.
            val dateTime = DateParser.defaultPatternToDate(taskComment.created_at)
            CheckListCommentModel(
                id = id,
                taskId = taskId,
                taskChecklistId = taskChecklistId,
                comment = comment,
                photo = photo,
                name = name,
                dateTime = dateTime
            )
        }
    }

    /**
     * Mirrors addTaskComments field for field, so both sources produce models of identical shape
     * that can be mixed and sorted together.
     */
    private fun addUnsentTaskComment(unsentTaskComments: List<RLMUnsentTaskComment>): List<CheckListCommentModel> {
        return unsentTaskComments.map { unsentTaskComment ->
            val id = unsentTaskComment.id
            val taskId = unsentTaskComment.task_id
            val taskChecklistId = unsentTaskComment.task_checklist_id
            val comment = unsentTaskComment.comment
            val photo: String = unsentTaskComment.photo_id
            val name = unsentTaskComment.user_name
            val dateTime = DateParser.defaultPatternToDate(unsentTaskComment.created_at)
            CheckListCommentModel(
                id = id,
                taskId = taskId,
                taskChecklistId = taskChecklistId,
                comment = comment,
                photo = photo,
                name = name,
                dateTime = dateTime
            )
        }
    }

    // タスクチェックリストのコメント一覧Adapterに渡すための変換メソッドで一覧をまとめる
    //　作成日の早い順にデータが並んで欲しいため sortBy を使っている
    fun getSortedList(
        taskComments: List<RLMTaskComment>,
        unsentTaskComments: List<RLMUnsentTaskComment>
    ): List<CheckListCommentModel> {
        // A fresh mutable list is built on each call, so the inputs are never reordered and each
        // caller gets its own result.
        val checkListCommentList: MutableList<CheckListCommentModel> = mutableListOf()
        checkListCommentList.addAll(addTaskComments(taskComments))
        checkListCommentList.addAll(addUnsentTaskComment(unsentTaskComments))
        // sortBy is stable, so comments with equal timestamps keep the sent-before-unsent order,
        // and the second-level precision of the date pattern makes such ties possible.
        checkListCommentList.sortBy { it.dateTime }
        return checkListCommentList
    }

}
