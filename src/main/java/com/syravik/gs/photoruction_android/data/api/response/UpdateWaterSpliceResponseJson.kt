/*
 * Wraps a water splice update reply: a result string and its nested data object.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class UpdateWaterSpliceResponseJson(
    @field:Json(name = "result") val result: String,
    @field:Json(name = "data") val data: UpdateWaterSpliceDataResponseJson,
)
