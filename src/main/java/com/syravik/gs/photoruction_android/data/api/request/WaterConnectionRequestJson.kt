package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * Joins two items by id, from source_id to target_id, all as strings.
 */
data class WaterConnectionRequestJson(
    @Json(name = "id") val id: String,
    @Json(name = "source_id") val sourceId: String,
    @Json(name = "target_id") val targetId: String,
)
