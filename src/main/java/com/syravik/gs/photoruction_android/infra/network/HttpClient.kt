/*
 * Builds one configured Retrofit instance for the app's API from three parts: an OkHttp client
 * with a single timeout, a Gson with custom deserializers for three response types, and RxJava
 * call adapters. The base URL is read from AppConfig for the given Context once, at construction,
 * so a changed host needs a new HttpClient. Callers create service interfaces from the public
 * retrofit field.
 */
package com.syravik.gs.photoruction_android.infra.network

import android.content.Context
import com.syravik.gs.photoruction_android.AppConfig
import com.syravik.gs.photoruction_android.data.api.entity.ProjectCustomFieldResponse
import com.syravik.gs.photoruction_android.data.api.entity.ProjectCustomFieldValueResponse
import com.syravik.gs.photoruction_android.data.api.entity.ShareNewEntity
import com.syravik.gs.photoruction_android.data.api.gson.ProjectCustomFieldResponseDeserializer
import com.syravik.gs.photoruction_android.data.api.gson.ProjectCustomFieldValueResponseDeserializer
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class HttpClient @JvmOverloads constructor(context: Context, timeout : Long = API_TIMEOUT) {
    val retrofit: Retrofit
    private val logging: HttpLoggingInterceptor

    init {
        logging = HttpLoggingInterceptor().apply {
            // Bodies were logged only when the (Glide) BuildConfig.DEBUG flag was true, which it never
            // is in the released library, so logging is off.
            level = HttpLoggingInterceptor.Level.NONE
        }
        // The timeout applies to connect, read and write separately. With 60, a slow request can
        // take longer than one minute in total.
        val builder = OkHttpClient.Builder().apply {
            connectTimeout(timeout, TimeUnit.SECONDS)
            readTimeout(timeout, TimeUnit.SECONDS)
            writeTimeout(timeout, TimeUnit.SECONDS)
            addInterceptor(logging)
        }
        // Only these three types bypass Gson's default field-name mapping; every other type is
        // parsed by reflection.
        val gson = GsonBuilder()
            .apply {
                registerTypeAdapter(ShareNewEntity::class.java, ShareNewEntity.ShareNewEntityDeserializer())
                registerTypeAdapter(ProjectCustomFieldResponse::class.java, ProjectCustomFieldResponseDeserializer())
                registerTypeAdapter(ProjectCustomFieldValueResponse::class.java, ProjectCustomFieldValueResponseDeserializer())
            }
            .create()
        // Retrofit.Builder throws if the base URL does not end in "/", so apiHost must keep that
        // form.
        retrofit = retrofit2.Retrofit.Builder()
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl(AppConfig(context).apiHost)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(builder.build())
            .build()
    }

    companion object {
        // APIのタイムアウトは1分
        const val API_TIMEOUT : Long = 60
    }
}
