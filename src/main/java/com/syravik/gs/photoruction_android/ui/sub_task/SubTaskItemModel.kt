/*
 * Holds one sub-task row for display. isComplete is the only mutable field, so a row's completion
 * state can change in place while its RankSortable keys (rank, createdAt and id) stay fixed.
 */
package com.syravik.gs.photoruction_android.ui.sub_task

import com.syravik.gs.photoruction_android.model.RankSortable

data class SubTaskItemModel(
        val id: String,
        val planId: String,
        val processId: String,
        val processContentId: String,
        val title: String,
        val categoryColor: String,
        val categoryName: String,
        val type: String,
        var isComplete: Boolean,
        val isLinkedPlan: Boolean,
        val isLinkedProcess: Boolean,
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
