/*
 * Row data for one current filter slot: its id, display name and status.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

data class CurrentFilterUiModel(
    val id: String,
    val name: String,
    val status: CurrentFilterStatus
)
