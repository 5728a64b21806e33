/*
 * Keeps the photo info labels in the local database in step with the API and reads or updates
 * single labels there. storeAll builds a request from the signed-in account's values and the app
 * version, sends an analytics event, fetches the labels, converts them and inserts them through
 * the DAO. Any failure is logged to Crashlytics and rethrown. updateOne and
 * findCurrentOpenProjectLabel both go through findOne, so lookups share one path.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.DataConfig
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.error.PhotoructionApiException
import com.syravik.gs.photoruction_android.data.api.request.PhotoInfoLabelRequestJson
import com.syravik.gs.photoruction_android.data.db.room.dao.PhotoInfoLabelDao
import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoLabel
import com.syravik.gs.photoruction_android.infra.firebase.FirebaseAnalyticsUtils
import com.syravik.gs.photoruction_android.infra.firebase.FirebaseCrashlyticsUtils
import com.syravik.gs.photoruction_android.infra.repository.converter.PhotoInfoLabelConverter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

/**
 * プロジェクトユーザの情報ラベルを扱うリポジトリです。
 *
 * @property config 構成プロパティ
 * @property dao DB アクセスオブジェクト
 * @property projectUserRepository プロジェクトユーザリポジトリ
 * @property apiClient API クライアント
 * @property accountManager アカウント情報
 * @property firebaseAnalyticsUtils Analytics Util
 * @property firebaseCrashlyticsUtils Crashlytics Util
 * @property dispatcher CoroutineDispatcher
 */
class RoomPhotoInfoLabelRepository(
    private val config: DataConfig,
    private val dao: PhotoInfoLabelDao,
    private val projectUserRepository: ProjectUserRepository,
    private val apiClient: PhotoructionApiClient,
    private val accountManager: AccountManager,
    private val firebaseAnalyticsUtils: FirebaseAnalyticsUtils,
    private val firebaseCrashlyticsUtils: FirebaseCrashlyticsUtils,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * 情報ラベル を全件取得し、ローカル DB に保存します。
     *
     */
    suspend fun storeAll(): Unit = withContext(dispatcher) {
        // The first five arguments are positional and are read back below as projectId,
        // mailAddress, userId and uuid. The numeric ids are turned into strings with toString.
        val param = PhotoInfoLabelRequestJson(
            accountManager.userProjectId.toString(),
            accountManager.userEmail,
            accountManager.userId.toString(),
            accountManager.userPassword,
            accountManager.uuid,
            appVersion = config.appVersion
        )
        try {
            // The analytics event is sent before the request is made, so it is recorded even when
            // the fetch then fails.
            firebaseAnalyticsUtils.sendEvent(
                "photo_info_label",
                arrayOf(
                    "userProjectId" to param.projectId,
                    "userEmail" to param.mailAddress ,
                    "userId" to param.userId
                )
            )

            val response = apiClient.getPhotoInfoLabel(param)
            // A response outside the success range is not read. It is rethrown as HttpException so
            // the first catch can log its status code.
            if (response.isSuccessful) {
                val model = response.body()
                // A successful response with no body counts as a failure. That generic Exception
                // is handled by the last catch, and nothing is inserted.
                if (model != null) {
                    val photoInfoLabels = PhotoInfoLabelConverter.converter(model.labels)
                    dao.insertAll(photoInfoLabels)
                } else {
                    throw Exception("response body is null")
                }
            } else {
                throw HttpException(response)
            }
        } catch(e: HttpException) {
            // This branch attaches the status code, message and account identifiers as custom
            // values but does not call recordException.
            firebaseCrashlyticsUtils.sendLog("RoomPhotoInfoLabelRepository.storeAll() HttpException")
            firebaseCrashlyticsUtils.sendCustomValue("code", "${e.code()}")
            firebaseCrashlyticsUtils.sendCustomValue("message", "${e.message()}")
            firebaseCrashlyticsUtils.sendCustomValue("project_id", param.projectId)
            firebaseCrashlyticsUtils.sendCustomValue("user_email", param.mailAddress)
            firebaseCrashlyticsUtils.sendCustomValue("user_id", param.userId)
            firebaseCrashlyticsUtils.sendCustomValue("uuid", param.uuid)
            throw e
        } catch(e: PhotoructionApiException) {
            firebaseCrashlyticsUtils.sendLog("RoomPhotoInfoLabelRepository.storeAll() PhotoructionApiException")
            // When errorJson or one of its fields is null, an empty string is sent instead.
            firebaseCrashlyticsUtils.sendCustomValue("result", e.errorJson?.result ?: "")
            firebaseCrashlyticsUtils.sendCustomValue("data", e.errorJson?.data ?: "")
            firebaseCrashlyticsUtils.recordException(e)
            throw e
        } catch(e: Exception) {
            firebaseCrashlyticsUtils.sendLog("RoomPhotoInfoLabelRepository.storeAll() Exception")
            firebaseCrashlyticsUtils.recordException(e)
            // Every catch rethrows, so callers always see the failure after it has been logged.
            throw e
        }
    }

    /**
     * 情報ラベル を更新します。
     *
     * @param item 情報ラベル
     * @return 更新に成功した場合は true を返します。
     */
    suspend fun updateOne(item: PhotoInfoLabel): Boolean = withContext(dispatcher) {
        // The update runs only for an id that already exists. An unknown id returns false and
        // touches nothing.
        val label = findOne(item.id)
        if (label == null) {
            return@withContext false
        }

        dao.updateOne(item)
        return@withContext true
    }

    /**
     * Id に対応する情報ラベルを取得します。
     *
     * @param id 情報ラベル ID
     */
    suspend fun findOne(id: Int): PhotoInfoLabel? = withContext(dispatcher) {
        dao.findOne(id)
    }

    /**
     * 現在開いているプロジェクト に紐づく 情報ラベル を取得します。
     *
     */
    suspend fun findCurrentOpenProjectLabel(): PhotoInfoLabel? {
        // If there is no project user, or the user has no photoInfoLabelId, the method returns
        // null before any label lookup is made.
        val user = projectUserRepository.findRLMProjectUser()?: return null
        return findOne(user.photoInfoLabelId?: return null)
    }
}
