/*
 * Pairs a result string with a data string, both keyed by property name.
 */
package com.syravik.gs.photoruction_android.data.api.response

data class LoginDateResponseJson(
    val result: String,
    val data: String
)
