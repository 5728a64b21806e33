/*
 * Builds the UI lists for the filter settings screen from raw filter id arrays: the slots
 * currently chosen and the labels that can be picked. Each entry pairs the id with a display name
 * from LabelTypes and a status worked out from the input arrays.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

import android.content.Context
import com.syravik.gs.photoruction_android.utils.LabelExtractor

object Converter {

    fun convert(
        context: Context,
        currentFilters: Array<String>,
        extractor: LabelExtractor?,
        deleteTarget: String
    ): List<CurrentFilterUiModel> {
        return currentFilters.map {
            // Order matters: an empty slot is unset even when deleteTarget is empty too; e.g.
            // ["a", ""] with target "a" gives DeleteTarget, then FilterUnset.
            val currentFilterStatus = when {
                it.isEmpty() -> FilterUnset
                it == deleteTarget -> DeleteTarget
                else -> FilterSet
            }

            CurrentFilterUiModel(
                id = it,
                name = LabelTypes.getCurrentLabel(context, extractor, it),
                status = currentFilterStatus
            )
        }
    }

    fun convertToFilterLabels(
        filterType: Int,
        currentFilters: Array<String>?,
        extractor: LabelExtractor?
    ): List<FilterItemUiModel> {
        // Any type other than the blackboard constant, including TYPE_PHOTO_FILTER, falls back to
        // the photo labels.
        val filterList = if (filterType == FilterSettingsActivity.TYPE_STANDARD_BLACKBOARD_FILTER) {
            LabelTypes.blackboardFilterLabel()
        } else {
            LabelTypes.photoFilterLabel()
        }
        return filterList.map {
            FilterItemUiModel(
                id = it.value,
                name = LabelTypes.getLabel(extractor, it.value),
                filterItemStatus = FilterItemStatus.getType(currentFilters, it.value)
            )
        }
    }
}
