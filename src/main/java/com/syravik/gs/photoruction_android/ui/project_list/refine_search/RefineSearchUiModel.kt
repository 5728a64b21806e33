/*
 * Pairs a refine-search item with its shown title, current value string and optional field id.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search

import com.syravik.gs.photoruction_android.ui.project_list.RefineSearchItem

data class RefineSearchUiModel(
    val refineSearchItem: RefineSearchItem,
    var title: String,
    var value: String,
    val fieldId: String? = null
)
