package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

/**
 * 鉄管作成用レスポンスJSON.
 */
data class CreateIronPipeResponseJson(
    @Json(name = "result") val result: String,
    @Json(name = "data") val data: WaterIronPipeResponseJson?
)
