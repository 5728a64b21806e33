/*
 * Holds the data that Moshi parses from the server reply after a splice comment is added.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * spliceCheckItemResultId is nullable and defaults to null, so code that builds this object
 * directly can leave it out.
 */
data class AddWaterSpliceCommentDataResponseJson(
    @field:Json(name = "id") val id: Long,
    @field:Json(name = "user_id") val userId: String,
    @field:Json(name = "user_name") val userName: String,
    @field:Json(name = "splice_id") val spliceId: Long,
    @field:Json(name = "comment") val comment: String,
    @field:Json(name = "splice_check_item_result_id") val spliceCheckItemResultId: Long? = null,
    @field:Json(name = "updated_at") val updatedAt: String
)
