/*
 * Moshi envelope that pairs a result string with the project info payload under the data key.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class ProjectInfoResponse(
    @field:Json(name = "result")
    val result: String,
    @field:Json(name = "data")
    val data: ProjectInfoResponseJson
)
