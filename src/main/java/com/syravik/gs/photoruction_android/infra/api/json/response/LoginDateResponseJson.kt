/*
 * Models a reply whose data is a plain string, not parsed further.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

data class LoginDateResponseJson(
    val result: String,
    val data: String,
)
