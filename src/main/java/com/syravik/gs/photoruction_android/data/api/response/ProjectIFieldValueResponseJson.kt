/*
 * Carries one project field value, which Moshi reads from snake_case JSON keys into camelCase
 * properties.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * The value and both timestamps stay raw strings, so any parsing of them is left to the caller.
 */
data class ProjectIFieldValueResponseJson(
    @field:Json(name = "id")
    val id: Int,
    @field:Json(name = "project_field_id")
    val projectFieldId: Int,
    @field:Json(name = "project_id")
    val projectId: Int,
    @field:Json(name = "value")
    val value: String,
    @field:Json(name = "created_at")
    val createdAt: String,
    @field:Json(name = "updated_at")
    val updatedAt: String
)
