/*
 * Fetches a plan PDF from the API using the stored account credentials, checks that the returned
 * bytes form a PDF, and writes them to a new temporary file in the cache directory. run calls
 * download, then createSaveDirectory, then savePdf. savePdf reports its outcome only through the
 * optional onSuccess and onError callbacks, which it invokes on the Main dispatcher. When the
 * reply is not a PDF, it is read as JSON so that known server messages map to a specific
 * PdfDownloadError.
 */
package com.syravik.gs.photoruction_android.sync.pdf

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.LanguageRequestHelper
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.request.PlanPdfRequestJson
import com.syravik.gs.photoruction_android.infra.repository.model.PdfCheckHelper
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class PdfDownloader(
    private val accountManager: AccountManager,
    private val apiClient: PhotoructionApiClient,
    private val planId: String,
    private val layerId: String,
    private val taskIds: String,
    private val cacheDirectory: File,
    private val isPrintNumericLabel: Boolean,
    private val onSuccess: ((File) -> Unit)? = null,
    private val onError: ((PdfDownloadError) -> Unit)? = null) {

    /**
     * The download happens before the temp file is created, so an exception thrown by download
     * leaves no file behind and propagates to the caller instead of reaching onError.
     */
    suspend fun run() {
        val response = download()
        val saveDirectory = createSaveDirectory()
        savePdf(response, saveDirectory)
    }

    suspend fun download(): Response<ResponseBody> =withContext(Dispatchers.IO) {
        val userEmail: String = accountManager.userEmail
        val userPassword: String = accountManager.userPassword
        val uuid: String = accountManager.uuid
        val versionCode: String = AccountManager.getVersionCode()
        val languageHelper = LanguageRequestHelper()

        val tag = mutableListOf<String>()
        // The tasks list is empty unless numeric labels are requested, in which case it holds only
        // "numeric_label".
        if (isPrintNumericLabel) {
            tag.add("numeric_label")
        }

        val request = PlanPdfRequestJson(
            mailAddress = userEmail,
            password = userPassword,
            uuid = uuid,
            os = versionCode,
            appVersion = "4.28.1",
            lang = languageHelper.getLanguage(),
            processMode = "3",
            planId = planId,
            layerId = layerId,
            taskIds = taskIds,
            tasks = tag
        )
        // The user's project id is sent as a string next to the request body.
        apiClient.getPlanPdf(request, accountManager.userProjectId.toString())
    }

    suspend fun createSaveDirectory(): File = withContext(Dispatchers.IO) {
        // This creates an empty file named like tmp<random>.pdf inside cacheDirectory and returns
        // it; the PDF bytes are written later by savePdf.
        return@withContext File.createTempFile("tmp", ".pdf", cacheDirectory)
    }

    private suspend fun savePdf(response: Response<ResponseBody>, saveFile: File) = withContext(Dispatchers.IO) {
        try {
            // Retrofit gives a null body for non-2xx responses, so that case deletes the empty
            // temp file and reports FailedSharePdf.
            val responseBody = response.body() ?: run {
                saveFile.delete()
                error(FailedSharePdf)
                return@withContext
            }
            responseBody.source().use { src ->
                val array = src.readByteArray()
                if (!PdfCheckHelper.checkPdf(array)) {
                    saveFile.delete()
                    error(errorHandler(array))
                    return@withContext
                }
                saveFile.sink().buffer().use { it.write(array) }
                withContext(Dispatchers.Main) {
                    onSuccess?.invoke(saveFile)
                }
            }
        } catch (e: Exception) {
            // Only these three exception types produce an onError call, and a JSON parse failure
            // in errorHandler lands here as FailedSharePdf; for any caught exception the temp file
            // is deleted if it exists.
            if (e is IOException || e is NullPointerException || e is JSONException) {
                error(FailedSharePdf)
            }
            if (saveFile.exists()) {
                saveFile.delete()
            }
        }
    }

    fun errorHandler(byteArray: ByteArray): PdfDownloadError {
        val responseBody = byteArray.toString(Charsets.UTF_8)
        val jsonObject = JSONObject(responseBody)

        // For example, {"result":"error","data":"plan_pdf_file_size_over"} gives OverSizePdf,
        // while any other result value gives an empty message and falls through to FailedSharePdf.
        val msg = if (jsonObject.optString("result") ==  "error") {
            jsonObject.optString("data")
        } else {
            ""
        }
        var error: PdfDownloadError = FailedSharePdf
        when (msg) {
            ERROR_MESSAGE_SIZE_OVER -> {
                error = OverSizePdf
            }
            ERROR_MESSAGE_NOT_EXIST_PDF -> {
                error = DeletedTasks
            }
        }
        return error
    }

    private suspend fun error(e: PdfDownloadError) {
        withContext(Dispatchers.Main) {
            onError?.invoke(e)
        }
    }

    companion object {
        private const val ERROR_MESSAGE_SIZE_OVER = "plan_pdf_file_size_over"
        private const val ERROR_MESSAGE_NOT_EXIST_PDF = "do_not_exist_task_pdf_failed"
    }

}
