/*
 * Plain value holding an email, a password and a URL as strings.
 */
package com.syravik.gs.photoruction_android.infra.api.json.common

data class DecryptedSignInInputsJson(
    val email: String,
    val password: String,
    val url: String
)
