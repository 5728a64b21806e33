/*
 * Downloads one photo for the signed-in account and stores it as a JPEG file, reporting the
 * outcome through callbacks instead of a return value. run builds the request from
 * AccountManager's credentials, calls getPhoto, decodes the body to a bitmap and picks the target
 * directory from the cache setting. savePhotoBitmap then re-encodes the bitmap and writes it.
 * Apart from coroutine cancellation, failures reach onError rather than being thrown.
 */
package com.syravik.gs.photoruction_android.infra.download

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.AccountManager.getVersionCode
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.request.PhotoRequestJson
import com.syravik.gs.photoruction_android.extension.photoFileName

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

object PhotoDownloader {

  suspend fun run(
    accountManager: AccountManager,
    apiClient: PhotoructionApiClient,
    photoId: String,
    isBlackBord: DownloadPhotoType,
    savePath: String,
    onDownloadSuccess: (File) -> Unit,
    onDownloadError: (Throwable) -> Unit
  ) {
    val type = isBlackBord
    val filePath = savePath
    val onSuccess = onDownloadSuccess
    val onError = onDownloadError
    // The type code goes into the JSON body and also, with the project id, into getPhoto's own
    // parameters.
    val photoRequestJson = PhotoRequestJson(
      userEmail = accountManager.userEmail,
      userPass = accountManager.userPassword,
      uuid = accountManager.uuid,
      projectId = accountManager.userProjectId.toString(),
      type = type.type,
      os = getVersionCode(),
      appVersion = "4.28.1"
    )
    try {
      val response = apiClient.getPhoto(
        body = photoRequestJson,
        projectId = accountManager.userProjectId.toString(),
        photoId = photoId,
        type = type.type
      )
      // A null body is reported through onError.
      val body = response.body() ?: throw IOException("Response body is null: ${response.code()}")
      // use closes the response body once decoding finishes, even if decoding throws.
      val bitmap = body.use { BitmapFactory.decodeStream(it.byteStream()) }

      // ダウンロードしたbitmapの保存
      if (accountManager.isSettingCache) {
        savePhotoBitmap(bitmap, photoId, type, accountManager, filePath, onSuccess, onError)
      } else {
        // With caching off the photo goes to the temporary directory instead of savePath, so the
        // caller still gets its file but it is not kept among the cached photos.
        savePhotoBitmap(bitmap, photoId, type, accountManager, System.getProperty("java.io.tmpdir")!!, onSuccess, onError)
      }
    } catch (e: CancellationException) {
      // CancellationException is itself an Exception, so it is rethrown before the general catch;
      // otherwise a cancelled coroutine would be reported as a download error.
      throw e
    } catch (e: Exception) {
      // Network, decoding and file errors from the steps above all end here, so run does not throw
      // them.
      onError(e)
    }
  }

  /**
   * Re-encodes the bitmap and writes it under filePath. IOExceptions are reported here, and other
   * exceptions rise to the catch in run.
   */
  private fun savePhotoBitmap(
    bitmap: Bitmap,
    photoId: String,
    type: DownloadPhotoType,
    manager: AccountManager,
    filePath: String,
    onSuccess: (File) -> Unit,
    onError: (Throwable) -> Unit
  ) {
    val byteArrayOutputStream = ByteArrayOutputStream()
    // Quality 100 is the least lossy JPEG setting. The whole encoded image is held in memory
    // before it is written.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
    val byteArray = byteArrayOutputStream.toByteArray()
    // The file name comes from the account's photoFileName for this id and type. If the filePath
    // directory does not exist, opening the stream throws an IOException, which goes to onError.
    val file = File(filePath, manager.photoFileName(photoId, type))

    try {
      // An existing file with the same name is overwritten.
      FileOutputStream(file).use { fileOutputStream ->
        fileOutputStream.write(byteArray)
      }
      onSuccess(file)
    } catch (e: IOException) {
      onError(e)
    }
  }
}
