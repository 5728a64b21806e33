package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * Wire keys differ from property names: mailAddress is sent as "user_email" and password as
 * "user_pass".
 */
data class AddSplicePhotoRequestJson(
    @Json(name = "user_email")
    val mailAddress: String,
    @Json(name = "user_pass")
    val password: String,
    @Json(name = "uuid")
    val uuid: String,
    @Json(name = "os")
    val os: String,
    @Json(name = "appVersion")
    val appVersion: String,
    @Json(name = "data")
    val data: AddSplicePhotoDataJson?
)
