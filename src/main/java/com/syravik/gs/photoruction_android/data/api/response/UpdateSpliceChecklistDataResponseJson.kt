package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * updatedAt is nullable, so a null or missing updated_at still parses.
 */
data class UpdateSpliceChecklistDataResponseJson(
    @Json(name = "id") val id: Long,
    @Json(name = "status") val status: Int,
    @Json(name = "updated_at") val updatedAt: String?,
)
