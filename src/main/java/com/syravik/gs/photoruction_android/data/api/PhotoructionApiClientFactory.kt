/*
 * Builds Retrofit implementations of PhotoructionApiClient that call the configured host through
 * an OkHttp client with BASIC logging. The two create methods differ only in the converter, Moshi
 * or Gson. Each call builds a new OkHttpClient and Retrofit, so clients share no connection pool.
 */
package com.syravik.gs.photoruction_android.data.api

import com.syravik.gs.photoruction_android.data.DataConfig
import com.syravik.gs.photoruction_android.data.api.converter.moshi.PhotoructionMoshiConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the API client against config.apiHost (the customApiHost setting). timeout is in seconds
 * and is applied separately to connect, read and write.
 */
class PhotoructionApiClientFactory(
    private val config: DataConfig,
    private val timeout: Long = 60L // in seconds
) {

    fun create(): PhotoructionApiClient {
        // Retrofit's Builder rejects a base URL whose path does not end in "/" with
        // IllegalArgumentException, so apiHost must end that way.
        return Retrofit.Builder()
            .baseUrl(config.apiHost)
            .addConverterFactory(PhotoructionMoshiConverterFactory.create())
            .client(okHttpClient())
            .build()
            .create(PhotoructionApiClient::class.java)
    }

    /**
     * Same host, client and timeouts as create; only request and response bodies go through Gson
     * instead of Moshi.
     */
    fun createWithGsonConverter(): PhotoructionApiClient {
        return Retrofit.Builder()
            .baseUrl(config.apiHost)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient())
            .build()
            .create(PhotoructionApiClient::class.java)
    }

    private fun okHttpClient(): OkHttpClient = OkHttpClient.Builder().apply {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            // BASIC logs each request line and the response code, time and size, but no headers or
            // bodies.
            setLevel(HttpLoggingInterceptor.Level.BASIC)
        }
        connectTimeout(timeout, TimeUnit.SECONDS)
        readTimeout(timeout, TimeUnit.SECONDS)
        writeTimeout(timeout, TimeUnit.SECONDS)
        addInterceptor(loggingInterceptor)
    }.build()
}
