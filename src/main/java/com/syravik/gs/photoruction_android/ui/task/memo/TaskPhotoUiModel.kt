/*
 * Models a task photo entry by extending TaskCommentUiInterface: the six shared fields are
 * overridden and passed to its constructor, and thumbnailFile and photoId are added.
 */
package com.syravik.gs.photoruction_android.ui.task.memo

import java.io.File

data class TaskPhotoUiModel(
    override val id: String,
    override val taskId: String,
    override val userName: String,
    override val createdAt: String,
    override val isArchived: Boolean,
    override val userId: String,
    val thumbnailFile: File,
    val photoId: String
) : TaskCommentUiInterface(
    id = id,
    taskId = taskId,
    userName = userName,
    createdAt = createdAt,
    isArchived = isArchived,
    userId = userId
)
