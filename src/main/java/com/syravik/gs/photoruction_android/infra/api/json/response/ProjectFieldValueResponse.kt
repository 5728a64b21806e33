/*
 * Models a reply pairing a result string with a list of ProjectIFieldValueResponseJson rows.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

data class ProjectFieldValueResponse(
    @field:Json(name = "result")
    val result: String,
    @field:Json(name = "data")
    val data: List<ProjectIFieldValueResponseJson>,
)
