/*
 * Builds filter list row models from repository items, with a fallback label for empty values and
 * selection taken from the last chosen pair.
 */
package com.syravik.gs.photoruction_android.ui.picture.filter

import android.content.Context
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.data.repository.kouji.PhotoFilterItem

object Converter {

    /**
     * filterPairs must be non-empty, as last() throws otherwise. isLast is the same for every
     * item: it compares the last index of filterArrays (0 if null) with the last index of
     * filterPairs, so three arrays and three pairs give 2 == 2, true.
     */
    fun convert(
        context: Context,
        filterArrays: Array<String>?,
        filterPairs: List<Pair<String, String>>,
        photoFilterItems: List<PhotoFilterItem>,
    ): List<PhotoFilterItemUiModel> {
        val uiModels = ArrayList<PhotoFilterItemUiModel>(10)
        photoFilterItems.forEach { filterItem ->
            uiModels.add(
                PhotoFilterItemUiModel(
                    id = filterItem.id,
                    label = filterItem.value.ifEmpty { context.getString(R.string.not_set) },
                    countLabel = "(${filterItem.count})",
                    isLast = (filterArrays?.let { it.size - 1 } ?: 0) == filterPairs.size - 1,
                    isSelected = filterPairs.last().second == filterItem.id,
                )
            )
        }
        return uiModels
    }
}
