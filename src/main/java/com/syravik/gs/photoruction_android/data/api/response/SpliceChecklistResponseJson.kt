package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * Only the two timestamps may be null or absent. Every other field is declared non-null, so the
 * JSON must supply it.
 */
data class SpliceChecklistResponseJson(
    @Json(name = "id")
    val id: Long,
    @Json(name = "splice_id")
    val spliceId: Long,
    @Json(name = "splice_check_item_id")
    val spliceCheckItemId: Long,
    @Json(name = "status")
    val status: Int,
    @Json(name = "string_description")
    val stringDescription: String,
    @Json(name = "float_description")
    val floatDescription: Float,
    @Json(name = "created_at")
    val createAt: String?,
    @Json(name = "updated_at")
    val updatedAt: String?
)
