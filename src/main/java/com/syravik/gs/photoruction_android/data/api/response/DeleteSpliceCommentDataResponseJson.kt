/*
 * Holds only the Long id taken from the response's id key.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class DeleteSpliceCommentDataResponseJson(
    @field:Json(name = "id") val id: Long
)
