/*
 * Downloads the reference diagram identified by pId and streams it into the file at
 * referenceFilePath. run first awaits the request on the injected dispatcher, which is
 * Dispatchers.IO by default, and then writes the file in the caller's context. A failed request
 * throws out of run. A failed write is only printed, and the file is deleted.
 */
package com.syravik.gs.photoruction_android.infra.download.reference_diagram

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.AccountManager.getVersionCode
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.request.DownloadReferenceDiagramRequestJson

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.Response

internal class ReferenceDiagramDownload(
  private val accountManager: AccountManager,
  private val apiClient: PhotoructionApiClient,
  private val pId: String,
  private val referenceFilePath: String,
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
  /**
   * The file is written on the calling coroutine's dispatcher, not on dispatcher, so the copy
   * blocks the caller's thread.
   */
  suspend fun run() {
    saveReferenceDiagram(
      response = getReferenceDiagram(),
      savePath = referenceFilePath
    )
  }

  private suspend fun getReferenceDiagram(): Response<ResponseBody> {
    return withContext(dispatcher) {
      val requestJson = DownloadReferenceDiagramRequestJson(
        userEmail = accountManager.userEmail,
        userPass = accountManager.userPassword,
        uuid = accountManager.uuid,
        projectId = accountManager.userProjectId.toString(),
        pId = pId,
        os = getVersionCode(),
        appVersion = "4.28.1"
      )
      apiClient.downloadReferenceDiagram(
        projectId = accountManager.userProjectId.toString(),
        pId = pId,
        body = requestJson
      )
    }
  }

  private fun saveReferenceDiagram(response: Response<ResponseBody>, savePath: String) {
    var inputStream: InputStream? = null
    var outputStream: OutputStream? = null

    // Retrofit returns a null body for a non-success status, which then takes the null-body path
    // below.
    val responseBody = response.body()
    val file = File(savePath)

    try {
      // The copy runs in 4096-byte chunks. For example, a 10000-byte body could arrive as 4096,
      // 4096 and 1808 bytes before read returns -1.
      val fileReader = ByteArray(4096)
      inputStream = responseBody?.byteStream()
      outputStream = FileOutputStream(file)
      while (true) {
        // A null body throws here after the file was already created empty. The error is
        // printed and the file removed, so the caller finds no file.
        val read = inputStream!!.read(fileReader)

        if (read == -1) {
          break
        }

        // Only the bytes read this time are written, because the last chunk may fill only part of
        // the buffer.
        outputStream.write(fileReader, 0, read)
      }

      outputStream.flush()
    } catch (e: Exception) {
      e.printStackTrace()
      // Removes the partial file so a broken download is not taken for a complete diagram.
      file.delete()
    } finally {
      // Both streams are closed on every path. The safe calls cover a failure that happens before
      // either stream was assigned.
      inputStream?.close()
      outputStream?.close()
    }
  }
}
