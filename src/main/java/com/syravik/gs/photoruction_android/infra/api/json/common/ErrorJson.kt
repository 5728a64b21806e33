package com.syravik.gs.photoruction_android.infra.api.json.common

import com.squareup.moshi.Json

/**
 * Both fields are plain Strings, so a non-string data value won't fit.
 */
data class ErrorJson(
    @field:Json(name = "result") val result: String,
    @field:Json(name = "data") val data: String
)
