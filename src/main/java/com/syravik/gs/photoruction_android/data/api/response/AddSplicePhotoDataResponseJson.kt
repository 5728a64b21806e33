package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * The server returns IDs as Long here; only splice_check_item_result_id may be null, and the
 * others are required.
 */
data class AddSplicePhotoDataResponseJson(
    @Json(name = "id") val id: Long,
    @Json(name = "user_id") val userId: String,
    @Json(name = "user_name") val userName: String,
    @Json(name = "splice_id") val spliceId: Long,
    @Json(name = "photo") val photo: PhotoInfoResponseJson,
    @Json(name = "splice_check_item_result_id") val spliceCheckItemResultId: Long?,
    @Json(name = "updated_at") val updated_at: String
)
