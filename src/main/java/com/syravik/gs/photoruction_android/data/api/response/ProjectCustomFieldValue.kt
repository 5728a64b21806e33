package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * Every property is non-null, so a null or missing key, timestamps included, fails decoding.
 */
data class ProjectCustomFieldValue(
    val id: Int,
    @Json(name = "project_field_id") val projectCustomFieldId: Int,
    @Json(name = "project_id") val projectId: Int,
    @Json(name = "value") val value: String,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "updated_at") val updatedAt: String,
)
