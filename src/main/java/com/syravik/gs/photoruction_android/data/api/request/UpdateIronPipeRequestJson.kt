/*
 * Sends credentials, uuid, os and app version with an optional pipe update under data; here os has
 * no Build default and device_info is absent.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

data class UpdateIronPipeRequestJson(
    @field:Json(name = "user_email") val mailAddress: String,
    @field:Json(name = "user_pass") val password: String,
    @field:Json(name = "uuid") val uuid: String,
    @field:Json(name = "os") val os: String,
    @field:Json(name = "appVersion") val appVersion: String,
    @field:Json(name = "data") val data: UpdateIronPipeDataJson?
)
