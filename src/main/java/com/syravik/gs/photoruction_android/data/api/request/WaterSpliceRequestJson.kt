package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * Every field is required; checked_at is sent as an unparsed string and flags as a raw integer.
 */
data class WaterSpliceRequestJson(
    @Json(name = "id") val id: String,
    @Json(name = "splice_template_id") val spliceTemplateId: String,
    @Json(name = "junction_object_id") val junctionObjectId: String,
    @Json(name = "pipe_view_id") val pipeViewId: String,
    @Json(name = "flags") val flags: Int,
    @Json(name = "checked_at") val checkedAt: String
)
