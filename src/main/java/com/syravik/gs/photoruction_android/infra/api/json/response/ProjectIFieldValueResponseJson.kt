/*
 * Models one field-value row, mapping snake_case JSON keys such as project_field_id onto camelCase
 * properties through Moshi annotations.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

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
    val updatedAt: String,
)
