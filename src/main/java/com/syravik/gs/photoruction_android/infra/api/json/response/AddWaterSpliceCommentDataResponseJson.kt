/*
 * Moshi-mapped record of a water splice comment. spliceCheckItemResultId defaults to null, so the
 * object is still built when that key is absent.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

data class AddWaterSpliceCommentDataResponseJson(
    @Json(name = "id") val id: Long,
    @Json(name = "user_id") val userId: String,
    @Json(name = "user_name") val userName: String,
    @Json(name = "splice_id") val spliceId: Long,
    @Json(name = "comment") val comment: String,
    @Json(name = "splice_check_item_result_id") val spliceCheckItemResultId: Long? = null,
    @Json(name = "updated_at") val updatedAt: String
)
