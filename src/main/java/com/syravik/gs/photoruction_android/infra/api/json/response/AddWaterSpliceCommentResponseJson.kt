/*
 * Envelope that holds the result string and the water splice comment record under the data key.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

data class AddWaterSpliceCommentResponseJson(
    @Json(name = "result") val result: String,
    @Json(name =  "data") val data: AddWaterSpliceCommentDataResponseJson
)
