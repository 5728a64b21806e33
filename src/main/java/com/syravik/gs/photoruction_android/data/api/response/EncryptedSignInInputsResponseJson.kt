/*
 * Pairs a result string with a data string, both read from JSON keys of the same name.
 */
package com.syravik.gs.photoruction_android.data.api.response

data class EncryptedSignInInputsResponseJson(
    val result: String,
    val data: String
)
