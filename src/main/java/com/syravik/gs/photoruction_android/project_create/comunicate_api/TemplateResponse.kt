/*
 * Gson model of a reply with a nullable result string and an untyped, nullable data field.
 */
package com.syravik.gs.photoruction_android.project_create.comunicate_api

import com.google.gson.annotations.SerializedName

data class TemplateResponse(
    @SerializedName("result")
    val result: String?,

    @SerializedName("data")
    val data: Any?,
)
