/*
 * Sends locally stored unsent water records to the server and reconciles the local database with
 * the response. Subclasses supply the API call, persistence and cleanup; `run` drives the sequence
 * of convert, call, convert back, store, then clean up. When `isAddIronPipe` is set, the whole
 * list goes out in one request; otherwise each record is sent separately. Structured error
 * payloads are reported through `ErrorHandlingUtils` unless `onError` claims them, and exceptions
 * without such a payload propagate out of `run`.
 */
package com.syravik.gs.photoruction_android.unsent.support

import android.content.Context
import com.syravik.gs.photoruction_android.ErrorHandlingUtils
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.error.PhotoructionApiException
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.infra.api.PhotoructionAddWaterApiException
import com.syravik.gs.photoruction_android.infra.api.PhotoructionWaterApiException
import com.squareup.moshi.JsonDataException
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Generic over the unsent record type, the stored result, and the request and response JSON types,
 * all bridged by `waterConverter`.
 */
abstract class WaterSingleOperation<UNSENT, Result, REQJSON, RESJSON>(

    val context: Context,
    val projectId: String,
    val targetUnsent: List<UNSENT>,
    val waterConverter: WaterConverter<UNSENT, Result, REQJSON, RESJSON>,
    val isAddIronPipe: Boolean = false
) : WaterOperation<UNSENT> {

    /**
     * Supplies the user id that is attached to every error report.
     */
    val accountManager = AccountManager(context)

    override suspend fun run() {
        // A fresh single-thread dispatcher is created per run; `use` closes it when the block
        // ends, including when an exception escapes.
        val singleThread =
            Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        singleThread.use {
        withContext(singleThread) {
            val database = PhotoWaterDatabase.getInstance(context)
            // Batch mode sends one request for the whole list and calls the list-based converter,
            // cleanup and error hooks.
            if (isAddIronPipe) {
                try {
                    // An empty list returns before any conversion or network call.
                    if (targetUnsent.isNullOrEmpty()) {
                        return@withContext
                    }
                    val requestJson =
                        waterConverter.convertListToJson(
                            database,
                            targetUnsent
                        )
                    // A null response ends the run with nothing stored or cleaned up.
                    val responseJson: RESJSON = callApi(requestJson) ?: return@withContext

                    val sentUnsent = waterConverter.convertToLocal(database, responseJson)
                    val sent = store(database, sentUnsent)
                    // Cleanup runs only after `store` returns, so it receives the persisted
                    // result.
                    cleanUpList(database, targetUnsent, responseJson, sent)
                } catch (ppe: PhotoructionAddWaterApiException) {
                    // The hook runs before the payload checks, so it is invoked even when the
                    // exception is then rethrown; its return value only decides whether the
                    // message is reported.
                    val isHandled = onError(database, targetUnsent, ppe)
                    // Any missing level of the error payload rethrows, aborting the run.
                    if (ppe.errorJsonWater == null) {
                        throw ppe
                    }
                    if (ppe.errorJsonWater!!.data == null) {
                        throw ppe
                    }
                    if (ppe.errorJsonWater!!.data!!.waterIronPipeError == null) {
                        throw ppe
                    }

                    // Only the first entry's messages are reported; an empty list reports nothing,
                    // but the run still ends normally.
                    if (ppe.errorJsonWater!!.data!!.waterIronPipeError!!.isNotEmpty()) {
                        val mess =
                            ppe.errorJsonWater!!.data!!.waterIronPipeError!!.get(0)!!.messages
                        if (!isHandled) {
                            ErrorHandlingUtils.handleError(
                                context,
                                mess,
                                projectId = projectId,
                                account_id = accountManager.userId.toString()
                            )
                        }
                    }
                    return@withContext
                } catch (pe: PhotoructionApiException) {
                    if (pe.errorJson == null) {
                        throw pe
                    }
                    if (pe.errorJson!!.data == null) {
                        throw pe
                    }
                    ErrorHandlingUtils.handleError(
                        context,
                        pe.errorJson!!.data,
                        projectId = projectId,
                        account_id = accountManager.userId.toString()
                    )
                    return@withContext
                } catch (je: JsonDataException) {
                    // Malformed JSON is printed and swallowed, so the run finishes without storing
                    // anything.
                    je.printStackTrace()
                }
                return@withContext
            } else {
                // Per-record mode: a handled failure or null response for one record moves on to
                // the next, but a rethrown exception stops the remaining records.
                for (v in targetUnsent) {
                    try {

                        val requestJson =
                            waterConverter.convertToJson(database, v)
                        // A null response skips this record only.
                        val responseJson: RESJSON = callApi(requestJson) ?: continue

                        val sentUnsent =
                            waterConverter.convertToLocal(database, v, responseJson)
                        val sent = store(database, sentUnsent)
                        cleanUp(database, v, responseJson, sent)
                    } catch (ppe: PhotoructionWaterApiException) {
                        // Same pattern as batch mode: the hook runs first, and `true` suppresses
                        // the report but not the rethrow checks.
                        val isHandled = onError(database, v, ppe)
                        if (ppe.errorJsonWater == null) {
                            throw ppe
                        }
                        if (ppe.errorJsonWater!!.data == null) {
                            throw ppe
                        }
                        if (ppe.errorJsonWater!!.data!!.messages == null) {
                            throw ppe
                        }
                        if (!isHandled) {
                            ErrorHandlingUtils.handleError(
                                context,
                                ppe.errorJsonWater!!.data!!.messages,
                                projectId = projectId,
                                account_id = accountManager.userId.toString()
                            )
                        }
                        continue
                    } catch (pe: PhotoructionApiException) {
                        if (pe.errorJson == null) {
                            throw pe
                        }
                        if (pe.errorJson!!.data == null) {
                            throw pe
                        }
                        ErrorHandlingUtils.handleError(
                            context,
                            pe.errorJson!!.data,
                            projectId = projectId,
                            account_id = accountManager.userId.toString()
                        )
                        continue
                    } catch (je: JsonDataException) {
                        je.printStackTrace()
                    }
                }
            }
        }
        }
    }

    /**
     * Its return value is what `cleanUp` or `cleanUpList` receives as `sent`.
     */
    abstract suspend fun store(
        database: PhotoWaterDatabase,
        sent: Result
    ): Result

    /**
     * Called once per record, after that record's result has been stored.
     */
    abstract suspend fun cleanUp(
        database: PhotoWaterDatabase,
        unsent: UNSENT,
        json: RESJSON?,
        sent: Result
    )

    /**
     * Batch counterpart of `cleanUp`, called once with the whole target list.
     */
    abstract suspend fun cleanUpList(
        database: PhotoWaterDatabase,
        listUnsent: List<UNSENT>,
        json: RESJSON?,
        sent: Result
    )

    /**
     * Returning null tells `run` to skip storing and cleanup for this request.
     */
    abstract suspend fun callApi(
        request: REQJSON
    ): RESJSON?

    abstract suspend fun onError(
        database: PhotoWaterDatabase,
        unsent: UNSENT,
        error: PhotoructionWaterApiException
    ): Boolean

    /**
     * Batch error hook; returning true stops `run` from reporting the first entry's messages
     * itself.
     */
    abstract suspend fun onError(
        database: PhotoWaterDatabase,
        unsent: List<UNSENT>,
        error: PhotoructionAddWaterApiException
    ): Boolean
}
