/*
 * Project sync reply whose data list is mutable and reassignable.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

data class SyncCommonTableProjectResponseJson(
    val result: String,
    var data: MutableList<SyncCommonTableProjectDataResponseJson>,
)
