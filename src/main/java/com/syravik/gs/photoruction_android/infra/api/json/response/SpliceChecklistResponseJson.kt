package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

data class SpliceChecklistResponseJson(
    @field:Json(name = "id")
    val id: Long,

    @field:Json(name = "splice_id")
    val spliceId: Long,

    @field:Json(name = "splice_check_item_id")
    val spliceCheckItemId: Long,

    @field:Json(name = "status")
    val status: Int,

    @field:Json(name = "string_description")
    val stringDescription: String,

    @field:Json(name = "float_description")
    val floatDescription: Float,

    @field:Json(name = "created_at")
    val createAt: String?,

    @field:Json(name = "updated_at")
    val updatedAt: String?,
)
