/*
 * Builds Retrofit converters that read and write bodies through Moshi adapters, with three flags
 * that turn on lenient parsing, failure on unknown names and writing of nulls. The flags are fixed
 * per instance, and the option methods return new factories, so they chain after create. For each
 * type Retrofit asks about, the factory wraps the configured Moshi adapter in the response or
 * request converter from this package.
 */
package com.syravik.gs.photoruction_android.data.api.converter.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class PhotoructionMoshiConverterFactory private constructor(
        private val moshi: Moshi,
        private val lenient: Boolean,
        private val failOnUnknown: Boolean,
        private val serializeNulls: Boolean) : Converter.Factory() {

    companion object {
        @JvmOverloads
        fun create(moshi: Moshi? = Moshi.Builder().build()): PhotoructionMoshiConverterFactory {
            // Passing null explicitly throws NullPointerException here, while leaving the argument
            // out uses a Moshi built with no extra adapters.
            if (moshi == null) throw NullPointerException("moshi == null")
            return PhotoructionMoshiConverterFactory(moshi, lenient = false, failOnUnknown = false, serializeNulls = false)
        }
    }

    /**
     * Each option method copies the other two flags, so create().asLenient().failOnUnknown() keeps
     * both lenient and failOnUnknown set.
     */
    fun asLenient() =
            PhotoructionMoshiConverterFactory(moshi, lenient = true, failOnUnknown = failOnUnknown, serializeNulls = serializeNulls)

    fun failOnUnknown() =
            PhotoructionMoshiConverterFactory(moshi, lenient = lenient, failOnUnknown = true, serializeNulls = serializeNulls)

    fun withNullSerialization() =
            PhotoructionMoshiConverterFactory(moshi, lenient = lenient, failOnUnknown = failOnUnknown, serializeNulls = true)

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        // The adapter is looked up with no qualifier annotations, and each enabled flag then wraps
        // it in turn; requestBodyConverter builds the same chain, so both directions see identical
        // settings.
        var adapter: JsonAdapter<Any> = moshi.adapter<Any>(type, emptySet())
                .let { if (lenient) it.lenient() else it }
                .let { if (failOnUnknown) it.failOnUnknown() else it }
                .let { if (serializeNulls) it.serializeNulls() else it }
        return PhotoructionMoshiResponseBodyConverter(adapter)
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        var adapter: JsonAdapter<Any> = moshi.adapter<Any>(type, emptySet())
                .let { if (lenient) it.lenient() else it }
                .let { if (failOnUnknown) it.failOnUnknown() else it }
                .let { if (serializeNulls) it.serializeNulls() else it }
        return PhotoructionMoshiRequestBodyConverter(adapter)
    }
}
