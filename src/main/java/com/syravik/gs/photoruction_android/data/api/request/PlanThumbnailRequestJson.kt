package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * Request Json of planThumbnail api.
 */
data class PlanThumbnailRequestJson(
    @field:Json(name = "user_email") val userEmail: String,
    @field:Json(name = "user_pass") val userPassword: String,
    val uuid: String,
    @field:Json(name = "project_id") val projectId: String,
    @field:Json(name = "plan_id") val planId: String,
    val os: String,
    val appVersion: String
)
