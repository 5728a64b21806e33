package com.syravik.gs.photoruction_android.data.api.request

import android.os.Build
import com.squareup.moshi.Json

/**
 * Moshi body for paged layout fetches. Unlike the other requests, the version key here is
 * "app_version", and limit/offset keep their property names.
 */
data class BlackboardLayoutRequestJson(
    @Json(name = "project_id")
    val projectId: Int,
    val limit: Int,
    val offset: Int,
    @Json(name = "user_email")
    val mailAddress: String,
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "user_pass")
    val userPass: String,
    @Json(name = "uuid")
    val uuid: String,
    @Json(name = "os")
    val os: String = "Android${Build.VERSION.RELEASE}",
    @Json(name = "app_version")
    val appVersion: String,
)
