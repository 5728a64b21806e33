/*
 * Moshi nests a PhotoInfoJson under the info field and a PicturesInfoJson under pictures.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

data class PhotoDataJson(
    @field: Json(name = "info")
    val info: PhotoInfoJson,
    @field: Json(name = "pictures")
    val pictures: PicturesInfoJson
)
