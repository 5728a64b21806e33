/*
 * Moshi-mapped body for a water splice update, wrapping one UpdateWaterSpliceDataJson together
 * with login and client details.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * Uses the same header keys as UpdateSpliceChecklistRequestJson; only the type of data differs.
 */
data class UpdateWaterSpliceRequestJson(
    @field:Json(name = "user_email") val mailAddress: String,
    @field:Json(name = "user_pass") val password: String,
    @field:Json(name = "uuid") val uuid: String,
    @field:Json(name = "os") val os: String,
    @field:Json(name = "appVersion") val appVersion: String,
    @field:Json(name = "data") val data: UpdateWaterSpliceDataJson?,
)
