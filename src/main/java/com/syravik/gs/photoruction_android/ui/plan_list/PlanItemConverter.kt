package com.syravik.gs.photoruction_android.ui.plan_list

import com.syravik.gs.photoruction_android.item.PlanItem

object PlanItemConverter {

    /**
     * A missing name is shown as an empty label.
     */
    fun convert(planItem: PlanItem): PlanItemUiModel {
        return PlanItemUiModel(
            name = planItem.name ?: "",
            planNum = planItem.planNum,
        )
    }
}
