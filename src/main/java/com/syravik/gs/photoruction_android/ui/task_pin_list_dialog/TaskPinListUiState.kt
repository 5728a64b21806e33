/*
 * Holds the listed pins and an optional chosen PlanTaskItem; the initial value has no selection,
 * so nothing is dispatched.
 */
package com.syravik.gs.photoruction_android.ui.task_pin_list_dialog

import com.syravik.gs.photoruction_android.item.PlanTaskItem

data class TaskPinListUiState(
    val taskPinList: List<TaskPinUiModel>,
    val planTaskItem: PlanTaskItem?,
) {
    companion object {
        fun createInitialValue(taskPinList: List<TaskPinUiModel>): TaskPinListUiState
                = TaskPinListUiState(taskPinList = taskPinList, planTaskItem = null)
    }
}
