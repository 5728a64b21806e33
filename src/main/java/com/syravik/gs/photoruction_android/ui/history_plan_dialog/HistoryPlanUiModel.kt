/*
 * Holds the plain strings one history row shows and returns on selection.
 */
package com.syravik.gs.photoruction_android.ui.history_plan_dialog

data class HistoryPlanUiModel(
    val planId: String,
    val planName: String,
    val planDate: String,
    val planFolderId: String,
)
