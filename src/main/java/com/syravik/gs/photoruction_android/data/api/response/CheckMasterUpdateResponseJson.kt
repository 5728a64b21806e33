/*
 * Moshi-mapped response grouping a result string, a message string and a
 * CheckMasterUpdateResponseData payload.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class CheckMasterUpdateResponseJson(
    @field:Json(name = "result")
    val result: String,

    @field:Json(name = "message")
    val message: String,

    @field:Json(name = "data")
    val data: CheckMasterUpdateResponseData
)
