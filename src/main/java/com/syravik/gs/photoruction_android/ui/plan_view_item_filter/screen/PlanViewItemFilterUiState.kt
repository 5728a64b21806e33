/*
 * Immutable UI state for the filter screen, holding one ListFilterPlan; InitialValue starts both
 * lists empty.
 */
package com.syravik.gs.photoruction_android.ui.plan_view_item_filter.screen

import com.syravik.gs.photoruction_android.item.ListFilterPlan

data class PlanViewItemFilterUiState(
    val listFilterPlan: ListFilterPlan
) {
    companion object {
        val InitialValue = PlanViewItemFilterUiState(ListFilterPlan(emptyList(), emptyList()))
    }
}
