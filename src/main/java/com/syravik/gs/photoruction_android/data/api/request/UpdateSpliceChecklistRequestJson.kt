package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

data class UpdateSpliceChecklistRequestJson(
    @Json(name = "user_email") val mailAddress: String,
    @Json(name = "user_pass") val password: String,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "os") val os: String,
    @Json(name = "appVersion") val appVersion: String,
    @Json(name = "data") val data: UpdateSpliceChecklistDataJson?,
)
