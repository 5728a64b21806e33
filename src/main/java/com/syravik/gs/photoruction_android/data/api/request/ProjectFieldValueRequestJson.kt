package com.syravik.gs.photoruction_android.data.api.request

import android.os.Build

import com.squareup.moshi.Json

/**
 * Request Json of project field value api.
 */
data class ProjectFieldValueRequestJson(
    @field:Json(name = "user_email") val mailAddress: String,
    @field:Json(name = "user_id") val userId: String,
    @field:Json(name = "user_pass") val userPass: String,
    @field:Json(name = "uuid") val uuid: String,
    @field:Json(name = "os") val os: String = "Android${Build.VERSION.RELEASE}",
    @field:Json(name = "app_version") val appVersion: String,
    @field:Json(name = "project_id") val projectId: String
)
