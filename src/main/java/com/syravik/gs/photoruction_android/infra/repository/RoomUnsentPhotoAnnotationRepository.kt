/*
 * Queues photo annotations in Room while a photo has only a temporary id, and sends them to the
 * server once a real id is known. uploadAll posts the rows stored under the temporary id, deletes
 * them on success and re-keys them to the new id on failure. uploadFailureAll later resends the
 * rows the DAO returns from findNotTmpId, with one request per photo id. The FromJava wrappers
 * launch these calls on a scope owned by the repository whose handler only logs errors, and all
 * DAO and network work runs on the injected dispatcher.
 */
package com.syravik.gs.photoruction_android.infra.repository

import android.util.Log
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.DataConfig
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.request.AnnotationValueRequestJson
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentPhotoAnnotationDao
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentPhotoAnnotation
import com.syravik.gs.photoruction_android.infra.repository.converter.UnsentAnnotationConverter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "RoomUnsentPhotoAnnotationRepository"

class RoomUnsentPhotoAnnotationRepository(
    private val config: DataConfig,
    private val dao: UnsentPhotoAnnotationDao,
    private val apiClient: PhotoructionApiClient,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun storeAll(annotations: List<UnsentPhotoAnnotation>) {
        withContext(dispatcher) {
            dao.insertAll(annotations)
        }
    }

    @Deprecated(message = "UnsentTableAPIがkotlin化されたら削除する")
    fun uploadAllFromJava(tmpId: String, newId: String): Job {
        return unsentPhotoAnnotationRepositoryScope.launch(exceptionHandler) {
            uploadAll(tmpId, newId)
        }
    }

    @Deprecated(message = "UnsentTableAPIがkotlin化されたら削除する")
    fun uploadFailureAllFromJava(): Job {
        return unsentPhotoAnnotationRepositoryScope.launch(exceptionHandler) {
            uploadFailureAll()
        }
    }

    /**
     * Rewrites photoId from tmpId to newId on every row found and keeps the rest of each row as
     * copied; only uploadAll calls it, after a failed upload.
     */
    private suspend fun updatePhotoId(tmpId: String, newId: String) {
        withContext(dispatcher) {
            val findResults = dao.findByPhotoId(tmpId)
            val updateResults = findResults.map {
                it.copy(photoId = newId)
            }
            dao.updateAll(updateResults)
        }
    }

    suspend fun uploadAll(tmpId: String, newId: String) {
        withContext(dispatcher) {
            // A null result from the DAO ends the upload with nothing sent.
            val unsentAnnotations = dao.findByPhotoId(tmpId) ?: return@withContext
            val convertAnnotations = UnsentAnnotationConverter.convert(unsentAnnotations)

            //保存済みデータが0件の場合、POSTは行わず処理を終了する
            if (convertAnnotations.isEmpty()) return@withContext

            val email = accountManager.userEmail
            val password = accountManager.userPassword
            val deviceId = accountManager.uuid
            val projectId = accountManager.userProjectId
            // The API takes a numeric photo id: "123" becomes 123, while text that is not a whole
            // number is sent as 0.
            val photoIdInt = newId.toIntOrNull() ?: 0

            val request = AnnotationValueRequestJson(
                mailAddress = email,
                password = password,
                uuid = deviceId,
                appVersion = config.appVersion,
                projectId = projectId,
                photoId = photoIdInt,
                annotations = convertAnnotations,
            )
            val result = apiClient.sendAnnotationValue(request)
            // On success the queued rows are dropped; otherwise they stay in the table under newId
            // instead of tmpId.
            if (result.isSuccess()) {
                dao.deleteByPhotoId(tmpId)
            } else {
                updatePhotoId(tmpId, newId)
            }
        }
    }

    suspend fun uploadFailureAll() {
        withContext(dispatcher) {
            val failureUnsentAnnotations = dao.findNotTmpId() ?: return@withContext

            // UNSENT_TABLE データをphotoIdでグループ化しLoop
            val distinctAnnotations = failureUnsentAnnotations.distinctBy { it.photoId }
            for (unsentAnnotation in distinctAnnotations) {
                // Each pass filters the full list again, so all rows of that photo go into a
                // single request.
                val results = failureUnsentAnnotations.filter {
                    it.photoId == unsentAnnotation.photoId
                }
                val convertAnnotations = UnsentAnnotationConverter.convert(results)

                val email = accountManager.userEmail
                val password = accountManager.userPassword
                val deviceId = accountManager.uuid
                val projectId = accountManager.userProjectId
                val photoIdInt = unsentAnnotation.photoId.toIntOrNull() ?: 0

                val request = AnnotationValueRequestJson(
                    mailAddress = email,
                    password = password,
                    uuid = deviceId,
                    appVersion = config.appVersion,
                    projectId = projectId,
                    photoId = photoIdInt,
                    annotations = convertAnnotations,
                )
                val result = apiClient.sendAnnotationValue(request)
                // A failed request leaves that photo's rows in place for the next call, and the
                // loop moves on to the next photo.
                if (result.isSuccess()) {
                    dao.deleteByPhotoId(unsentAnnotation.photoId)
                }
            }
        }
    }

    /**
     * Installed on each launch from the FromJava methods, so an exception thrown inside uploadAll
     * or uploadFailureAll is written to the log instead of reaching the thread's default handler.
     */
    private val exceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e(
                "RoomUnsentPhotoAnnotationRepository",
                exception.message.toString(),
                exception
            )
        }
    }
    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Main.immediate only starts
     * the coroutine, because uploadAll and uploadFailureAll switch to the dispatcher themselves.
     */
    private val unsentPhotoAnnotationRepositoryScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
}
