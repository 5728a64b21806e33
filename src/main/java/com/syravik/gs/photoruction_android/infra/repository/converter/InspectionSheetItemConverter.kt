/*
 * Combines a Realm plan layer, its plan, an optional floor and already converted task items into
 * one InspectionSheetItem. A PlanItem is built from the plan first, then wrapped with the layer's
 * id and timestamps.
 */
package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers
import com.syravik.gs.photoruction_android.infra.repository.model.InspectionSheetItem
import com.syravik.gs.photoruction_android.infra.repository.model.PlanItem
import com.syravik.gs.photoruction_android.infra.repository.model.TaskListItem

object InspectionSheetItemConverter {
    fun convert(
        rlmPlanLayers: RLMPlanLayers,
        rlmPlan: RLMPlan,
        rlmFloor: RLMFloor?,
        taskListItems: List<TaskListItem>
    ): InspectionSheetItem {
        // The name comes from the layer, not the plan, while the id, the thumbnail and the plan
        // file come from the plan. A missing floor gives an empty floorName instead of null.
        val planItem = PlanItem(
            id = rlmPlan.id,
            name = rlmPlanLayers.name,
            thumbnailFile = rlmPlan.file,
            planFile = rlmPlan.zipfile,
            status = rlmPlan.status,
            floorId = rlmPlan.floor_id,
            floorName = rlmFloor?.value ?: "",
        )

        // The sheet's id is the layer's id, not the plan's, and both dates come from the layer.
        return InspectionSheetItem(
            id = rlmPlanLayers.id,
            planItem = planItem,
            taskList = taskListItems,
            createDate = rlmPlanLayers.created_at,
            updateDate = rlmPlanLayers.updated_at,
        )
    }
}
