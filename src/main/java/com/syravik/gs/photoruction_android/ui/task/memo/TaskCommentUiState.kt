/*
 * Output of Converter: the list items plus two flags passed through unchanged.
 */
package com.syravik.gs.photoruction_android.ui.task.memo

data class TaskCommentUiState(
    val taskCommentUiInterfaces: List<TaskCommentUiInterface>,
    val isMovedLast: Boolean,
    val isDeleteRestricted: Boolean,
)
