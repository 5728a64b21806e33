/*
 * Immutable row data for the inspection list, with optional category and color fields, that
 * exposes rank, creation time and id through RankSortable for list ordering.
 */
package com.syravik.gs.photoruction_android.ui.inspection_list

import com.syravik.gs.photoruction_android.model.RankSortable

data class InspectionListUiModel(
    val id: String,
    val name: String,
    val planId: String,
    val categoryId: String?,
    val categoryName: String?,
    val color: String?,
    val numCheck: String,
    val blackboardVisibility: Boolean,
    val memberId: String,
    val rank: String,
    val createdAt: String
) : RankSortable {
    override val sortableRank: String
        get() = rank
    override val sortableCreatedAt: String
        get() = createdAt
    override val sortableId: String
        get() = id

}
