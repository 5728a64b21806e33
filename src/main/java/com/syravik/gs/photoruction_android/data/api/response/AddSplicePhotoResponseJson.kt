/*
 * Wraps the reply to adding a photo: a result string plus the nested data object.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class AddSplicePhotoResponseJson(
    @field:Json(name = "result") val result: String,
    @field:Json(name = "data") val data: AddSplicePhotoDataResponseJson
)
