/*
 * Describes one iron pipe record as Moshi reads it from JSON, with each property bound to the
 * snake_case key in its @Json annotation. It carries its own id, template and pipe view ids, x/y
 * position and four angle values.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

/**
 * Timestamps stay as raw strings. Flags, length, sequence number and the nested water connection,
 * splice, checklist, junction and comment fields are nullable, so callers must handle null.
 */
data class CreateIronPipeDataResponseJson(
    @Json(name = "id") val id: Long,
    @Json(name = "iron_pipe_template_id") val ironPipeTemplateId: Long,
    @Json(name = "pipe_view_id") val pipeViewId: Long,

    @Json(name = "x") val x: Double,
    @Json(name = "y") val y: Double,
    @Json(name = "angle") val angle: Float,
    @Json(name = "angle_user_input") val angleUserInput: Float,
    @Json(name = "angle_opposite") val angleOpposite: Float,
    @Json(name = "angle_choice") val angleChoice: Float,

    @Json(name = "flags") val flags: Int?,
    @Json(name = "length") val length: Int?,

    @Json(name = "installed_at") val installedAt: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "seq_number") val seqNumber: Long?,

    @Json(name = "water_connection") val waterConnection: WaterConnectionResponseJson?,
    @Json(name = "water_splice") val waterSplice: WaterSpliceResponseJson?,
    @Json(name = "water_splice_check_item_result") val waterSpliceCheckItemResult: List<SpliceChecklistResponseJson>?,
    @Json(name = "water_junction_object") val waterJunctionObject: List<WaterJunctionResponseJson>?,
    @Json(name = "water_splice_comment") val waterSpliceComment: List<SpliceCommentResponseJson>?
)
