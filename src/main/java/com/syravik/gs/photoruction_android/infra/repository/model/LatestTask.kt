/*
 * Holds one task result record and exposes its rank, creation time and id through RankSortable so
 * that rank-based sorting can order it; isDone counts only status 1 as done.
 */
package com.syravik.gs.photoruction_android.infra.repository.model

import com.syravik.gs.photoruction_android.model.RankSortable

/**
 * タスク実績モデル
 * @property status ステータス（1: 完了）
 */
data class LatestTask  (
    val id: String,
    val userId: String,
    val planId: String,
    val parentId: String?,
    val status: Int,
    val taskType: Int,
    val title: String,
    val categoryId: String,
    val processId: String,
    val processContentId: String,
    val type: String,
    val blackboardId: String?,
    val rank: String,
    val numericLabel: String,
    val createdAt: String
): RankSortable {
    /**
     * Any status other than 1, such as 0 or 2, reads as not done.
     */
    val isDone: Boolean
        get() = status == 1

    override val sortableRank: String
        get() = rank

    override val sortableCreatedAt: String
        get() = createdAt

    override val sortableId: String
        get() = id
}
