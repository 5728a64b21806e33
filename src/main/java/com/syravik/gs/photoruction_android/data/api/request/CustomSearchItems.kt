package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * A project search condition on one custom field: the field's name and the text to look for. Equal
 * when both match, so a list can find and replace an entry by (name, value).
 */
data class CustomSearchItems(
    @field:Json(name = "name") val name: String,
    @field:Json(name = "value") val value: String
)
