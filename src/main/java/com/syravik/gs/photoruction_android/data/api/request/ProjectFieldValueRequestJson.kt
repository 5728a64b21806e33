package com.syravik.gs.photoruction_android.data.api.request

import android.os.Build

import com.squareup.moshi.Json

/**
 * Request Json of project field value api.
 */
data class ProjectFieldValueRequestJson(
    @Json(name = "user_email") val mailAddress: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "user_pass") val userPass: String,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "os") val os: String = "Android${Build.VERSION.RELEASE}",
    @Json(name = "app_version") val appVersion: String,
    @Json(name = "project_id") val projectId: String
)
