package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * The splice comment to delete.
 */
data class DeleteSpliceCommentDataJson(
    @field:Json(name = "id")
    val id: String
)
