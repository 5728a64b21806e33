package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

/**
 * スプライスチェックリスト更新レスポンスJSON型定義
 */
internal data class UpdateSpliceChecklistResponseJson(
    @Json(name = "result")
    val result: String,
    @Json(name = "data")
    val data: UpdateSpliceChecklistDataResponseJson
)
