/*
 * Moshi maps a result string and a list of project custom field values.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class GetProjectCustomFieldValueResponseJson(
    @field:Json(name = "result") val result: String,
    @field:Json(name = "data") val data: List<ProjectCustomFieldValue>
)
