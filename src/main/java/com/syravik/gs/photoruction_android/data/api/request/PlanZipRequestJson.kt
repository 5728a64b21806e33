/*
 * Holds the plan zip request body, which Moshi serializes with snake_case keys for the credential
 * and id fields.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * Callers may omit planVersion and dpi to send their defaults, while the unannotated fields keep
 * their Kotlin names as JSON keys.
 */
data class PlanZipRequestJson(
    @field:Json(name = "user_email")
    val userEmail: String,
    @field:Json(name = "user_pass")
    val userPassword: String,
    val uuid: String,
    @field:Json(name = "project_id")
    val projectId: String,
    @field:Json(name = "plan_id")
    val planId: String,
    val planVersion: String = "",
    val dpi: String = "400",
    val os: String,
    val appVersion: String
)
