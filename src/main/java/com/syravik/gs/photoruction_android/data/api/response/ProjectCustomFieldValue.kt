/*
 * Describes one stored value of a project's custom field, decoded from snake_case JSON keys.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * Every property is non-null, and the timestamps stay as raw strings.
 */
data class ProjectCustomFieldValue(
    val id: Int,
    @field:Json(name = "project_field_id") val projectCustomFieldId: Int,
    @field:Json(name = "project_id") val projectId: Int,
    @field:Json(name = "value") val value: String,
    @field:Json(name = "created_at") val createdAt: String,
    @field:Json(name = "updated_at") val updatedAt: String,
)
