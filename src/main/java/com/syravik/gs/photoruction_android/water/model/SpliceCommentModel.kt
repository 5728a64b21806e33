/*
 * Holds one comment on a splice; every field defaults to an empty string.
 */
package com.syravik.gs.photoruction_android.water.model

data class SpliceCommentModel(
    val id: String = "",
    val comment: String = "",
    val photoId: String = "",
    val userName: String = "",
    val createdAt: String = "",
    val spliceId: String = ""
)
