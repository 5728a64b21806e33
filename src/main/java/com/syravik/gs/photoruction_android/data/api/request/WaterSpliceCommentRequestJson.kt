package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * Outgoing IDs are strings, though the matching responses read them as Long; only photoData may be
 * null.
 */
data class WaterSpliceCommentRequestJson(
    @Json(name = "id") val id: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "user_name") val userName: String,
    @Json(name = "splice_id") val spliceId: String,
    @Json(name = "comment") val comment: String,
    @Json(name = "photo_id") val photoId: String,
    @Json(name = "splice_check_item_result_id") val spliceCheckItemResultId: String,
    @Json(name = "photo_data") val photoData: PhotoDataJson?
)
