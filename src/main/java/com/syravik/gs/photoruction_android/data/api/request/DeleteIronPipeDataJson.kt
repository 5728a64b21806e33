package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * The iron pipe to delete.
 */
data class DeleteIronPipeDataJson(
    @field:Json(name = "id") val id: String
)
