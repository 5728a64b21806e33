/*
 * Envelope that pairs the result string with the splice photo record under the data key.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

data class AddSplicePhotoResponseJson(
    @Json(name = "result") val result: String,
    @Json(name = "data") val data: AddSplicePhotoDataResponseJson
)
