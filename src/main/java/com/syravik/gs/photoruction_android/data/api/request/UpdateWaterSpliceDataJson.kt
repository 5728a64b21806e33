package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * splice_template_id is a Long here, so it goes out as a JSON number. flags is a plain Int.
 */
data class UpdateWaterSpliceDataJson(
    @Json(name = "id") val id: String,
    @Json(name = "splice_template_id") val spliceTemplateId: Long,
    @Json(name = "junction_object_id") val junctionObjectId: String,
    @Json(name = "pipe_view_id") val pipeViewId: String,
    @Json(name = "flags") val flags: Int,
    @Json(name = "checked_at") val checkedAt: String,
)
