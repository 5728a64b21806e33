package com.syravik.gs.photoruction_android.infra.api.json.common

import com.squareup.moshi.Json

data class FieldReportJson(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "user_id") val userId: String,
    @field:Json(name = "project_id") val projectId: String,
    @field:Json(name = "template_id") val templateId: String,
    @field:Json(name = "name") val name: String,
    @field:Json(name = "s3_file_path") val s3FilePath: String,
    @field:Json(name = "output_at") val outputAt: String,
    @field:Json(name = "created_at") val createdAt: String,
    @field:Json(name = "updated_at") val updatedAt: String,
    @field:Json(name = "user_name") val userName: String
)
