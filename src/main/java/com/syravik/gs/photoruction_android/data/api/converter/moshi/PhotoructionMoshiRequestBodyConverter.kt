/*
 * Serializes a value to JSON with a given Moshi adapter and wraps the bytes as an OkHttp request
 * body typed as UTF-8 JSON.
 */
package com.syravik.gs.photoruction_android.data.api.converter.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

import okio.Buffer

import retrofit2.Converter

class PhotoructionMoshiRequestBodyConverter<T>(private val adapter: JsonAdapter<T>) : Converter<T, RequestBody> {

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = JsonWriter.of(buffer)
        // The whole value is written into an in-memory buffer before the body is made, so the body
        // carries a known length.
        adapter.toJson(writer, value)
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString())
    }
}
