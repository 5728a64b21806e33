/*
 * Sync reply that carries only a result string and a record count.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

data class SyncCommonTableRecordSumResponseJson(
    val result: String,
    val records: Int,
)
