/*
 * Pairs a result string with a payload that holds just an id and, unlike the create response,
 * cannot be null.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class DeleteIronPipeResponseJson(
    @field:Json(name = "result") val result: String,
    @field:Json(name = "data") val data: DeleteIronPipeDataResponseJson
)
