/*
 * Moshi-mapped response holding a result string and a nested comment data payload.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class AddWaterSpliceCommentResponseJson(
    @field:Json(name = "result")
    val result: String,

    @field:Json(name = "data")
    val data: AddWaterSpliceCommentDataResponseJson
)
