/*
 * Carries only the Long id read from the id key.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class DeleteIronPipeDataResponseJson(
    @field:Json(name = "id") val id: Long
)
