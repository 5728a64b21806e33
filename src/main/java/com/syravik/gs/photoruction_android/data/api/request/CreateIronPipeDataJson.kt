/*
 * Holds one iron pipe record for a create request. Moshi maps each property to the JSON key in its
 * @field:Json annotation, so keys can differ from Kotlin names: for example, ironPipeSymbolId is
 * written as iron_pipe_template_id. Position is sent as Double x/y, and the four angle values as
 * Float.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * flags, length and the water connection, splice, checklist, junction and comment parts are
 * nullable, so a pipe can be built without them. The id, view id, position, angles and
 * installed_at must always be given.
 */
data class CreateIronPipeDataJson(
    @field:Json(name = "id")
    val id: String,
    @field:Json(name = "iron_pipe_template_id")
    val ironPipeSymbolId: String,
    @field:Json(name = "pipe_view_id")
    val pipeViewId: String,
    @field:Json(name = "x")
    val x: Double,
    @field:Json(name = "y")
    val y: Double,
    @field:Json(name = "angle")
    val angle: Float,
    @field:Json(name = "angle_user_input")
    val angleUserInput: Float,
    // 設計上の角度と反対側の角度
    @field:Json(name = "angle_opposite")
    val angleOpposite: Float,
    @field:Json(name = "angle_choice")
    val angleChoice: Float,
    // 配管フラグ
    @field:Json(name = "flags")
    val flags: Int?,
    @field:Json(name = "length")
    val length: Int?,
    @field:Json(name = "installed_at")
    val installed_at: String,
    @field:Json(name = "water_connection")
    val waterConnection: WaterConnectionRequestJson?,
    @field:Json(name = "water_splice")
    val waterSplice: WaterSpliceRequestJson?,
    @field:Json(name = "water_splice_check_item_result")
    val waterSpliceCheckItemResult: List<SpliceChecklistRequestJson>?,
    @field:Json(name = "water_junction_object")
    val waterJunctionObject: List<WaterJunctionRequestJson>?,
    @field:Json(name = "water_splice_comment")
    val waterSpliceComment: List<WaterSpliceCommentRequestJson>?
) {
}
