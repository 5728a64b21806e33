/*
 * Wraps a result string around the list of organizations found under data.
 */
package com.syravik.gs.photoruction_android.data.api.response

data class OrganizationResponseJson(
    val result: String,
    val data: List<OrganizationJson>
)
