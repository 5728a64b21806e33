/*
 * Models a reply made of a result string and a nested data object, with JSON keys bound by Moshi
 * annotations.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

data class DeleteSpliceCommentResponseJson(
    @field:Json(name = "result")
    val result: String,
    @field:Json(name = "data")
    val data: DeleteSpliceCommentDataResponseJson
)
