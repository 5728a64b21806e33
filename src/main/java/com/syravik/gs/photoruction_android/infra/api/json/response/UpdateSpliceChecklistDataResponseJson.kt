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
    @field:Json(name = "id")
    val id: Long,
    @field:Json(name = "status")
    val status: Int,
    @field:Json(name = "updated_at")
    val updatedAt: String?
)
