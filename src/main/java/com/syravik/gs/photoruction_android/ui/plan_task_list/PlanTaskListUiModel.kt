package com.syravik.gs.photoruction_android.ui.plan_task_list

/**
 * Model information of Task in Task List
 * @param title Task title
 * @param commentCount Number of comments to Task
 * @param photoCount Number of photos to Task
 * @param checkListRate Rate of task checklist
 */
data class PlanTaskListUiModel(
    val id: String,
    val title: String,
    val pinResource: Int,
    val commentCount: Int,
    val photoCount: Int,
    val checkListRate: String,
    val numericLabel: String
)
