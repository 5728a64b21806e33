package com.syravik.gs.photoruction_android.data.api.response

data class SignInResponseJson(
    val result: String,
    val records: Int,
    val data: ExtendedUserJson?
) {
    /**
     * Only the exact string "success" counts; any other value, even differently cased, is failure.
     */
    fun isSuccess() = result == "success"

    // Two-stage auth applies when it is enabled for the user and this device's uuid is unknown or differs
    fun isTwoStageAuthorizationEnabled(uuid: String) = data?.isAuthorizationEnabled == "true" && (uuid == "" || uuid != data?.uuid)
}
