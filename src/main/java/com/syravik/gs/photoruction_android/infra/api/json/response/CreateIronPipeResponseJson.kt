package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

/**
 * 鉄管作成用レスポンスJSON.
 */
data class CreateIronPipeResponseJson(
    @field:Json(name = "result") val result: String,
    @field:Json(name = "data") val data: WaterIronPipeResponseJson?
)
