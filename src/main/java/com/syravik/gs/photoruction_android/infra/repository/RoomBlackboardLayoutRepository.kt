/*
 * Downloads blackboard layouts from the API page by page, converts them into Room entities, and
 * replaces the stored layouts for the current project user's template. It also reads those layouts
 * back from the database. Every suspend method moves its work onto the injected dispatcher, which
 * defaults to IO. syncAllFromJava instead launches syncAll on a scope of its own, and any failure
 * there goes to the exception handler. The find methods return whatever the last completed syncAll
 * stored.
 */
package com.syravik.gs.photoruction_android.infra.repository

import android.util.Log
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.DataConfig
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.request.BlackboardLayoutRequestJson
import com.syravik.gs.photoruction_android.data.db.room.dao.BlackboardLayoutDao
import com.syravik.gs.photoruction_android.data.db.room.entity.BlackboardLayout
import com.syravik.gs.photoruction_android.infra.firebase.FirebaseCrashlyticsUtils
import com.syravik.gs.photoruction_android.infra.repository.converter.BlackboardLayoutConverter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

private const val TAG = "BlackboardLayoutRepo"

class RoomBlackboardLayoutRepository constructor(
    private val config: DataConfig,
    private val apiClient: PhotoructionApiClient,
    private val dao: BlackboardLayoutDao,
    private val accountManager: AccountManager,
    private val projectUserRepository: ProjectUserRepository,
    private val firebaseCrashlyticsUtils: FirebaseCrashlyticsUtils,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Any throwable that escapes the coroutine launched by syncAllFromJava, including the
     * exceptions syncAll rethrows, is logged and recorded here instead of reaching the thread's
     * default handler.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            Log.e(TAG, throwable.message.toString(), throwable)
            firebaseCrashlyticsUtils.recordException(throwable)
        }
    /**
     * With SupervisorJob, one failed sync does not cancel the scope, so later syncAllFromJava
     * calls can still launch. Main.immediate only starts the coroutine, because syncAll switches
     * to the dispatcher itself.
     */
    private val blackboardLayoutRepositoryScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     *  java からの呼び出し用のメソッド, DifferentialSyncがkotlin化されたら削除する
     */
    @Deprecated("DifferentialSyncがkotlin化されたら削除する")
    fun syncAllFromJava(): Job {
        // The returned Job lets Java callers cancel the sync or wait for it.
        return blackboardLayoutRepositoryScope.launch(exceptionHandler) { syncAll() }
    }

    suspend fun syncAll() {
        withContext(dispatcher) {
            val list = mutableListOf<BlackboardLayout>()
            // The offset grows by QUANTITY_OF_PIECE on each page. For example, pageIndex 2
            // requests offset 40 with limit 20.
            var pageIndex = 0
            // The request is declared outside the try so the catch blocks can report the
            // parameters of the page that failed.
            var json: BlackboardLayoutRequestJson? = null
            while (true) {
                json = BlackboardLayoutRequestJson(
                    projectId = accountManager.userProjectId,
                    offset = QUANTITY_OF_PIECE * pageIndex,
                    limit = QUANTITY_OF_PIECE,
                    mailAddress = accountManager.userEmail,
                    userId = accountManager.userId.toString(),
                    userPass = accountManager.userPassword,
                    uuid = accountManager.uuid,
                    appVersion = config.appVersion,
                )
                try {
                    val response = apiClient.getBlackboardLayout(json)

                    if (!response.isSuccessful) {
                        // A non-2xx response becomes an HttpException so that it goes through the
                        // detailed reporting in the first catch block.
                        throw HttpException(response)
                    }

                    val result = response.body()
                    // Paging stops on the first "success" page with no data. A page that is not
                    // "success" or has no body ends the sync and leaves the stored layouts as they were.
                    if (result?.result == "success" && result.data.isNotEmpty()) {
                        list.addAll(BlackboardLayoutConverter.converter(result.data))
                    } else if (result?.result == "success") {
                        break
                    } else {
                        return@withContext
                    }
                    pageIndex++
                } catch (e: HttpException) {
                    // After the request context is recorded, the exception is rethrown. It leaves
                    // withContext before the delete and insert steps, so the database is not
                    // touched.
                    firebaseCrashlyticsUtils.sendLog("RoomBlackboardLayoutRepository.syncAll() HttpException") // カスタムログ記録
                    firebaseCrashlyticsUtils.sendCustomValue("code", e.code().toString()) // errorコード
                    firebaseCrashlyticsUtils.sendCustomValue(
                        "message",
                        e.message()
                    ) // errorメッセージ
                    firebaseCrashlyticsUtils.sendCustomValue(
                        "project_id",
                        json!!.projectId.toString()
                    )
                    firebaseCrashlyticsUtils.sendCustomValue("limit", json.limit.toString())
                    firebaseCrashlyticsUtils.sendCustomValue("offset", json.offset.toString())
                    firebaseCrashlyticsUtils.sendCustomValue("user_email", json.mailAddress)
                    firebaseCrashlyticsUtils.sendCustomValue("user_id", json.userId)
                    firebaseCrashlyticsUtils.sendCustomValue("uuid", json.uuid)
                    throw e
                } catch (e: java.lang.Exception) {
                    firebaseCrashlyticsUtils.sendLog("RoomBlackboardLayoutRepository.syncAll() Exception")
                    throw e
                }
            }

            // テンプレートIDに紐づく黒板レイアウトを削除
            val projectUser = projectUserRepository.findRLMProjectUser()
            // If there is no project user or no template id, nothing is deleted and the fetched
            // list is still inserted. If the first page is a success with empty data, the
            // template's layouts are deleted and an empty list is inserted, which leaves none.
            val bbTemplateId = projectUser?.blackboard_template_id
            if (bbTemplateId != null) {
                dao.deleteAllByTemplateId(bbTemplateId)
            }
            // 取得したレイアウトを保存
            dao.insertAll(list)
        }
    }

    /**
     * The row is looked up by id alone, with no filter on the project user's template.
     */
    suspend fun findOne(id: Int): BlackboardLayout? {
        return withContext(dispatcher) {
            dao.getOne(id)
        }
    }

    /**
     * Without a template id this returns an empty list. Otherwise it drops the rows whose layout
     * string is exactly "[]".
     */
    suspend fun findAll(): List<BlackboardLayout> {
        return withContext(dispatcher) {
            val projectUser = projectUserRepository.findRLMProjectUser()
            val bbTemplateId = projectUser?.blackboard_template_id
            if (bbTemplateId == null) {
                listOf()
            } else {
                dao.getAllByTemplateId(bbTemplateId)
                    .filterNot { it.layout == "[]" }
            }
        }
    }

    /**
     * Like findOne, this reads from the DAO without restricting the result to the current
     * template.
     */
    suspend fun findFirst(): BlackboardLayout? {
        return withContext(dispatcher) {
            dao.getFirst()
        }
    }

    /**
     * This is the page size, used both as the limit and as the offset step in syncAll.
     */
    companion object {
        // 黒板レイアウトを取得する際の1回あたりの取得数
        private const val QUANTITY_OF_PIECE = 20
    }
}
