/*
 * Three strings written under the JSON keys org, bb and ref.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

data class PicturesInfoJson(
    @field:Json(name = "org")
    val org: String,
    @field:Json(name = "bb")
    val bb: String,
    @field:Json(name = "ref")
    val ref: String
)
