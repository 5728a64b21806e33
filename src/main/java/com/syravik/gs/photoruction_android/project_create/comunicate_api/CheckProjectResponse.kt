/*
 * Gson model of the project-check reply; the unannotated license field maps from the JSON key
 * "license".
 */
package com.syravik.gs.photoruction_android.project_create.comunicate_api

import com.google.gson.annotations.SerializedName

data class CheckProjectResponse(
    @SerializedName("result")
    var result: String?,
    @SerializedName("data")
    var data: Any?,
    var license: CheckLicense?
)
