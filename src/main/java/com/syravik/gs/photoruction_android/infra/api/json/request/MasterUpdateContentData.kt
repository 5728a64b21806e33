/*
 * A key and token pair that Moshi writes under JSON names identical to its properties.
 */
package com.syravik.gs.photoruction_android.infra.api.json.request

import com.squareup.moshi.Json

data class MasterUpdateContentData(
    @field:Json(name = "key") val key: String,
    @field:Json(name = "token") val token: String
)
