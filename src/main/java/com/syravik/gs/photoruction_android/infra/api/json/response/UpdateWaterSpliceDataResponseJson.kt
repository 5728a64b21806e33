package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

/**
 * 水道スプライス更新レスポンスの data 部分
 *
 * @property id 更新したレコードのID
 * @property spliceTemplateId スプライステンプレートID
 * @property junctionObjectId 継手オブジェクトID
 * @property pipeViewId パイプビューID
 * @property flags フラグ値
 * @property checkedAt チェック日時
 * @property updatedAt 更新日時
 * @property seqNumber シーケンス番号
 */
internal data class UpdateWaterSpliceDataResponseJson(
    @Json(name = "id")
    val id: Long,
    @Json(name = "splice_template_id")
    val spliceTemplateId: Long,
    @Json(name = "junction_object_id")
    val junctionObjectId: Long,
    @Json(name = "pipe_view_id")
    val pipeViewId: Long,
    @Json(name = "flags")
    val flags: Int,
    @Json(name = "checked_at")
    val checkedAt: String,
    @Json(name = "updated_at")
    val updatedAt: String,
    @Json(name = "seq_number")
    val seqNumber: Long?
)
