/*
 * Holds one task comment, optionally tied to a checklist entry, with photo id, author and
 * timestamp.
 */
package com.syravik.gs.photoruction_android.infra.repository.model

import java.util.Date

data class TaskComment(
    val id: String,
    val taskId: String,
    val taskChecklistId: String?,
    val comment: String,
    val photoId: String,
    val name: String,
    val userId: String,
    val dateTime: Date
)
