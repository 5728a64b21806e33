/*
 * Response wrapper pairing a result string with a list of layout models.
 */
package com.syravik.gs.photoruction_android.data.api.response

data class BlackboardLayoutResponseJson(
    val result: String,
    val data: List<BlackboardLayoutResponseModel>,
)
