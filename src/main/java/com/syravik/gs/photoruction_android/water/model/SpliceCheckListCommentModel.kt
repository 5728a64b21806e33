/*
 * Holds one comment on a splice check item; only id, comment and spliceCheckItemId must be
 * supplied.
 */
package com.syravik.gs.photoruction_android.water.model

data class SpliceCheckListCommentModel(
    val id: String,
    val comment: String,
    val photoId: String = "",
    val userName: String = "",
    val spliceId: String = "",
    val spliceCheckItemId: String,
    val createdAt: String = ""
)
