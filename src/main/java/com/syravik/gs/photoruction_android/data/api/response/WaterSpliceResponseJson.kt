package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * Only checkedAt, seqNumber and the timestamps may be missing or null; a response lacking any
 * other field fails to parse.
 */
data class WaterSpliceResponseJson(
    @Json(name = "id") val id: Long,
    @Json(name = "splice_template_id") val spliceTemplateId: Long,
    @Json(name = "junction_object_id") val junctionObjectId: Long,
    @Json(name = "pipe_view_id") val pipeViewId: Long,
    @Json(name = "flags") val flags: Int,
    @Json(name = "checked_at") val checkedAt: String?,
    @Json(name = "created_at") val createAt: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "seq_number") val seqNumber: Long?,
)
