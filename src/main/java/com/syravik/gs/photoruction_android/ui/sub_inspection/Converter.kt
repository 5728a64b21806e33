/*
 * Maps repository inspection items one-to-one, in the same order, onto row models for the
 * sub-inspection list.
 */
package com.syravik.gs.photoruction_android.ui.sub_inspection

import com.syravik.gs.photoruction_android.infra.repository.model.InspectionListItem

object Converter {

  private const val DEFAULT_BLANK_PIN_COLOR = ""
  fun convert(subInspectionItems: List<InspectionListItem>): List<SubInspectionUiModel> {
    return subInspectionItems.map {
      // Values go in by position, so their order must match the constructor. A missing category
      // gives empty strings. The boolean is true only for a non-empty blackboardId.
      SubInspectionUiModel(
        it.task.id,
        it.task.title,
        it.task.planId,
        it.category?.id ?: "",
        it.category?.color ?: DEFAULT_BLANK_PIN_COLOR,
        it.category?.text ?: "",
        it.checklist.size,
        !it.task.blackboardId.isNullOrEmpty(),
        it.task.rank,
        it.task.createdAt,
      )
    }
  }
}
