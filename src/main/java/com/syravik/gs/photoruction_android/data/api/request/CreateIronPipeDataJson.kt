package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

data class CreateIronPipeDataJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "iron_pipe_template_id")
    val ironPipeSymbolId: String,
    @Json(name = "pipe_view_id")
    val pipeViewId: String,
    @Json(name = "x")
    val x: Double,
    @Json(name = "y")
    val y: Double,
    @Json(name = "angle")
    val angle: Float,
    @Json(name = "angle_user_input")
    val angleUserInput: Float,
    // 設計上の角度と反対側の角度
    @Json(name = "angle_opposite")
    val angleOpposite: Float,
    @Json(name = "angle_choice")
    val angleChoice: Float,
    // 配管フラグ
    @Json(name = "flags")
    val flags: Int?,
    @Json(name = "length")
    val length: Int?,
    @Json(name = "installed_at")
    val installed_at: String,
    @Json(name = "water_connection")
    val waterConnection: WaterConnectionRequestJson?,
    @Json(name = "water_splice")
    val waterSplice: WaterSpliceRequestJson?,
    @Json(name = "water_splice_check_item_result")
    val waterSpliceCheckItemResult: List<SpliceChecklistRequestJson>?,
    @Json(name = "water_junction_object")
    val waterJunctionObject: List<WaterJunctionRequestJson>?,
    @Json(name = "water_splice_comment")
    val waterSpliceComment: List<WaterSpliceCommentRequestJson>?
) {
}
