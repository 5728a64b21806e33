/*
 * Immutable sheet record holding a plan item, task items, and create and update dates kept as
 * strings.
 */
package com.syravik.gs.photoruction_android.infra.repository.model

data class InspectionSheetItem(
    val id: String,
    val planItem: PlanItem,
    val taskList: List<TaskListItem>,
    val createDate: String,
    val updateDate: String,
)
