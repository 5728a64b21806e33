/*
 * Wraps a MasterUpdateContentData payload with credentials and device details in a Moshi JSON
 * body.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * Here os has no default, so every caller must supply the OS string itself, and the payload is
 * written under the content key.
 */
data class CheckMasterUpdateRequestJson(
    @field:Json(name = "user_email")
    val mailAddress: String,
    @field:Json(name = "user_pass")
    val userPass: String,
    @field:Json(name = "uuid")
    val uuid: String,
    @field:Json(name = "os")
    val os: String,
    @field:Json(name = "appVersion")
    val appVersion: String,
    @field:Json(name = "content")
    val content: MasterUpdateContentData,
)
