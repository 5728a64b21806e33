/*
 * Turns a value into a JSON request body. The adapter writes into an in-memory okio `Buffer`
 * through a `JsonWriter`, and the buffered bytes become the body, tagged as UTF-8 JSON.
 */
package com.syravik.gs.photoruction_android.infra.api.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter

class PhotoructionMoshiRequestBodyConverter<T>(private val adapter: JsonAdapter<T>)
    : Converter<T, RequestBody> {

    companion object {
        private val MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8")
    }

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = JsonWriter.of(buffer)
        adapter.toJson(writer, value)
        // `readByteString` drains the whole buffer into an immutable byte string, so the body
        // holds the complete serialized value.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString())
    }
}
