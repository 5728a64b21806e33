/*
 * Holds an error response's "result" and "data" JSON string fields.
 */
package com.syravik.gs.photoruction_android.data.api.error

import com.squareup.moshi.Json

data class ErrorJson(
    @field:Json(name = "result")
    val result : String,
    @field:Json(name = "data")
    val data : String
)
