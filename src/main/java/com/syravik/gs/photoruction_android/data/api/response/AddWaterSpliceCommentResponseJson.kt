package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * Moshi reads the JSON keys "result" and "data" into these fields.
 */
data class AddWaterSpliceCommentResponseJson(
    @Json(name = "result")
    val result: String,

    @Json(name = "data")
    val data: AddWaterSpliceCommentDataResponseJson
)
