/*
 * Builds the Retrofit converters that turn HTTP bodies into objects and objects into JSON request
 * bodies, both through Moshi adapters. `create` makes the base factory with all three flags off.
 * `asLenient`, `failOnUnknown` and `withNullSerialization` each return a new factory that keeps
 * the same Moshi and the other flags, so they can be chained without changing the receiver. For
 * each type Retrofit asks about, the factory gets a Moshi adapter and wraps it in the flagged
 * variants.
 */
package com.syravik.gs.photoruction_android.infra.api.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class PhotoructionMoshiConverterFactory private constructor(
    private val moshi: Moshi,
    private val lenient: Boolean,
    private val failOnUnknown: Boolean,
    private val serializeNulls: Boolean
) : Converter.Factory() {

    companion object {
        @JvmOverloads
        fun create(moshi: Moshi? = Moshi.Builder().build()): PhotoructionMoshiConverterFactory {
            // With `@JvmOverloads`, a Java caller can pass null explicitly; that null is rejected
            // here instead of failing later inside a converter.
            if (moshi == null) throw NullPointerException("moshi == null")
            return PhotoructionMoshiConverterFactory(
                moshi = moshi,
                lenient = false,
                failOnUnknown = false,
                serializeNulls = false
            )
        }
    }

    /** Return a new factory which uses lenient adapters.  */
    fun asLenient(): PhotoructionMoshiConverterFactory {
        return PhotoructionMoshiConverterFactory(
            moshi = moshi,
            lenient = true,
            failOnUnknown = failOnUnknown,
            serializeNulls = serializeNulls
        )
    }

    /** Return a new factory which uses adapters which fail on unknown properties.  */
    fun failOnUnknown(): PhotoructionMoshiConverterFactory {
        return PhotoructionMoshiConverterFactory(
            moshi = moshi,
            lenient = lenient,
            failOnUnknown = true,
            serializeNulls = serializeNulls
        )
    }

    /** Return a new factory which uses adapters which serialize `null` values.  */
    fun withNullSerialization(): PhotoructionMoshiConverterFactory {
        return PhotoructionMoshiConverterFactory(
            moshi = moshi,
            lenient = lenient,
            failOnUnknown = failOnUnknown,
            serializeNulls = true
        )
    }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>,
                                       retrofit: Retrofit): Converter<ResponseBody, *>? {
        // An empty annotation set is passed, so qualifier annotations on the Retrofit method play
        // no part in choosing the adapter. The wrappers below apply in the order lenient,
        // failOnUnknown, serializeNulls, and each one returns a new adapter.
        var adapter: JsonAdapter<Any> = moshi.adapter<Any>(type, emptySet<Annotation>())
        if (lenient) {
            adapter = adapter.lenient()
        }
        if (failOnUnknown) {
            adapter = adapter.failOnUnknown()
        }
        if (serializeNulls) {
            adapter = adapter.serializeNulls()
        }
        return PhotoructionMoshiResponseBodyConverter(adapter)
    }

    override fun requestBodyConverter(type: Type,
                                      parameterAnnotations: Array<Annotation>,
                                      methodAnnotations: Array<Annotation>,
                                      retrofit: Retrofit): Converter<*, RequestBody>? {
        // Request adapters get the same lookup and the same flag wrapping as response adapters, so
        // one factory configures both directions alike.
        var adapter: JsonAdapter<Any> = moshi.adapter<Any>(type, emptySet<Annotation>())
        if (lenient) {
            adapter = adapter.lenient()
        }
        if (failOnUnknown) {
            adapter = adapter.failOnUnknown()
        }
        if (serializeNulls) {
            adapter = adapter.serializeNulls()
        }
        return PhotoructionMoshiRequestBodyConverter(adapter)
    }
}
