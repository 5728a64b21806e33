/*
 * Turns repository task list items into plan task list row models, one per item and in the same
 * order. Each row copies the task's id, title and numeric label, gets a pin drawable from
 * PinTypeDispatching using the pin type and category color, counts comments and photos, and
 * formats checklist progress as a pass/total string.
 */
package com.syravik.gs.photoruction_android.ui.plan_task_list

import com.syravik.gs.photoruction_android.infra.repository.model.TaskCheckList
import com.syravik.gs.photoruction_android.infra.repository.model.TaskListItem
import com.syravik.gs.photoruction_android.pin_type.PinTypeDispatching
import com.syravik.gs.photoruction_android.ui.task_checklist.CheckListStatus

object Converter {

    private const val DEFAULT_BLANK_PIN_COLOR = ""

    fun convert(taskListItems: List<TaskListItem>): List<PlanTaskListUiModel> {
        return taskListItems.map { item ->

            val id = item.task.id

            val title = item.task.title

            // A missing category or a null color falls back to the constant above before the
            // lookup.
            val pinResource = getPinResource(item.pinType, item.category?.color)

            // An entry with an empty photoId counts as a comment and any other entry as a photo,
            // so each entry lands in exactly one count: 5 entries, 2 with photo ids, give 3
            // comments and 2 photos.
            val commentCount = item.commentList.filter { it.photoId.isEmpty() }.size
            val photoCount = item.commentList.filter { it.photoId.isNotEmpty() }.size
            val checkListRate = createChecklistRate(item.checklist)

            val numericLabel = item.task.numericLabel
            PlanTaskListUiModel(
                id = id,
                title = title,
                pinResource = pinResource,
                commentCount = commentCount,
                photoCount = photoCount,
                checkListRate = checkListRate,
                numericLabel = numericLabel
            )
        }
    }

    private fun getPinResource(pinType: Int, colorCode: String?): Int {
        // Only the resource id is used; the scale level is discarded.
        val (resId, _) = PinTypeDispatching().getResourceIdAndScaleLevel(
            pinType,
            colorCode ?: DEFAULT_BLANK_PIN_COLOR
        )
        return resId
    }

    private fun createChecklistRate(checklist: List<TaskCheckList>): String {
        val passNum = checklist.filter { it.status == CheckListStatus.PASS.level }.size
        // Excluded items leave the total, so 2 passed, 1 excluded and 1 other give "2/3"; an empty
        // checklist gives "0/0".
        val totalNum = checklist.filter { it.status != CheckListStatus.EXCLUDE.level }.size
        return "${passNum}/$totalNum"
    }
}
