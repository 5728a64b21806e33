package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

data class AddSplicePhotoDataResponseJson(
    @field:Json(name = "id") val id: Long,
    @field:Json(name = "user_id") val userId: String,
    @field:Json(name = "user_name") val userName: String,
    @field:Json(name = "splice_id") val spliceId: Long,
    @field:Json(name = "photo") val photo: PhotoInfoResponseJson,
    @field:Json(name = "splice_check_item_result_id") val spliceCheckItemResultId: Long?,
    @field:Json(name = "updated_at") val updated_at: String
)
