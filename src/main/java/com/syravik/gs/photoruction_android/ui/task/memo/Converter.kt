/*
 * Turns repository task comments into the UI state the comment list renders. An entry with
 * non-empty comment text becomes a text item, and any other entry becomes a photo item whose
 * thumbnail file sits in the app's private files directory. Dates are reformatted through
 * DateParser, and the archived, moved-last and delete-restricted flags pass through unchanged.
 */
package com.syravik.gs.photoruction_android.ui.task.memo

import android.content.Context
import com.syravik.gs.photoruction_android.infra.repository.model.TaskComment
import com.syravik.gs.photoruction_android.ui.task_checklist_detail.comment.DateParser
import java.io.File

object Converter {
    fun convert(
        taskCommentList: List<TaskComment>,
        projectUserId: String,
        isArchived: Boolean,
        context:Context,
        isMovedLast: Boolean,
        isDeleteRestricted: Boolean
    ): TaskCommentUiState {
        // Mapping keeps one item per input in the same order, so adapter positions match the
        // repository list.
        val taskCommentUiModelList = taskCommentList.map { task ->
            if (task.comment.isNotEmpty()) {
                TaskCommentUiModel(
                    id = task.id,
                    taskId = task.taskId,
                    userName = task.name,
                    createdAt = DateParser.dateToDefaultPattern(task.dateTime),
                    isArchived = isArchived,
                    userId = task.userId,
                    comment = task.comment,
                )
            } else {
                // Example: projectUserId "u1" and photoId "p9" give
                // "photo-u1-p9_commentThumb.jpg". The file may not exist yet, so the view holder
                // checks for it before loading.
                val fileName = "photo-$projectUserId-${task.photoId}" +
                        "_commentThumb.jpg"
                TaskPhotoUiModel(
                    id = task.id,
                    taskId = task.taskId,
                    userName = task.name,
                    createdAt = DateParser.dateToDefaultPattern(task.dateTime),
                    isArchived = isArchived,
                    userId = task.userId,
                    thumbnailFile = File(context.filesDir, fileName),
                    photoId = task.photoId
                )
            }
        }
        return TaskCommentUiState(
            taskCommentUiInterfaces = taskCommentUiModelList,
            isMovedLast = isMovedLast,
            isDeleteRestricted = isDeleteRestricted,
        )
    }
}
