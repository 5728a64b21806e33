/*
 * Supplies the app version and the API host to the data layer through DataConfig, and keeps a
 * custom host in the default shared preferences. setApiHost stores the host with a trailing slash
 * added, and apiHost reads it back, falling back to the built-in default when nothing is stored.
 */
package com.syravik.gs.photoruction_android

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.syravik.gs.photoruction_android.data.DataConfig

class AppConfig(context: Context) : DataConfig {

    companion object {
        private const val DEFAULT_API_HOST = "https://api-host.example/"

        private const val PREFERENCE_KEY = "customApiHost"
    }

    override val appVersion: String = "4.28.1"

    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun setApiHost(customApiHost: String) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // the next apiHost read already returns the new host.
        sharedPreferences.edit()
                .putString(PREFERENCE_KEY, addLastSlash(customApiHost))
                .apply()
    }

    override val apiHost: String
        get() = sharedPreferences.getString(PREFERENCE_KEY, DEFAULT_API_HOST) ?: DEFAULT_API_HOST

    private fun addLastSlash(url: String): String {
        // An empty url gets a single slash, since it has no last character to check.
        return if (url.endsWith("/")) {
            url
        } else {
            url + "/"
        }
    }
}
