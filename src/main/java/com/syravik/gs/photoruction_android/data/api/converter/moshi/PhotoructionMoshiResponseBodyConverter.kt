/*
 * Turns a response body into a value by first checking that the text parses as a JSON object and
 * that its result field does not report failure, then handing it to the target adapter. Failure
 * replies are logged to Crashlytics and thrown as PhotoructionApiException built from the same
 * text.
 */
package com.syravik.gs.photoruction_android.data.api.converter.moshi

import com.syravik.gs.photoruction_android.data.api.error.ErrorJson
import com.syravik.gs.photoruction_android.data.api.error.PhotoructionApiException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

import kotlin.io.use

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Converter

class PhotoructionMoshiResponseBodyConverter<T>(private val adapter: JsonAdapter<T>) : Converter<ResponseBody, T> {

    private val errorJsonAdapter = Moshi.Builder().build().adapter<ErrorJson>(ErrorJson::class.java)

    /**
     * use closes the response body whether parsing succeeds or throws.
     */
    override fun convert(value: ResponseBody): T? = value.use { responseBody ->
        val source: String = responseBody.string() ?: throw JsonDataException("source is null")
        // Only JSONObject parsing is tried, so a top-level JSON array or plain text also fails
        // here.
        if (!isJSON(source)) {
            throw JsonDataException("not json data")
        }
        val jsonObject = JSONObject(source)
        // The server reports failures through the "result" field
        if (jsonObject.has("result")) {
            // Both "error" and "empty" count as failure; any other value, or no result key at all,
            // falls through to normal parsing.
            if (jsonObject.getString("result") == "error" || jsonObject.getString("result") == "empty") {
                sendInvestigationLog(jsonObject.toString())
                throw PhotoructionApiException(errorJsonAdapter.fromJson(source))
            }
        }
        adapter.fromJson(source)
    }

    private fun isJSON(test: String): Boolean = try {
        JSONObject(test)
        true
    } catch (ex: JSONException) {
        false
    }

    private fun sendInvestigationLog(errorJson: String) {
        FirebaseCrashlytics.getInstance().run {
            log("PhotoructionMoshiResponseBodyConverter.convert() PhotoructionApiException")
            setCustomKey("errorJson", errorJson)
        }
    }

}
