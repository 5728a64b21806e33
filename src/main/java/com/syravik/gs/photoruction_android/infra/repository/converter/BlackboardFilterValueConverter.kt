/*
 * Turns a stored blackboard filter record with five fixed type and value slots into a FilterModel
 * for the blackboard selection screen. For each slot in turn, it asks the repository for details
 * of the stored value. It then passes the type, the raw value and that lookup result to
 * getFilterModel, and keeps only the models that are not null. The lookups are sequential suspend
 * calls, so the list keeps slot order and holds between zero and five entries.
 */
package com.syravik.gs.photoruction_android.infra.repository.converter

import android.content.Context
import com.syravik.gs.photoruction_android.data.db.room.entity.BlackboardFilterValue
import com.syravik.gs.photoruction_android.data.repository.blackboard.BlackboardValueRepository
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.FilterModel
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.FilterValue
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.getFilterModel

internal object BlackboardFilterValueConverter {
    suspend fun convert(
        value: BlackboardFilterValue,
        repository: BlackboardValueRepository,
        context: Context,
        isKeepDrawer: Boolean = false,
    ): FilterModel {
        // Filled in slot order from 1 to 5, and a skipped slot leaves no gap, so an index in this
        // list need not match the slot number.
        val filterList = mutableListOf<FilterValue>()
        // A missing type becomes -1 and a missing value becomes the empty string, so the lookup
        // and getFilterModel always get non-null arguments; every slot uses the same defaults.
        val value1 = repository.getValueById(
            value.filter1Type ?: -1,
            value.filter1Value ?: "",
            context = context,
        )
        getFilterModel(value.filter1Type ?: -1, value.filter1Value ?: "", value1)
            ?.let { filterList.add(it) }
        val value2 = repository.getValueById(
            value.filter2Type ?: -1,
            value.filter2Value ?: "",
            context = context,
        )
        getFilterModel(value.filter2Type ?: -1, value.filter2Value ?: "", value2)
            ?.let { filterList.add(it) }
        val value3 = repository.getValueById(
            value.filter3Type ?: -1,
            value.filter3Value ?: "",
            context = context,
        )
        getFilterModel(value.filter3Type ?: -1, value.filter3Value ?: "", value3)
            ?.let { filterList.add(it) }
        val value4 = repository.getValueById(
            value.filter4Type ?: -1,
            value.filter4Value ?: "",
            context = context,
        )
        getFilterModel(value.filter4Type ?: -1, value.filter4Value ?: "", value4)
            ?.let { filterList.add(it) }
        val value5 = repository.getValueById(
            value.filter5Type ?: -1,
            value.filter5Value ?: "",
            context = context,
        )
        getFilterModel(value.filter5Type ?: -1, value.filter5Value ?: "", value5)
            ?.let { filterList.add(it) }
        // createdByMyself comes from the stored record, while isKeepDrawer comes from the caller
        // and defaults to false.
        return FilterModel(
            value.createdByMyself,
            isKeepDrawer,
            filterList,
        )
    }
}
