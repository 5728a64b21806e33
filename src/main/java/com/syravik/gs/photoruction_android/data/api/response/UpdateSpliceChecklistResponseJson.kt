/*
 * Wraps a splice checklist update reply: a result string plus its nested data object.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class UpdateSpliceChecklistResponseJson(
    @field:Json(name = "result") val result: String,
    @field:Json(name = "data") val data: UpdateSpliceChecklistDataResponseJson,
)
