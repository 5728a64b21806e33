package com.syravik.gs.photoruction_android.data.api.response

/**
 * Carries a result string and a record count read as an Int.
 */
data class SyncCommonTableRecordSumResponseJson(
    val result: String,
    val records: Int
)
