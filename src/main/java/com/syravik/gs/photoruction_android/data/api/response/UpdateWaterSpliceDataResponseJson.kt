package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * Only seqNumber may be null or absent; any other missing field fails the whole parse. Timestamps
 * stay raw strings.
 */
data class UpdateWaterSpliceDataResponseJson(
    @Json(name = "id") val id: Long,
    @Json(name = "splice_template_id") val spliceTemplateId: Long,
    @Json(name = "junction_object_id") val junctionObjectId: Long,
    @Json(name = "pipe_view_id") val pipeViewId: Long,
    @Json(name = "flags") val flags: Int,
    @Json(name = "checked_at") val checkedAt: String,
    @Json(name = "updated_at") val updatedAt: String,
    @Json(name = "seq_number") val seqNumber: Long?,
)
