/*
 * Models a reply made of a result string and a ProjectInfoResponseJson payload, with keys bound by
 * Moshi annotations.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

data class ProjectInfoResponse(
    @field:Json(name = "result")
    val result: String,
    @field:Json(name = "data")
    val data: ProjectInfoResponseJson,
)
