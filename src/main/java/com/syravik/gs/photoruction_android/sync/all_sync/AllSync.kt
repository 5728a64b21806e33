/*
 * Runs a full download of one project's data on the calling thread. It asks the server for the
 * current operation id, then clears and refills every Realm table inside one transaction and every
 * Room table after that. Next it records the operation id and user settings in the default Realm,
 * and deletes this user's cached photo, ref and plan files. Progress goes to onProgress as a whole
 * number and reaches 100 only after every step succeeds; the first throwable from any step stops
 * the run and goes to onError, so later steps are skipped.
 */
package com.syravik.gs.photoruction_android.sync.all_sync

import android.content.Context
import com.syravik.gs.photoruction_android.AppConfig
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.Database
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.extension.recordException
import com.syravik.gs.photoruction_android.extension.sendCustomValue
import com.syravik.gs.photoruction_android.extension.sendHttpRequestByCustomKeys
import com.syravik.gs.photoruction_android.extension.sendLog
import com.syravik.gs.photoruction_android.extension.sendRequestEvent
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils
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
import java.io.File

/**
 * Implements Runnable but starts no thread itself; run() blocks on network and database work
 * wherever the caller invokes it.
 */
class AllSync(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val accountManager: AccountManager,
    private val projectId: String,
    private val onProgress: ((Int) -> Unit)? = null,
    private val onError: ((Throwable) -> Unit)? = null,
) : Runnable {

    private val container = (context.applicationContext as PhotoructionApplication).container
    /**
     * Percentage reached by the Realm phase; the Room phase adds its own share on top of this
     * value instead of overwriting it.
     */
    private var progressValue = 0.0

    override fun run() {
        try {
            // The operation id is fetched before any table is touched, so a failure here leaves
            // local data as it was.
            val (tableName, operationId) = fetchCurrentOperationId()
            syncAll()
            // Reached only when every table synced; an exception in syncAll skips both the
            // finished mark and the file cleanup.
            markSyncAllFinished(tableName, operationId)
            deleteUnnecessaryOldImages()
            onProgress?.invoke(100)
        } catch (t: Throwable) {
            onError?.invoke(t)
        }
    }

    private fun fetchCurrentOperationId(): Pair<String, String> {
        val MEDIA_TYPE = "text/plain; charset=utf-8".toMediaTypeOrNull()
        val boundary = System.currentTimeMillis().toString()
        val requestBody: RequestBody = MultipartBody.Builder(boundary)
            .setType(MultipartBody.FORM)
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"user_email\""), accountManager.userEmail.toRequestBody(MEDIA_TYPE))
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"user_pass\""), accountManager.userPassword.toRequestBody(MEDIA_TYPE))
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"uuid\""), accountManager.uuid.toRequestBody(MEDIA_TYPE))
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"project_id\""), projectId.toRequestBody(MEDIA_TYPE))
            .build()

        val request = Request.Builder()
            .url(AppConfig(context).apiHost + "api/ios/get_currentOperationId/${projectId}")
            .post(requestBody)
            .build()

        request.sendRequestEvent(container)

        try {
            val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
            if (response.isSuccessful) {
                val body = response.body?.string() ?: throw RuntimeException("body is empty")
                val jsonRoot = JSONObject(body)
                return if (jsonRoot.getString("result") == "error") {
                    throw ErrorCodeException(jsonRoot.getString("data"))
                } else {
                    // The data field holds JSON encoded as a string, so it is read as a string and
                    // parsed a second time; its table and id become the returned pair.
                    val dataJson = JSONObject(jsonRoot.getString("data"))
                    Pair(dataJson.getString("table"), dataJson.getString("id"))
                }
            } else {
                // A non-2xx status is turned into a retrofit HttpException so the catch below logs
                // it; for a 503 the caller receives ErrorCodeException("503").
                response.close()
                val err = retrofit2.Response.error<Any?>(
                    response.code,
                    "fetchCurrentOperationId error".toResponseBody("plain/text".toMediaTypeOrNull())
                )
                throw HttpException(err)
            }
        } catch (e: HttpException) {
            request.sendHttpRequestByCustomKeys(container, e)
            request.sendLog(container, "fetchCurrentOperationId() HttpException")
            throw ErrorCodeException(e.code().toString())
        } catch (e: InterruptedException) {
            request.sendCustomValue(container, "error", "fetchCurrentOperationId() InterruptedException")
            request.sendLog(container, "fetchCurrentOperationId() InterruptedException")
            request.recordException(container, e)
            throw e
        }
    }

    private fun syncAll() {
        syncAllRealm()
        syncAllRoom()
    }

    private fun syncAllRealm() {
        val realm = RealmConfigurationUtils(context, projectId, accountManager.userId.toString()).getInstance()
        val allSyncTable = AllSyncTable(context, okHttpClient, accountManager, Database.RealmDatabase(realm), projectId)
        try {
            // All Realm tables share one transaction, so the network calls run inside it; if any
            // table throws, Realm cancels the transaction and the deletes and inserts of earlier
            // tables are discarded.
            realm.executeTransaction {
                // Each finished table adds 100 / Table.all.size percent; with 10 entries in
                // Table.all, the third Realm table stores and reports 30.
                Table.RealmTable.all.forEachIndexed { index, t ->
                    allSyncTable.execute(t)
                    // ここで visual progress があれば反映
                    progressValue = 100 * ((index + 1) / Table.all.size.toDouble())
                    onProgress?.invoke(progressValue.toInt())
                }
            }
        } finally {
            // Closed in finally so the instance is released whether the sync succeeded or threw.
            if (!realm.isClosed) realm.close()
        }
    }

    private fun syncAllRoom() {
        val db = PhotoWaterDatabase.getInstance(context, projectId)
        val allSyncTable = AllSyncTable(context, okHttpClient, accountManager, Database.RoomDatabase(db), projectId)
        try {
            Table.RoomTable.all.forEachIndexed { index, t ->
                allSyncTable.execute(t)
                // Starts from the value the Realm phase left: if that ended at 60 with 10 entries
                // in Table.all, the first Room table reports 70. progressValue itself is not
                // updated here.
                val p = progressValue + (100 * ((index + 1) / Table.all.size.toDouble()))
                onProgress?.invoke(p.toInt())
            }
        } finally {
            // Room has no surrounding transaction, so tables finished before a failure keep their
            // new data.
            if (db.isOpen) db.close()
        }
    }

    private fun markSyncAllFinished(tableId: String, operationId: String) {
        val defaultUtils = RealmDefaultUtils(context)
        val syncProject = defaultUtils.createRLMSyncProject(projectId, accountManager.userId.toString(), tableId, operationId)
        val settings = defaultUtils.createRLMUserSettings(projectId, accountManager.userId.toString())
        // projectId must be numeric; toInt throws NumberFormatException otherwise, which run()
        // hands to onError before anything is written.
        accountManager.putProjectId(projectId.toInt())
        // copyToRealmOrUpdate upserts both records by primary key, so repeated runs replace the
        // earlier records instead of adding more.
        defaultUtils.getDefaultInstance().executeTransaction { r ->
            r.copyToRealmOrUpdate(syncProject)
            r.copyToRealmOrUpdate(settings)
        }
        defaultUtils.closeRealm()
    }

    /**
     * Removes files directly in filesDir whose names start with photo-, ref- or plan- followed by
     * the user's project id, user id and a dash; e.g. project 12 and user 7 match photo-12-7-a.jpg
     * but not photo-12-70-a.jpg.
     */
    private fun deleteUnnecessaryOldImages() {
        val dir = File(context.filesDir.path)
        if (!dir.exists() || !dir.isDirectory) return
        val list: Array<File> = dir.listFiles()
        for (file in list) {
            val fname = file.name
            if (fname.startsWith("photo-${accountManager.getUserProjectId()}-${accountManager.getUserId()}-")) {
                file.delete()
            }
            if (fname.startsWith("ref-${accountManager.getUserProjectId()}-${accountManager.getUserId()}-")) {
                file.delete()
            }
            if (fname.startsWith("plan-${accountManager.getUserProjectId()}-${accountManager.getUserId()}-")) {
                file.delete()
            }
        }
    }
}
