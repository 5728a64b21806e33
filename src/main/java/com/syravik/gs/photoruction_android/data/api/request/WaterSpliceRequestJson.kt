/*
 * Describes one splice in a request body, and Moshi writes each property under its annotated
 * snake_case key.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * flags is a plain Int, and checkedAt travels as a String.
 */
data class WaterSpliceRequestJson(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "splice_template_id") val spliceTemplateId: String,
    @field:Json(name = "junction_object_id") val junctionObjectId: String,
    @field:Json(name = "pipe_view_id") val pipeViewId: String,
    @field:Json(name = "flags") val flags: Int,
    @field:Json(name = "checked_at") val checkedAt: String
)
