/*
 * Holds one filter row: label, id, count and last flag.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.pager.list

data class FilterItemUiModel(
    val value: String,
    val id: String,
    val count: Int,
    val isLast: Boolean
)
