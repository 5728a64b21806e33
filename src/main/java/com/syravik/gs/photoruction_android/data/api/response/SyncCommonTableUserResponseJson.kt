package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * data is a single non-null UserJson object, not a list.
 */
data class SyncCommonTableUserResponseJson(
    @Json(name= "result")
    val result: String,

    @Json(name= "data")
    val data: UserJson

    )
