/*
 * Payload whose single water flag is read from the JSON key "water".
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class CheckMasterUpdateResponseData(
    @field:Json(name = "water")
    val water: Boolean
)
