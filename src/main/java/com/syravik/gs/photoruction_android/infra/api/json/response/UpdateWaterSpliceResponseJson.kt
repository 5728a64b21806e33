package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

/**
 * 水道スプライス更新レスポンスJSON型定義
 */
internal data class UpdateWaterSpliceResponseJson(
    @Json(name = "result")
    val result: String,
    @Json(name = "data")
    val data: UpdateWaterSpliceDataResponseJson
)
