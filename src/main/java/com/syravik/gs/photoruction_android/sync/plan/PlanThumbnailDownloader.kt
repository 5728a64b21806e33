/*
 * Fetches one plan's thumbnail over the API, shrinks it to a quarter of its width and height, and
 * stores it as a PNG at savePath. run() awaits the network request on the IO dispatcher, then
 * hands the Response to the saveThumbnailImage extension. That extension reports the result on the
 * Main dispatcher, passing the plan id to onError, or the id and file to onSuccess.
 */
package com.syravik.gs.photoruction_android.sync.plan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.request.PlanThumbnailRequestJson
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import retrofit2.Response

class PlanThumbnailDownloader(
    private val accountManager: AccountManager,
    private val apiClient: PhotoructionApiClient,
    private val planId: String,
    private val savePath: File,
    private val onSuccess: ((Pair<String, File>) -> Unit)? = null,
    private val onError: ((String) -> Unit)? = null,
) {

    suspend fun run(): Unit {
        // Only the saving step catches exceptions, so a failure thrown by getPlanThumbnail
        // propagates out of run() and neither callback fires.
        downloadThumbnailImage().saveThumbnailImage(savePath)
    }

    private suspend fun downloadThumbnailImage(): Response<ResponseBody> {
        return withContext(Dispatchers.IO) {
            apiClient.getPlanThumbnail(
                PlanThumbnailRequestJson(
                    accountManager.userEmail,
                    accountManager.userPassword,
                    accountManager.uuid,
                    accountManager.userProjectId.toString(),
                    planId,
                    AccountManager.getVersionCode(),
                    "4.28.1",
                ),
                accountManager.userProjectId.toString(),
                planId,
            )
        }
    }

    private suspend fun Response<ResponseBody>.saveThumbnailImage(savePath: File) {
        withContext(Dispatchers.IO) {
            val body = body()
            // Retrofit gives a null body for non-2xx responses, so HTTP errors also end here
            // without creating the directory or file.
            if (body == null) {
                withContext(Dispatchers.Main) {
                    onError?.invoke(planId)
                }
                return@withContext
            }

            // Stripping the file name leaves the parent path, e.g. /plans/p1/thumb_p1.png becomes
            // /plans/p1/.
            try {
                // Create the directory that will hold the thumbnail file
                File(
                    savePath.path
                        .replace("thumb_.*\\.png".toRegex(), "")
                ).mkdirs()

                body.byteStream().use { inputStream ->
                    val source = BitmapFactory.decodeStream(inputStream)
                    if (source == null) {
                        withContext(Dispatchers.Main) {
                            onError?.invoke(planId)
                        }
                        // The Main-dispatcher block has closed, so this label exits the outer IO
                        // block and skips onSuccess.
                        return@withContext
                    }

                    // Integer division rounds down, e.g. 1000x750 becomes 250x187. A side under 4
                    // pixels gives 0, which createScaledBitmap rejects with an exception that the
                    // catch below handles.
                    val thumb = Bitmap.createScaledBitmap(
                        source,
                        source.width.div(4),
                        source.height.div(4),
                        false,
                    )
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // PNG is lossless, so Android ignores the quality value here.
                    thumb.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                    val imageData = byteArrayOutputStream.toByteArray()
                    // The image is fully encoded in memory before savePath is opened, so a failed
                    // encode writes nothing.
                    savePath.sink().buffer().use { sink ->
                        sink.write(imageData)
                    }
                }

                withContext(Dispatchers.Main) {
                    onSuccess?.invoke(Pair(planId, savePath))
                }
            } catch (e: Exception) {
                // Any exception removes a partly written file, and every exception except
                // cancellation reaches onError.
                if (e !is CancellationException) {
                    withContext(Dispatchers.Main) {
                        onError?.invoke(planId)
                    }
                }
                // A failure after the sink opened can leave a truncated file, which is removed
                // here.
                if (savePath.exists()) {
                    savePath.delete()
                }
            }
        }
    }
}
