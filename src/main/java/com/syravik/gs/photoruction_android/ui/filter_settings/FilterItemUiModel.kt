/*
 * Row data for one selectable filter label: its id, display name and usage status.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

data class FilterItemUiModel(
    val id: String,
    val name: String,
    val filterItemStatus: FilterItemStatus
)
