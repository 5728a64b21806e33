package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

/**
 * 鉄管削除APIレスポンスJSON.
 */
data class DeleteIronPipeResponseJson(
    @field:Json(name = "result") val result: String,
    @field:Json(name = "data") val data: DeleteIronPipeDataResponseJson
)
