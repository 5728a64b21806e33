package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * Names the master data set to download, e.g. "water".
 */
data class GetMasterUpdateContentData(
    @field:Json(name = "key")
    val key: String
)
