/*
 * Moshi-mapped request that links two ids through the source_id and target_id keys.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

data class WaterConnectionRequestJson(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "source_id") val sourceId: String,
    @field:Json(name = "target_id") val targetId: String,
)
