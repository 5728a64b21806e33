/*
 * Pairs a result string with an iron pipe payload that may be null.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class CreateIronPipeResponseJson(
    @field:Json(name = "result") val result: String,
    @field:Json(name = "data") val data: WaterIronPipeResponseJson?,
)
