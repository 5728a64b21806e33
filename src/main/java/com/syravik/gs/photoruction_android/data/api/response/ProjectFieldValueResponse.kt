/*
 * Decodes a response that holds a result string and a "data" list of entries.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class ProjectFieldValueResponse(
    @field:Json(name = "result") val result: String,
    @field:Json(name = "data") val data: List<ProjectIFieldValueResponseJson>
)
