/*
 * Parsed sign-in reply: result and records are required, while the user record in data may be
 * absent.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

import com.syravik.gs.photoruction_android.infra.api.json.common.ExtendedUserJson

data class SignInResponseJson(
    val result: String,
    val records: Int,
    val data: ExtendedUserJson?,
)
