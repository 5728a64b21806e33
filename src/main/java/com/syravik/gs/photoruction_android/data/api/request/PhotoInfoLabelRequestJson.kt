/*
 * Holds the login credentials, project id, device uuid and app version that Moshi writes as a
 * request body. When not given, os is built from the device's release string with no space, so
 * release "13" gives "Android13". When not given, lang comes from the companion's language lookup.
 */
package com.syravik.gs.photoruction_android.data.api.request

import android.os.Build
import com.syravik.gs.photoruction_android.data.api.LanguageRequestHelper
import com.squareup.moshi.Json

data class PhotoInfoLabelRequestJson(
    @field:Json(name = "project_id") val projectId: String,
    @field:Json(name = "user_email") val mailAddress: String,
    @field:Json(name = "user_id") val userId: String,
    @field:Json(name = "user_pass") val userPass: String,
    @field:Json(name = "uuid") val uuid: String,
    @field:Json(name = "os") val os: String = "Android" + Build.VERSION.RELEASE,
    @field:Json(name = "app_version") val appVersion: String,
    val lang: Int = requestLang
) {
    /**
     * requestLang is a getter, so each object built with the default lang looks up the current
     * language again; for example "zh-cn" gives 4.
     */
    companion object {
        // Numeric language id sent to the API; unknown or missing languages fall back to Japanese (1)
        val requestLang: Int
            get() {
                val request = LanguageRequestHelper()
                return when (request.getLanguage()) {
                    "en" -> 2
                    "zh-tw" -> 3
                    "zh-cn" -> 4
                    "id" -> 5
                    "vi" -> 6
                    "ja" -> 1
                    else -> 1
                }
            }
    }
}
