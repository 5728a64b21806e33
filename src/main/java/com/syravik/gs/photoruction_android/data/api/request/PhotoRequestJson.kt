/*
 * Request body for a photo query whose type is expected to hold one of the companion codes.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

data class PhotoRequestJson(
    @field:Json(name = "user_email")
    val userEmail: String,
    @field:Json(name = "user_pass")
    val userPass: String,
    val uuid: String,
    @field:Json(name = "project_id")
    val projectId: String,
    val `type`: String,
    val os: String,
    val appVersion: String
) {
    /**
     * These codes are Strings, so they are written as quoted JSON values.
     */
    companion object {
        const val TYPE_WITHOUT_BLACKBOARD: String = "1"
        const val TYPE_WITH_BLACKBOARD: String = "3"
    }
}
