/*
 * Forwards request telemetry to utilities taken from the Container. One sends an "all_sync"
 * analytics event; the others pass an HTTP exception, key-value pair, throwable or log message to
 * the crash-reporting utilities.
 */
package com.syravik.gs.photoruction_android.extension

import com.syravik.gs.photoruction_android.di.container.Container
import okhttp3.Request
import retrofit2.HttpException

/**
 * The event parameters are name-value pairs holding the full URL string and the HTTP method.
 */
fun Request.sendRequestEvent(container: Container) = container.firebaseAnalyticsUtils()
    .sendEvent("all_sync", arrayOf("url" to this.url.toString(), "method" to this.method))

fun Request.sendHttpRequestByCustomKeys(container: Container, exception: HttpException) =
    container.firebaseCrashlyticsUtils().sendHttpRequestByCustomKeys(this, exception)

fun Request.sendCustomValue(container: Container, key: String, value: String) =
    container.firebaseCrashlyticsUtils().sendCustomValue(key, value)

fun Request.recordException(container: Container, throwable: Throwable) =
    container.firebaseCrashlyticsUtils().recordException(throwable)

fun Request.sendLog(container: Container, message: String) =
    container.firebaseCrashlyticsUtils().sendLog(message)
