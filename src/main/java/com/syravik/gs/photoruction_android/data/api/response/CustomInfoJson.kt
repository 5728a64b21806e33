/*
 * Pairs an item name with its detail text, both as non-null strings.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class CustomInfoJson(
    @field:Json(name = "item_name") val itemName: String,
    @field:Json(name = "item_detail") val itemDetail: String,
)
