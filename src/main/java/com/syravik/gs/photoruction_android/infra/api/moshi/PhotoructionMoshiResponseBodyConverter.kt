/*
 * Decodes a response body into `T`, but first checks whether the server reported an error. The
 * body is read once as a string, and `JSONObject` checks its top-level `result` field. If that
 * field is `error` or `empty`, the text is parsed into `ErrorJson` and thrown as
 * `PhotoructionApiException`. Otherwise the same text goes to the typed adapter.
 */
package com.syravik.gs.photoruction_android.infra.api.moshi

import com.syravik.gs.photoruction_android.infra.api.PhotoructionApiException
import com.syravik.gs.photoruction_android.infra.api.json.common.ErrorJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter

class PhotoructionMoshiResponseBodyConverter<T>(private val adapter: JsonAdapter<T>)
    : Converter<ResponseBody, T> {

    private val errorJsonAdapter: JsonAdapter<ErrorJson> =
        Moshi.Builder().build().adapter(ErrorJson::class.java)

    override fun convert(value: ResponseBody?): T? {
        // `use` closes the response body whichever way this block ends, including by the throws
        // below.
        return value.use {
            val source = it?.string()
                    ?: throw JsonDataException("source is null")
            // `JSONObject` throws if the body is not a JSON object, for example a top-level array,
            // before the typed adapter ever sees it.
            val json = JSONObject(source)
            val hasError = json.has("result")
                    && (json.getString("result") == "error"
                    || json.getString("result") == "empty")
            if (hasError) {
                throw PhotoructionApiException(errorJsonAdapter.fromJson(source))
            }
            adapter.fromJson(source)
        }
    }
}
