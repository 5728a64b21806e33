/*
 * Plain holder that pairs a path string with a url string.
 */
package com.syravik.gs.photoruction_android.data.api.response

data class AuthorizationProjectData(
    val path: String,
    val url: String,
)
