package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * 鉄管更新レスポンスJSON型定義
 */
data class UpdateIronPipeResponseJson(
    @field:Json(name = "result")
    val result: String,
    @field:Json(name = "data")
    val data: UpdateIronPipeDataResponseJson
)
