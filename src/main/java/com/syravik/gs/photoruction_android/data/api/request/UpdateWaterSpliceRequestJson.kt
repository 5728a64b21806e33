package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * Same credential and device fields as UpdateSpliceChecklistRequestJson. Only the type of data
 * differs, and it may be null.
 */
data class UpdateWaterSpliceRequestJson(
    @Json(name = "user_email") val mailAddress: String,
    @Json(name = "user_pass") val password: String,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "os") val os: String,
    @Json(name = "appVersion") val appVersion: String,
    @Json(name = "data") val data: UpdateWaterSpliceDataJson?,
)
