package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * 鉄管更新レスポンスの data 部分
 *
 * @property id 更新したレコードのID
 * @property x 更新後のX座標
 * @property y 更新後のY座標
 * @property angle 角度
 * @property angleUserInput ユーザー入力角度
 * @property angleOpposite 反対方向角度
 * @property angleChoice ユーザーの角度選択
 * @property flags フラグ値
 * @property length 更新後の鉄管長 (nullable)
 * @property updatedAt 更新日時
 * @property seqNumber シーケンス番号
 */
data class UpdateIronPipeDataResponseJson(
    @field:Json(name = "id")
    val id: Long,
    @field:Json(name = "x")
    val x: Double,
    @field:Json(name = "y")
    val y: Double,
    @field:Json(name = "angle")
    val angle: Float,
    @field:Json(name = "angle_user_input")
    val angleUserInput: Float,
    @field:Json(name = "angle_opposite")
    val angleOpposite: Float,
    @field:Json(name = "angle_choice")
    val angleChoice: Float,
    @field:Json(name = "flags")
    val flags: Int?,
    @field:Json(name = "length")
    val length: Int?,
    @field:Json(name = "updated_at")
    val updatedAt: String?,
    @field:Json(name = "seq_number")
    val seqNumber: Long?
)
