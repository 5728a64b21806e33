package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * Request Json of planPdf api.
 */
data class PlanPdfRequestJson(
    @field:Json(name = "user_email") val mailAddress: String,
    @field:Json(name = "user_pass") val password: String,
    val uuid: String,
    val os: String,
    val appVersion: String,
    val lang: String?,
    @field:Json(name = "process_mode") val processMode: String,
    @field:Json(name = "plan_id") val planId: String,
    @field:Json(name = "layer_id") val layerId: String,
    @field:Json(name = "task_ids") val taskIds: String,
    @field:Json(name = "tasks") val tasks: List<String>
)
