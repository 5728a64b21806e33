/*
 * Builds Retrofit implementations of PhotoructionApiClient that share one OkHttp setup: a single
 * timeout, in seconds, applied to connecting, reading and writing, plus an interceptor that logs
 * each call at BASIC level. The base URL comes from AppConfig's apiHost, built from the stored
 * Context on each call. The two factory methods differ only in the JSON converter, Moshi or Gson,
 * and each call builds a fresh OkHttpClient and Retrofit instance.
 */
package com.syravik.gs.photoruction_android.infra.api

import android.content.Context
import com.syravik.gs.photoruction_android.AppConfig
import com.syravik.gs.photoruction_android.infra.api.moshi.PhotoructionMoshiConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PhotoructionApiClientFactory(
    private val context: Context,
    private val timeout: Long = 60L // in seconds
) {

    fun create(): PhotoructionApiClient {

        val okHttpClient: OkHttpClient = OkHttpClient.Builder().apply {
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                setLevel(HttpLoggingInterceptor.Level.BASIC)
            }
            // With the default timeout of 60, each of the three phases may wait up to 60 seconds
            // before the call fails.
            connectTimeout(timeout, TimeUnit.SECONDS)
            readTimeout(timeout, TimeUnit.SECONDS)
            writeTimeout(timeout, TimeUnit.SECONDS)
            addInterceptor(loggingInterceptor)
        }.build()

        return Retrofit.Builder()
            .baseUrl(AppConfig(context).apiHost)
            .addConverterFactory(PhotoructionMoshiConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(PhotoructionApiClient::class.java)
    }

    fun createWithGsonConverter(): PhotoructionApiClient {

        val okHttpClient: OkHttpClient = OkHttpClient.Builder().apply {
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                setLevel(HttpLoggingInterceptor.Level.BASIC)
            }
            connectTimeout(timeout, TimeUnit.SECONDS)
            readTimeout(timeout, TimeUnit.SECONDS)
            writeTimeout(timeout, TimeUnit.SECONDS)
            addInterceptor(loggingInterceptor)
        }.build()

        return Retrofit.Builder()
            .baseUrl(AppConfig(context).apiHost)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(PhotoructionApiClient::class.java)
    }
}
