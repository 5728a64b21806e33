/*
 * Holds a path and a URL. It has no Json annotations, so the JSON keys must match these property
 * names.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

data class AuthorizationProjectData(
    val path: String,
    val url: String
)
