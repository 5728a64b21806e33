package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

/**
 * スプライスチェックリスト更新レスポンスの data 部分
 *
 * @property id スプライスチェックリストID
 * @property status チェックステータス
 * @property updatedAt 更新日時
 */
internal data class UpdateSpliceChecklistDataResponseJson(
    @Json(name = "id")
    val id: Long,
    @Json(name = "status")
    val status: Int,
    @Json(name = "updated_at")
    val updatedAt: String?
)
