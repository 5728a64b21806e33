/*
 * Gson model of license status: a server message and the remaining project count.
 */
package com.syravik.gs.photoruction_android.project_create.comunicate_api

import com.google.gson.annotations.SerializedName

data class CheckLicense(
    @SerializedName("message")
    val message: String?,
    @SerializedName("remain_project")
    val remainProject: Int?
)
