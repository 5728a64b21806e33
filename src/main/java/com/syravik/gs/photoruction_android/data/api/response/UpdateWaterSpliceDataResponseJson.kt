/*
 * Maps the data object of a water splice update reply, bound to JSON keys by Moshi.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class UpdateWaterSpliceDataResponseJson(
    @field:Json(name = "id") val id: Long,
    @field:Json(name = "splice_template_id") val spliceTemplateId: Long,
    @field:Json(name = "junction_object_id") val junctionObjectId: Long,
    @field:Json(name = "pipe_view_id") val pipeViewId: Long,
    @field:Json(name = "flags") val flags: Int,
    @field:Json(name = "checked_at") val checkedAt: String,
    @field:Json(name = "updated_at") val updatedAt: String,
    @field:Json(name = "seq_number") val seqNumber: Long?,
)
