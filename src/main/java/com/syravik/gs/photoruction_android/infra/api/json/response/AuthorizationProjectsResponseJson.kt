/*
 * Wraps one AuthorizationProjectData with a result string. The keys bind directly to the property
 * names.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

data class AuthorizationProjectsResponseJson(
    val result: String,
    val data: AuthorizationProjectData
)
