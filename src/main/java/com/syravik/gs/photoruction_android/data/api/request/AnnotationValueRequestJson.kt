/*
 * Bundles login credentials, device details, project and photo ids and a photo's annotation values
 * into one JSON body that Moshi serializes.
 */
package com.syravik.gs.photoruction_android.data.api.request

import android.os.Build
import com.syravik.gs.photoruction_android.data.api.response.AnnotationValue
import com.squareup.moshi.Json

data class AnnotationValueRequestJson(
    @field:Json(name = "user_email")
    val mailAddress: String,
    @field:Json(name = "user_pass")
    val password: String,
    @field:Json(name = "uuid")
    val uuid: String,
    @field:Json(name = "os")
    val os: String = "Android${Build.VERSION.RELEASE}",
    @field:Json(name = "appVersion")
    val appVersion: String,
    @field:Json(name = "project_id")
    val projectId: Int,
    @field:Json(name = "photo_id")
    val photoId: Int,
    val annotations: List<AnnotationValue>
)
