/*
 * Holds one splice checklist item's id, integer status and text description for an update request.
 */
package com.syravik.gs.photoruction_android.infra.api.json.request

import com.squareup.moshi.Json

data class UpdateSpliceChecklistDataJson(
    @Json(name = "id") val id: String,
    @Json(name = "status") val status: Int,
    @Json(name = "string_description") val stringDescription: String,
)
