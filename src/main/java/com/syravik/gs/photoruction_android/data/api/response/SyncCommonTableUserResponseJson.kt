/*
 * Moshi model for a user sync reply: a result string plus one required UserJson.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class SyncCommonTableUserResponseJson(
    @field:Json(name= "result")
    val result: String,

    @field:Json(name= "data")
    val data: UserJson

    )
