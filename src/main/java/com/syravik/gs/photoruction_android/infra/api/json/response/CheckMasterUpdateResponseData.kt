/*
 * Holds one boolean, read from the "water" JSON key.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

data class CheckMasterUpdateResponseData(
    @Json(name = "water") val water: Boolean
)
