package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

/**
 * 継手コメント削除API用のdataフィールドレスポンスJSON.
 */
data class DeleteSpliceCommentDataResponseJson(
    @Json(name = "id") val id: Long
)
