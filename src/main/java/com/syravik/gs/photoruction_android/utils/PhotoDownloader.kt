package com.syravik.gs.photoruction_android.utils

import android.graphics.BitmapFactory
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.request.PhotoRequestJson
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.cancellation.CancellationException

/**
 * Downloads one photo (api/ios/get_photo) and saves it under filePath with the FileNameGenerator
 * name of its type. onSuccess gets the photo id and the saved file; onError gets the photo id when
 * nothing could be saved, or "body is null" when the server sent no image (e.g. a photo without a
 * blackboard version).
 */
object PhotoDownloader {

    const val BODY_IS_NULL = "body is null"

    suspend fun run(
        accountManager: AccountManager,
        apiClient: PhotoructionApiClient,
        photoId: String,
        type: DownloadPhotoType,
        filePath: String,
        onSuccess: (String, File) -> Unit,
        onError: (String) -> Unit
    ) {
        val projectId = accountManager.userProjectId.toString()
        val userId = accountManager.userId.toString()
        try {
            val response = apiClient.getPhoto(
                PhotoRequestJson(
                    userEmail = accountManager.userEmail,
                    userPass = accountManager.userPassword,
                    uuid = accountManager.uuid,
                    projectId = projectId,
                    type = type.type,
                    os = AccountManager.getVersionCode(),
                    appVersion = "4.28.1"
                ),
                projectId,
                photoId,
                type.type
            )
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                onError(BODY_IS_NULL)
                return
            }
            val bytes = body.bytes()
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            if (bitmap == null) {
                onError(BODY_IS_NULL)
                return
            }
            val file = File(filePath, FileNameGenerator(projectId, userId, photoId, type.suffix))
            FileOutputStream(file).use { it.write(bytes) }
            onSuccess(photoId, file)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(photoId)
        }
    }
}
