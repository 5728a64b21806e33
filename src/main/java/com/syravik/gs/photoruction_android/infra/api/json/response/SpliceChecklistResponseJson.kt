/*
 * Moshi model for one checklist result row of a splice, mapping each snake_case JSON key to a
 * camelCase property.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

/**
 * Only createAt and updatedAt are nullable; createAt reads the created_at key despite its
 * spelling.
 */
data class SpliceChecklistResponseJson(
    @Json(name = "id")
    val id: Long,

    @Json(name = "splice_id")
    val spliceId: Long,

    @Json(name = "splice_check_item_id")
    val spliceCheckItemId: Long,

    @Json(name = "status")
    val status: Int,

    @Json(name = "string_description")
    val stringDescription: String,

    @Json(name = "float_description")
    val floatDescription: Float,

    @Json(name = "created_at")
    val createAt: String?,

    @Json(name = "updated_at")
    val updatedAt: String?,
)
