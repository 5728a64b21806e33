/*
 * Moshi-mapped payload for a splice photo record. The @Json names turn snake_case keys into these
 * properties, and the photo details come from a nested PhotoInfoResponseJson.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

data class AddSplicePhotoDataResponseJson(
    @Json(name = "id") val id: Long,
    @Json(name = "user_id") val userId: String,
    @Json(name = "user_name") val userName: String,
    @Json(name = "splice_id") val spliceId: Long,
    @Json(name = "photo") val photo: PhotoInfoResponseJson,
    @Json(name = "splice_check_item_result_id") val spliceCheckItemResultId: Long?,
    @Json(name = "updated_at") val updated_at: String
)
