package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * floatDescription is sent under the key "float_description"; renaming the property leaves that
 * key unchanged.
 */
data class SpliceChecklistRequestJson(
    @field:Json(name = "id")
    val id: String,

    @field:Json(name = "splice_id")
    val spliceId: String,

    @field:Json(name = "splice_check_item_id")
    val spliceCheckItemId: String,

    @field:Json(name = "status")
    val status: Int,

    @field:Json(name = "string_description")
    val stringDescription: String,

    @field:Json(name = "float_description")
    val floatDescription: Float,
)
