/*
 * Fields shared by text and photo comment items, so one list can hold both.
 */
package com.syravik.gs.photoruction_android.ui.task.memo

sealed class TaskCommentUiInterface(
    open val id: String,
    open val taskId: String,
    open val userName: String,
    open val createdAt: String,
    open val isArchived: Boolean,
    open val userId: String,
)
