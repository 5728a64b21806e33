/*
 * Holds one splice record from the API, linking a splice template, a junction object and a pipe
 * view, with flags and an optional sequence number.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * checkedAt, like the other two timestamps, is an unparsed string that may be null.
 */
data class WaterSpliceResponseJson(
    @field:Json(name = "id") val id: Long,
    @field:Json(name = "splice_template_id") val spliceTemplateId: Long,
    @field:Json(name = "junction_object_id") val junctionObjectId: Long,
    @field:Json(name = "pipe_view_id") val pipeViewId: Long,
    @field:Json(name = "flags") val flags: Int,
    @field:Json(name = "checked_at") val checkedAt: String?,
    @field:Json(name = "created_at") val createAt: String?,
    @field:Json(name = "updated_at") val updatedAt: String?,
    @field:Json(name = "seq_number") val seqNumber: Long?,
)
