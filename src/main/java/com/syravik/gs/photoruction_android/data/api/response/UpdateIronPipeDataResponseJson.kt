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
    @Json(name = "id")
    val id: Long,
    @Json(name = "x")
    val x: Double,
    @Json(name = "y")
    val y: Double,
    @Json(name = "angle")
    val angle: Float,
    @Json(name = "angle_user_input")
    val angleUserInput: Float,
    @Json(name = "angle_opposite")
    val angleOpposite: Float,
    @Json(name = "angle_choice")
    val angleChoice: Float,
    @Json(name = "flags")
    val flags: Int?,
    @Json(name = "length")
    val length: Int?,
    @Json(name = "updated_at")
    val updatedAt: String?,
    @Json(name = "seq_number")
    val seqNumber: Long?
)
