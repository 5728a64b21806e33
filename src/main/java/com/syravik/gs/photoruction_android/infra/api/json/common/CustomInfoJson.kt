/*
 * Moshi model of a custom info entry, pairing an item name with its detail text.
 */
package com.syravik.gs.photoruction_android.infra.api.json.common

import com.squareup.moshi.Json

data class CustomInfoJson(
    @Json(name = "item_name") val itemName: String,
    @Json(name = "item_detail") val itemDetail: String
)
