/*
 * Holds the display fields of one sub-inspection and exposes its rank, creation time and id
 * through RankSortable, so code written against that interface can read these ordering keys.
 */
package com.syravik.gs.photoruction_android.ui.sub_inspection

import com.syravik.gs.photoruction_android.model.RankSortable

data class SubInspectionUiModel(
        val id: String,
        val name: String,
        val planId: String,
        val categoryId: String,
        val categoryColor: String,
        val categoryName: String,
        val checklistSize: Int,
        val hasBlackboard: Boolean,
        val rank: String,
        val createdAt: String
) : RankSortable {
    override val sortableRank: String
        get() = this.rank

    override val sortableCreatedAt: String
        get() = this.createdAt

    override val sortableId: String
        get() = this.id
}
