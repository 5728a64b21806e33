/*
 * Supplies the API host and app version as read-only strings.
 */
package com.syravik.gs.photoruction_android.data

interface DataConfig {

    val apiHost: String

    val appVersion: String

}
