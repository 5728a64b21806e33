/*
 * One checklist entry update keyed by id, with an integer status and a description string, none
 * nullable.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

data class UpdateSpliceChecklistDataJson(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "status") val status: Int,
    @field:Json(name = "string_description") val stringDescription: String
)
