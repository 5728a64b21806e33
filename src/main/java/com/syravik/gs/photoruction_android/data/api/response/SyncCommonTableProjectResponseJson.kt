package com.syravik.gs.photoruction_android.data.api.response

/**
 * Pairs the response's result string with its list of project rows; data is a var, so callers can
 * replace it.
 */
data class SyncCommonTableProjectResponseJson(
    val result: String,
    var data: List<SyncCommonTableProjectDataResponseJson>
)
