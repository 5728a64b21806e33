/*
 * Models a reply carrying a result string and a list of OrganizationJson entries.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

import com.syravik.gs.photoruction_android.infra.api.json.common.OrganizationJson

data class OrganizationResponseJson(
    val result: String,
    val data: List<OrganizationJson>,
)
