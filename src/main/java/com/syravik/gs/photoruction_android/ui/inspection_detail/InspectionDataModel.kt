package com.syravik.gs.photoruction_android.ui.inspection_detail

import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers

/**
 * InspectionDetailActivityで透視図のデータを表示するためのデータモデルです。
 *
 * @property planLayers
 *   透視図を表示するためのデータモデルです。
 */
data class InspectionDataModel(
    val planLayers: RLMPlanLayers,
    val plan: RLMPlan?,
    val floor: RLMFloor?
)
