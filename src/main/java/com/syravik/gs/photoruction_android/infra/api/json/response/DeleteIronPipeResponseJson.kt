package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

/**
 * 鉄管削除APIレスポンスJSON.
 */
data class DeleteIronPipeResponseJson(
    @Json(name = "result") val result: String,
    @Json(name = "data") val data: DeleteIronPipeDataResponseJson
)
