/*
 * Wraps an optional iron pipe payload with the user's email and password, the device uuid, the OS
 * and the app version for a create call.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

data class CreateIronPipeRequestJson(
    @field:Json(name = "user_email") val mailAddress: String,
    @field:Json(name = "user_pass") val password: String,
    @field:Json(name = "uuid") val uuid: String,
    @field:Json(name = "os") val os: String,
    @field:Json(name = "appVersion") val appVersion: String,
    @field:Json(name = "data") val data: WaterIronPipeRequestJson?
) {
}
