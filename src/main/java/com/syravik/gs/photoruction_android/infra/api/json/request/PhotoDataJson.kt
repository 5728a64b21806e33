/*
 * Photo payload that Moshi writes as a PhotoInfoJson under info and a PicturesInfoJson under
 * pictures.
 */
package com.syravik.gs.photoruction_android.infra.api.json.request

import com.squareup.moshi.Json

data class PhotoDataJson(
    @field:Json(name = "info") val info: PhotoInfoJson,
    @field:Json(name = "pictures") val pictures: PicturesInfoJson,
)
