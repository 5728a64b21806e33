/*
 * Builds an InspectionItem from a Realm inspection record and an already converted list of sheet
 * items.
 */
package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMInspection
import com.syravik.gs.photoruction_android.infra.repository.model.InspectionItem
import com.syravik.gs.photoruction_android.infra.repository.model.InspectionSheetItem

object InspectionItemConverter {
    /**
     * The title becomes name and project_id becomes projectId. The sheet list is attached
     * unchanged.
     */
    fun convert(
        rlmInspection: RLMInspection,
        sheetItemList: List<InspectionSheetItem>
    ): InspectionItem =
        InspectionItem(
            id = rlmInspection.id,
            name = rlmInspection.title,
            projectId = rlmInspection.project_id,
            sheetList = sheetItemList
        )
}
