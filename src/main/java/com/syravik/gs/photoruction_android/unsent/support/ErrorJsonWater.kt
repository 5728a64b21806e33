package com.syravik.gs.photoruction_android.unsent.support

import com.squareup.moshi.Json

/**
 * Error reply of a water send: data.messages is the error code shown to the user.
 */
data class ErrorJsonWater(
    @field:Json(name = "result") val result: String?,
    @field:Json(name = "data") val data: ErrorDataWater?
)

data class ErrorDataWater(
    @field:Json(name = "id") val id: String?,
    @field:Json(name = "messages") val messages: String?
)
