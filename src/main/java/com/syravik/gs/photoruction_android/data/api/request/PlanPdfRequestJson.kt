package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * Request Json of planPdf api.
 */
data class PlanPdfRequestJson(
    @Json(name = "user_email") val mailAddress: String,
    @Json(name = "user_pass") val password: String,
    val uuid: String,
    val os: String,
    val appVersion: String,
    val lang: String?,
    @Json(name = "process_mode") val processMode: String,
    @Json(name = "plan_id") val planId: String,
    @Json(name = "layer_id") val layerId: String,
    @Json(name = "task_ids") val taskIds: String,
    @Json(name = "tasks") val tasks: List<String>
)
