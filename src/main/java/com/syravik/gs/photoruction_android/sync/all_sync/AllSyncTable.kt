/*
 * Downloads one table at a time from the sync API into a Database wrapper. execute clears the
 * table locally, asks the server how many records it has, then pages through them with a lastId
 * cursor, inserting each page and letting the table link each record to related data. One instance
 * is reused for every table of a phase, so lastId is shared state that updateTable resets before
 * each table's paging. HTTP failures are logged through the application container's telemetry
 * helpers and rethrown as ErrorCodeException carrying the status code; server error replies carry
 * the server's error data instead.
 */
package com.syravik.gs.photoruction_android.sync.all_sync

import android.content.Context
import com.syravik.gs.photoruction_android.AppConfig
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.Database
import com.syravik.gs.photoruction_android.extension.recordException
import com.syravik.gs.photoruction_android.extension.sendHttpRequestByCustomKeys
import com.syravik.gs.photoruction_android.extension.sendLog
import com.syravik.gs.photoruction_android.extension.sendRequestEvent
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import retrofit2.HttpException

class AllSyncTable(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val accountManager: AccountManager,
    private val database: Database,
    private val projectId: String
) {
    companion object {
        private const val DEFAULT_LAST_ID = "0"
    }

    private val container = (context.applicationContext as PhotoructionApplication).container
    /**
     * Cursor for paging: the id of the last record received, sent as both a form field and a URL
     * segment of the next sync_table request.
     */
    private var lastId = DEFAULT_LAST_ID

    /**
     * Generic over the table's record type T, so deleteAll, insertAll and the converter's output
     * share one type.
     */
    fun <T : Any> execute(table: Table<T>) {
        // 一度 all を削除してから full 同期する
        table.deleteAll(database)
        updateTable(table)
    }

    private fun <T : Any> updateTable(table: Table<T>) {
        val numberOfRecord = fetchNumOfRecord(table)
        // With zero records no page is requested and lastId is not reset; the next table with
        // records resets it before use.
        if (numberOfRecord == 0) return
        lastId = DEFAULT_LAST_ID
        // The range is inclusive, giving count / limitCount + 1 requests: 250 records with limit
        // 100 make calls 0, 1 and 2; 200 records also make three, and a page with no values
        // inserts an empty list.
        for (i in 0..numberOfRecord / table.limitCount) {
            val recordList = fetchTableData(table)
            table.insertAll(database, recordList)
            recordList.forEach { record ->
                table.makeRelations(database, record)
            }
        }
    }

    /**
     * Returns the server's record count for the table; the records field is read as a string and
     * parsed with toInt, so a non-numeric value throws NumberFormatException.
     */
    private fun <T : Any> fetchNumOfRecord(table: Table<T>): Int {
        val MEDIA_TYPE = "text/plain; charset=utf-8".toMediaTypeOrNull()
        val boundary = System.currentTimeMillis().toString()
        val requestBody: RequestBody = MultipartBody.Builder(boundary)
            .setType(MultipartBody.FORM)
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"user_email\""), accountManager.userEmail.toRequestBody(MEDIA_TYPE))
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"user_pass\""), accountManager.userPassword.toRequestBody(MEDIA_TYPE))
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"project_id\""), projectId.toRequestBody(MEDIA_TYPE))
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"table_id\""), table.tableId.toRequestBody(MEDIA_TYPE))
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"uuid\""), accountManager.uuid.toRequestBody(MEDIA_TYPE))
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"os\""), AccountManager.getVersionCode().toRequestBody(MEDIA_TYPE))
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"appVersion\""), "4.28.1".toRequestBody(MEDIA_TYPE))
            .build()

        val request = Request.Builder()
            .url(AppConfig(context).apiHost + "api/ios/get_tableRecordSum/${projectId}/${table.tableId}")
            .post(requestBody)
            .build()
        request.sendRequestEvent(container)

        try {
            val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
            if (response.isSuccessful) {
                val body = response.body?.string() ?: throw RuntimeException("body is empty")
                val jsonRoot = JSONObject(body)
                return if (jsonRoot.getString("result") != "error") {
                    jsonRoot.getString("records").toInt()
                } else {
                    throw ErrorCodeException(jsonRoot.getString("data"))
                }
            } else {
                // Non-2xx statuses become a retrofit HttpException to reach the catch below, which
                // logs the request and rethrows ErrorCodeException with the status code text, e.g.
                // "404".
                response.close()
                val err = retrofit2.Response.error<Any?>(
                    response.code,
                    "fetchNumOfRecord error".toResponseBody("plain/text".toMediaTypeOrNull())
                )
                throw HttpException(err)
            }
        } catch (e: HttpException) {
            request.sendLog(container, "fetchNumOfRecord() HttpException")
            request.sendHttpRequestByCustomKeys(container, e)
            throw ErrorCodeException(e.code().toString())
        }
    }

    /**
     * Fetches one page of up to limitCount records after lastId and converts it with the table's
     * converter; lastId advances only when the page is non-empty.
     */
    private fun <T : Any> fetchTableData(table: Table<T>): List<T> {
        val MEDIA_TYPE = "text/plain; charset=utf-8".toMediaTypeOrNull()
        val boundary = System.currentTimeMillis().toString()
        val requestBody: RequestBody = MultipartBody.Builder(boundary)
            .setType(MultipartBody.FORM)
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"user_email\""), accountManager.userEmail.toRequestBody(MEDIA_TYPE))
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"user_pass\""), accountManager.userPassword.toRequestBody(MEDIA_TYPE))
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"uuid\""), accountManager.uuid.toRequestBody(MEDIA_TYPE))
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"project_id\""), projectId.toRequestBody(MEDIA_TYPE))
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"table_id\""), table.tableId.toRequestBody(MEDIA_TYPE))
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"last_id\""), lastId.toRequestBody(MEDIA_TYPE))
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"os\""), AccountManager.getVersionCode().toRequestBody(MEDIA_TYPE))
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"appVersion\""), "4.28.1".toRequestBody(MEDIA_TYPE))
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"limit\""), table.limitCount.toString().toRequestBody(MEDIA_TYPE))
            .build()

        val request = Request.Builder()
            .url(AppConfig(context).apiHost + "api/ios/sync_table/${projectId}/${table.tableId}/${lastId}")
            .post(requestBody)
            .build()
        request.sendRequestEvent(container)

        try {
            val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
            if (response.isSuccessful) {
                val body = response.body?.string() ?: throw RuntimeException("body is empty, tableId = ${table.tableId}")
                val jsonRoot = JSONObject(body)
                return if (jsonRoot.getString("result") != "error") {
                    val valuesArray = jsonRoot.getJSONArray("values")
                    if (valuesArray.length() == 0) {
                        emptyList()
                    } else {
                        // Conversion runs before lastId moves, so a converter exception leaves the
                        // cursor on the previous page.
                        val values = table.converter(context, accountManager).convert(database, valuesArray)
                        // lastId becomes the id string of the array's last element; a page ending
                        // with id 480 makes the next request end in /480.
                        lastId = valuesArray.getJSONObject(valuesArray.length() - 1).getString("id")
                        values
                    }
                } else {
                    // A result of error is thrown inside the try, so the Throwable catch below
                    // logs and records it before it propagates.
                    throw ErrorCodeException(jsonRoot.getString("data"))
                }
            } else {
                response.close()
                val err = retrofit2.Response.error<Any?>(
                    response.code,
                    "fetchTableData error".toResponseBody("plain/text".toMediaTypeOrNull())
                )
                throw HttpException(err)
            }
        } catch (e: HttpException) {
            request.sendLog(container, "AllSyncTable.fetchTableData() HttpException")
            request.sendHttpRequestByCustomKeys(container, e)
            request.recordException(container, e)
            throw ErrorCodeException(e.code().toString())
        } catch (e: Throwable) {
            request.sendLog(container, "AllSyncTable.fetchTableData() Throwable")
            request.recordException(container, e)
            throw e
        }
    }
}
