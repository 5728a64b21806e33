package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * Moshi body for checking master updates. "os" has no default, so callers must build it, and
 * "content" is nested.
 */
data class CheckMasterUpdateRequestJson(
    @Json(name = "user_email")
    val mailAddress: String,
    @Json(name = "user_pass")
    val userPass: String,
    @Json(name = "uuid")
    val uuid: String,
    @Json(name = "os")
    val os: String,
    @Json(name = "appVersion")
    val appVersion: String,
    @Json(name = "content")
    val content: MasterUpdateContentData,
)
