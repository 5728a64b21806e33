/*
 * Holds one junction record from the API: its iron pipe, its splice template, an integer flags
 * value and an x/y position.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class WaterJunctionResponseJson(
    @field:Json(name = "id") val id: Long,
    @field:Json(name = "iron_pipe_id") val ironPipeId: Long,
    @field:Json(name = "splice_template_id") val spliceTemplateId: Long,
    @field:Json(name = "flags") val flags: Int,
    @field:Json(name = "x") val x: Double,
    @field:Json(name = "y") val y: Double,
    @field:Json(name = "created_at") val createAt: String?,
    @field:Json(name = "updated_at") val updatedAt: String?,
)
