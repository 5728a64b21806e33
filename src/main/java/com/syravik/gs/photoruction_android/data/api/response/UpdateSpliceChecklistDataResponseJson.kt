/*
 * Maps the data object of a splice checklist update reply; only updated_at may be null.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class UpdateSpliceChecklistDataResponseJson(
    @field:Json(name = "id") val id: Long,
    @field:Json(name = "status") val status: Int,
    @field:Json(name = "updated_at") val updatedAt: String?,
)
