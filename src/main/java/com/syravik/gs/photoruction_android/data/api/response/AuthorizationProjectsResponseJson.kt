/*
 * Response wrapper pairing a result string with one AuthorizationProjectData payload.
 */
package com.syravik.gs.photoruction_android.data.api.response

data class AuthorizationProjectsResponseJson(
    val result: String,
    val data: AuthorizationProjectData,
)
