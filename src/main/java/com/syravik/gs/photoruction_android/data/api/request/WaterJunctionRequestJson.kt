/*
 * Moshi-mapped request for one water junction, sending its id, iron pipe id, splice template id
 * and flags.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * x and y are Doubles, so fractional positions are kept.
 */
data class WaterJunctionRequestJson(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "iron_pipe_id") val ironPipeId: String,
    @field:Json(name = "splice_template_id") val spliceTemplateId: String,
    @field:Json(name = "flags") val flags: Int,
    @field:Json(name = "x") val x: Double,
    @field:Json(name = "y") val y: Double,
)
