/*
 * A text comment item. Converter builds it only for non-empty comment text, and the view holder
 * offers edit and delete to its author.
 */
package com.syravik.gs.photoruction_android.ui.task.memo

data class TaskCommentUiModel(
    override val id: String,
    override val taskId: String,
    override val userName: String,
    override val createdAt: String,
    override val isArchived: Boolean,
    override val userId: String,
    val comment: String,
): TaskCommentUiInterface(
    id = id,
    taskId = taskId,
    userName = userName,
    createdAt = createdAt,
    isArchived = isArchived,
    userId = userId,
)
