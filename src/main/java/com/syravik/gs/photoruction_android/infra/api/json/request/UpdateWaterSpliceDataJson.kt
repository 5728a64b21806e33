package com.syravik.gs.photoruction_android.infra.api.json.request

import com.squareup.moshi.Json

/**
 * Splice update body; the template id is a Long, while the other ids are Strings.
 */
data class UpdateWaterSpliceDataJson(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "splice_template_id") val spliceTemplateId: Long,
    @field:Json(name = "junction_object_id") val junctionObjectId: String,
    @field:Json(name = "pipe_view_id") val pipeViewId: String,
    @field:Json(name = "flags") val flags: Int,
    @field:Json(name = "checked_at") val checkedAt: String,
)
