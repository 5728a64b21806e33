/*
 * Moshi maps each snake_case JSON key of a field report onto a camelCase property. Every property
 * is a non-null String, so ids and timestamps such as output_at stay as unparsed text.
 */
package com.syravik.gs.photoruction_android.infra.api.json.common

import com.squareup.moshi.Json

data class FieldReportJson(
    @Json(name = "id") val id: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "project_id") val projectId: String,
    @Json(name = "template_id") val templateId: String,
    @Json(name = "name") val name: String,
    @Json(name = "s3_file_path") val s3FilePath: String,
    @Json(name = "output_at") val outputAt: String,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "updated_at") val updatedAt: String,
    @Json(name = "user_name") val userName: String
)
