package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

data class UpdateSpliceChecklistDataJson(
    @Json(name = "id") val id: String,
    @Json(name = "status") val status: Int,
    @Json(name = "string_description") val stringDescription: String
)
