/*
 * Describes a water splice update that ties a splice template to a junction object and a pipe
 * view, with flags and a check time.
 */
package com.syravik.gs.photoruction_android.infra.api.json.request

import com.squareup.moshi.Json

/**
 * Every field here is non-null, unlike the nullable flags and length in the iron pipe data.
 */
data class UpdateWaterSpliceDataJson(
    @Json(name = "id") val id: String,
    @Json(name = "splice_template_id") val spliceTemplateId: Long,
    @Json(name = "junction_object_id") val junctionObjectId: String,
    @Json(name = "pipe_view_id") val pipeViewId: String,
    @Json(name = "flags") val flags: Int,
    @Json(name = "checked_at") val checkedAt: String,
)
