/*
 * Request body describing the state of one checklist item within a splice, with snake_case JSON
 * keys.
 */
package com.syravik.gs.photoruction_android.infra.api.json.request

import com.squareup.moshi.Json

/**
 * Every property is required and non-null, so each item carries both a text and a numeric
 * description alongside its integer status.
 */
data class SpliceChecklistRequestJson(
    @Json(name = "id") val id: String,
    @Json(name = "splice_id") val spliceId: String,
    @Json(name = "splice_check_item_id") val spliceCheckItemId: String,
    @Json(name = "status") val status: Int,
    @Json(name= "string_description") val stringDescription: String,
    @Json(name= "float_description") val floatDescription: Float,
)
