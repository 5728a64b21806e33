/*
 * Moshi reads and writes key and token as JSON fields of the same names.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

data class MasterUpdateContentData(
    @field: Json(name = "key")
    val key: String,
    @field: Json(name = "token")
    val token: String
)
