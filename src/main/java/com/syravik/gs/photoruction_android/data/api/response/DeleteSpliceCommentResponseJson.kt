/*
 * Moshi maps a splice-comment deletion reply into a result string plus a nested data object.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class DeleteSpliceCommentResponseJson(
    @field:Json(name = "result") val result: String,
    @field:Json(name = "data") val data: DeleteSpliceCommentDataResponseJson
)
