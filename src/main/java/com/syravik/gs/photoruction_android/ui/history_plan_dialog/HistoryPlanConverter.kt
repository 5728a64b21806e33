/*
 * Maps a stored plan and its browsing history record into the display model, formatting the browse
 * time as text.
 */
package com.syravik.gs.photoruction_android.ui.history_plan_dialog

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory
import com.syravik.gs.photoruction_android.utils.DateFormatUtils

object HistoryPlanConverter {

    private const val HISTORY_PLAN_DATE_PATTERN = "yyyy/MM/dd HH:mm"

    fun convert(plan: RLMPlan, history: RLMPlanBrowsingHistory): HistoryPlanUiModel {
        return HistoryPlanUiModel(
            planId = plan.id,
            planFolderId = plan.folder_id,
            planName = plan.name,
            planDate = DateFormatUtils.format(history.browsing_at, HISTORY_PLAN_DATE_PATTERN),
        )
    }
}
