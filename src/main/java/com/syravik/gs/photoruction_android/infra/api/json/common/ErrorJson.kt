/*
 * Moshi model of an API error body holding its result and data strings.
 */
package com.syravik.gs.photoruction_android.infra.api.json.common

import com.squareup.moshi.Json

data class ErrorJson(
    @Json(name = "result") val result: String,
    @Json(name = "data") val data: String
)
