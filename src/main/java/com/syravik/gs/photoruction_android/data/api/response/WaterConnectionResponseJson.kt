/*
 * Holds one connection record from the API, pairing a source id with a target id.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * All three timestamps stay unparsed strings and may be null.
 */
data class WaterConnectionResponseJson(
    @field:Json(name = "id") val id: Long,
    @field:Json(name = "source_id") val sourceId: Long,
    @field:Json(name = "target_id") val targetId: Long,
    @field:Json(name = "created_at") val createAt: String?,
    @field:Json(name = "updated_at") val updatedAt: String?,
)
