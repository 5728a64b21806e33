/*
 * Moshi-mapped payload for one water splice update, carried in the data field of
 * UpdateWaterSpliceRequestJson.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * spliceTemplateId is a Long here, while WaterJunctionRequestJson sends splice_template_id as a
 * String.
 */
data class UpdateWaterSpliceDataJson(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "splice_template_id") val spliceTemplateId: Long,
    @field:Json(name = "junction_object_id") val junctionObjectId: String,
    @field:Json(name = "pipe_view_id") val pipeViewId: String,
    @field:Json(name = "flags") val flags: Int,
    @field:Json(name = "checked_at") val checkedAt: String,
)
