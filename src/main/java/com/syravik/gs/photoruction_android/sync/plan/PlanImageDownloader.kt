/*
 * Downloads a plan's image or zip archive from the API and stores it in app-private storage, under
 * a folder per project, user and plan. run creates the folder, then either fetches only the zip,
 * or fetches the big image first and fetches the zip only when the image could not be decoded or
 * written. Each network call and file write runs on Dispatchers.IO. A failed write deletes any
 * partial file, and a response without a body writes nothing.
 */
package com.syravik.gs.photoruction_android.sync.plan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.request.PlanImageRequestJson
import com.syravik.gs.photoruction_android.data.api.request.PlanZipRequestJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import retrofit2.Response
import java.io.ByteArrayOutputStream
import java.io.File

class PlanImageDownloader(
    private val context: Context,
    private val accountManager: AccountManager,
    private val apiClient: PhotoructionApiClient,
    private val planId: String,
    private val planFileName: String,
    private val onlyZipDownload: Boolean = false,
) {
    suspend fun run() {
        // For userProjectId 12, userId 34 and planId "p1", this resolves to
        // filesDir/project-12-34/plan-p1/. mkdirs also creates any missing parent folders, and its
        // result is ignored when the folder already exists.
        val directory = File(context.filesDir, "project-${accountManager.userProjectId}-${accountManager.userId}/plan-${planId}/")
        directory.mkdirs()

        if (onlyZipDownload) {
            val response = downloadPlanZip()
            savePlanZip(directory, planFileName, response)
            return
        }

        // The boolean returned by savePlanImage is the only signal that decides whether the zip is
        // also fetched.
        val imageResponse = downloadPlanImage()
        val bigImageSaved = savePlanImage(directory, planFileName, imageResponse)

        // Fall back to the zip archive when the big image could not be stored
        if (!bigImageSaved) {
            val zipResponse = downloadPlanZip()
            savePlanZip(directory, planFileName, zipResponse)
        }
    }

    private suspend fun downloadPlanImage(): Response<ResponseBody> = withContext(Dispatchers.IO) {
        val request =
            PlanImageRequestJson(
                userEmail = accountManager.userEmail,
                userPassword = accountManager.userPassword,
                uuid = accountManager.uuid,
                projectId = accountManager.userProjectId.toString(),
                planId = planId,
                os = AccountManager.getVersionCode(),
                appVersion = "4.28.1",
            )

        // The project id and plan id go into the request body and are also passed as separate
        // arguments.
        apiClient.getPlanImage(request, accountManager.userProjectId.toString(), planId)
    }

    private suspend fun downloadPlanZip(): Response<ResponseBody> = withContext(Dispatchers.IO) {
        val request =
            PlanZipRequestJson(
                userEmail = accountManager.userEmail,
                userPassword = accountManager.userPassword,
                uuid = accountManager.uuid,
                projectId = accountManager.userProjectId.toString(),
                planId = planId,
                os = AccountManager.getVersionCode(),
                appVersion = "4.28.1",
            )

        apiClient.getPlanZip(request, accountManager.userProjectId.toString(), planId)
    }

    private suspend fun savePlanImage(
        directoryPath: File,
        fileName: String,
        response: Response<ResponseBody>,
    ): Boolean = withContext(Dispatchers.IO) {
        // For planFileName "floor1", the image is stored as big_floor1.png.
        val imageFile = File(directoryPath, "big_$fileName.png")
        // Retrofit returns a null body for unsuccessful responses, so an error status also yields
        // false and triggers the zip fallback.
        val responseBody = response.body() ?: return@withContext false
        try {
            responseBody.byteStream().use { inputStream ->
                val bitmap = BitmapFactory.decodeStream(inputStream) ?: return@withContext false
                // The bitmap is recreated at its own width and height, so its size does not
                // change.
                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, false)
                val output = ByteArrayOutputStream()
                // The PNG is encoded fully into memory before any bytes reach the file.
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
                imageFile.sink().buffer().use { sink -> sink.write(output.toByteArray()) }
                return@withContext true
            }
        } catch (_: Exception) {
            // Removes a partially written image so that no truncated image is left on disk, then
            // reports failure.
            if (imageFile.exists()) {
                imageFile.delete()
            }
            false
        }
    }

    private suspend fun savePlanZip(
        directoryPath: File,
        fileName: String,
        response: Response<ResponseBody>,
    ) = withContext(Dispatchers.IO) {
        // Unlike the image, no extension is appended: "floor1" is stored as all_floor1.
        val zipFile = File(directoryPath, "all_$fileName")
        // A missing body writes nothing, and run receives no indication that this happened.
        val responseBody = response.body() ?: return@withContext
        try {
            responseBody.source().use { source ->
                val bytes = source.readByteArray()
                zipFile.sink().buffer().use { sink -> sink.write(bytes) }
            }
        } catch (_: Exception) {
            if (zipFile.exists()) {
                zipFile.delete()
            }
        }
    }
}
