/*
 * Holds one checklist comment, sent or unsent, as the comment list shows it.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist_detail.comment

import java.util.Date

data class CheckListCommentModel(
    val id: String,
    val taskId:String,
    val taskChecklistId:String,
    val comment: String,
    val photo: String,
    val name: String,
    val dateTime: Date,
    val userId: String,
)
