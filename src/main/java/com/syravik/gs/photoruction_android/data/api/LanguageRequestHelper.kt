/*
 * Turns the device's default locale into a request language code, falling back to ja for any
 * language not listed.
 */
package com.syravik.gs.photoruction_android.data.api

import java.util.Locale

class LanguageRequestHelper {

    fun getLanguage(): String {
        val def = Locale.getDefault()
        val lang = def.language.lowercase(Locale.ROOT).intern()
        val sci = def.script.lowercase(Locale.ROOT).intern()
        when (lang) {
            "en" -> {
                return "en"
            }
            "in" -> {
                // Java's Locale can report Indonesian with the old code in; it is sent as id.
                return "id"
            }
            "vi" -> {
                return "vi"
            }
            "zh" -> {
                // Only the Traditional script tag gives zh-tw; a zh_TW locale with no script set
                // gets zh-cn.
                if ("hant" == sci) {
                    return "zh-tw"
                } else {
                    return "zh-cn"
                }
            }
            else -> {
                return "ja"
            }
        }
    }
}
