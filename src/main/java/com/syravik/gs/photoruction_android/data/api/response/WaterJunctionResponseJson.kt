package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * Parsing fails if id, flags or either coordinate is missing or null; only the two timestamps may
 * be absent.
 */
data class WaterJunctionResponseJson(
    @Json(name = "id") val id: Long,
    @Json(name = "iron_pipe_id") val ironPipeId: Long,
    @Json(name = "splice_template_id") val spliceTemplateId: Long,
    @Json(name = "flags") val flags: Int,
    @Json(name = "x") val x: Double,
    @Json(name = "y") val y: Double,
    @Json(name = "created_at") val createAt: String?,
    @Json(name = "updated_at") val updatedAt: String?,
)
