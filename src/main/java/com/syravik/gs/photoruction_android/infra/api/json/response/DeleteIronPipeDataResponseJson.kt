package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

/**
 * 鉄管削除API用のdataフィールドレスポンスJSON.
 */
data class DeleteIronPipeDataResponseJson(
    @Json(name = "id") val id: Long
)
