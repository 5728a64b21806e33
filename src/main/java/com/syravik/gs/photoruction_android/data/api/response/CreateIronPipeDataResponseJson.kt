/*
 * Models one iron pipe record decoded by Moshi. Each @field:Json annotation ties a snake_case JSON
 * key to a camelCase property. Nested water connection, splice, check item, junction and comment
 * data come in as their own response types.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * Template id, view id, position and the four angle values are non-null. Flags, length, sequence
 * number, the three timestamps and every nested object or list are nullable. The timestamps stay
 * as raw strings and are not parsed into dates here.
 */
data class CreateIronPipeDataResponseJson(
    @field:Json(name = "id") val id: Long,
    @field:Json(name = "iron_pipe_template_id") val ironPipeTemplateId: Long,
    @field:Json(name = "pipe_view_id") val pipeViewId: Long,
    @field:Json(name = "x") val x: Double,
    @field:Json(name = "y") val y: Double,
    @field:Json(name = "angle") val angle: Float,
    @field:Json(name = "angle_user_input") val angleUserInput: Float,
    @field:Json(name = "angle_opposite") val angleOpposite: Float,
    @field:Json(name = "angle_choice") val angleChoice: Float,
    @field:Json(name = "flags") val flags: Int?,
    @field:Json(name = "length") val length: Int?,
    @field:Json(name = "installed_at") val installedAt: String?,
    @field:Json(name = "created_at") val createdAt: String?,
    @field:Json(name = "updated_at") val updatedAt: String?,
    @field:Json(name = "seq_number") val seqNumber: Long?,
    @field:Json(name = "water_connection") val waterConnection: WaterConnectionResponseJson?,
    @field:Json(name = "water_splice") val waterSplice: WaterSpliceResponseJson?,
    @field:Json(name = "water_splice_check_item_result") val waterSpliceCheckItemResult: List<SpliceChecklistResponseJson>?,
    @field:Json(name = "water_junction_object") val waterJunctionObject: List<WaterJunctionResponseJson>?,
    @field:Json(name = "water_splice_comment") val waterSpliceComment: List<SpliceCommentResponseJson>?
)
