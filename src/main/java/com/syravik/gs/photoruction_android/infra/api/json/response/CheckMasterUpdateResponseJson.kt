package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

/**
 * マスタ更新チェックAPIレスポンス.
 *
 * @property result 結果
 * @property message メッセージ
 * @property data レスポンスデータ
 */
data class CheckMasterUpdateResponseJson(
    @Json(name = "result") val result: String,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: CheckMasterUpdateResponseData
)
