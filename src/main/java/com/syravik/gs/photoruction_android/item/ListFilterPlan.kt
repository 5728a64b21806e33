/*
 * Holds the plan filter tree and the task filter options. The helpers read expanded flags at fixed
 * positions, so list needs at least three entries, and list[2] needs ChildItem entries at
 * positions 4 and 5.
 */
package com.syravik.gs.photoruction_android.item

import java.io.Serializable

data class ListFilterPlan(
    val list: List<FilterPlanItem>,
    val taskList: List<TaskFilerPlanItem>
) : Serializable {
    fun isExpandedTask(): Boolean {
        return list[1].expanded
    }

    fun isExpandedAnnotation(): Boolean {
        return list[2].expanded
    }

    fun isExpandedShape(): Boolean {
        return (list[2].list[4] as FilterPlanItem.ChildItem).expanded
    }

    fun isExpandedMeasurement(): Boolean {
        return (list[2].list[5] as FilterPlanItem.ChildItem).expanded
    }
}
