/*
 * Loads reference diagram bitmaps, preferring a copy already in the app's files directory and
 * otherwise downloading it from the API and storing it through BlackboardRefManager.
 * findByFileNameAndId tries the current stylized file name, then a legacy name derived from the
 * id, and only then checks connectivity and requests the file with the account's credentials. An
 * empty name, no connection, an unsuccessful response, a missing body or undecodable bytes each
 * end the lookup with null. The temporary save, read and delete methods all resolve the same
 * per-project, per-user file name, so they only see each other's file while the same account
 * values are active.
 */
package com.syravik.gs.photoruction_android.infra.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.DataConfig
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.request.ReferenceDiagramFileRequestJson
import com.syravik.gs.photoruction_android.data.repository.blackboard.BlackboardRefManager
import com.syravik.gs.photoruction_android.infra.network.NetworkConnectChecker
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReferenceDiagramRepository(
    private val config: DataConfig,
    private val apiClient: PhotoructionApiClient,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    interface Callback {
        fun success(data: Bitmap?)
    }

    /**
     * Runs the lookup and passes its result straight to the callback, so success also receives
     * null when no bitmap could be found or downloaded.
     */
    suspend fun execute(
        context: Context,
        fileName: String,
        id: String,
        callback: Callback,
    ) {
        val data = findByFileNameAndId(context, fileName, id)
        callback.success(data)
    }

    // サーバからの取得もする
    suspend fun findByFileNameAndId(
        context: Context,
        fileName: String,
        id: String
    ): Bitmap? = withContext(dispatcher) {
        // An empty name can't identify a file locally or on the server, so the lookup stops before
        // touching disk or network.
        if (fileName.isEmpty()) {
            return@withContext null
        }

        // ファイルの取得が出来れば終了
        getBitmapOrNull(context, fileName, id)?.let {
            return@withContext it
        }

        // ネット接続確認
        if(!NetworkConnectChecker.isConnected(context)) {
            return@withContext null
        }

        // サーバからダウンロード
        val reqBody = ReferenceDiagramFileRequestJson(
            userEmail = accountManager.userEmail,
            userPass = accountManager.userPassword,
            uuid = accountManager.uuid,
            appVersion = config.appVersion,
            rFile = fileName
        )

        // The project id is sent as a string alongside the request body, which carries the account
        // credentials and the requested file name.
        val response = apiClient.getReferenceDiagramFile(reqBody, accountManager.userProjectId.toString())

        if (response.isSuccessful.not()) {
            return@withContext null
        }

        val stream = response.body()?.byteStream() ?: return@withContext null

        // use closes the response stream after decoding; if the bytes don't decode to an image,
        // null is returned and nothing is saved locally.
        val bitmap = stream.use { BitmapFactory.decodeStream(it) } ?: return@withContext null

        // ローカルに保存
        val manager = BlackboardRefManager(
            context,
            bitmap,
            id,
            BlackboardRefManager.SaveMode.STYLIZED,
            fileName
        ).apply {
            saveRefBitmap()
        }

        // The manager's bitmap is returned rather than the decoded one, so the caller gets what
        // BlackboardRefManager holds after saving.
        return@withContext manager.bitmap
    }

    /**
     * Checks the name generated from the reference file name first, then the id-based legacy name;
     * decodeFile can still yield null for a file that exists but isn't a readable image.
     */
    private fun getBitmapOrNull(
        context: Context,
        refFileName: String,
        id: String
    ): Bitmap? {
        val fileName = BlackboardRefManager.generateStylizedRefFileName(context, refFileName)

        val file = File("${context.filesDir.path}/$fileName")

        // ファイルから取得
        if (file.exists()) {
            return BitmapFactory.decodeFile(file.path)
        }

        // 旧ファイルのアップデート対策
        val oldFile = File("${context.filesDir.path}/${
            BlackboardRefManager.generateOldStylizedRefFileName(
                context,
                id
            )
        }")

        return if (oldFile.exists()) {
            BitmapFactory.decodeFile(oldFile.path)
        } else null
    }

    fun saveTmpBitmap(context: Context, bitmap: Bitmap) {
        saveRefBitmap(context, bitmap, getTmpRefFileName(context))
    }

    fun getTmpRefineDiagramOrNull(context: Context): Bitmap? {
        val fileName = getTmpRefFileName(context)
        val file = File("${context.filesDir.path}/$fileName")
        return if (file.exists()) {
            BitmapFactory.decodeFile(file.path)
        } else null
    }

    fun deleteTmpRefFile(context: Context) {
        val fileName = getTmpRefFileName(context)
        deleteFile(context, fileName)
    }

    /**
     * Writes into filesDir under the given name, replacing any existing file; write errors are
     * only printed and close errors are ignored, so the caller is never told the save failed.
     */
    private fun saveRefBitmap(
        context: Context,
        bitmap: Bitmap,
        fileName: String
    ) {
        val file = File("${context.filesDir.path}", fileName)

        var fos: FileOutputStream? = null

        try {
            fos = FileOutputStream(file)
            // The bitmap is encoded as JPEG at quality 100, decoded back and encoded again at
            // REF_QUALITY_ORIGINAL, which is also 100.
            val byteArray = compressBitmap(bitmap.toByteArray(), REF_QUALITY_ORIGINAL)
            fos.write(byteArray)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: Exception) {
            }
        }
    }

    private fun Bitmap.toByteArray(): ByteArray {
        val stream = ByteArrayOutputStream()
        this.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    }

    private fun compressBitmap(byteArray: ByteArray, compressVal: Int): ByteArray {
        val stream = ByteArrayOutputStream()
        byteToBitmap(byteArray).compress(Bitmap.CompressFormat.JPEG, compressVal, stream)
        return stream.toByteArray()
    }

    private fun byteToBitmap(byteArray: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }

    private fun getTmpRefFileName(context: Context): String {
        // The context must be the PhotoructionApplication instance itself; an Activity context
        // fails this cast with a ClassCastException.
        val accountManager = (context as PhotoructionApplication).container.accountManager

        // For example, project 12 and user 34 give 12-34-tmp_reference_diagram.jpg, so each
        // project-user pair has its own temporary file.
        return "${accountManager.userProjectId}-${accountManager.userId}-tmp_reference_diagram.jpg"
    }

    private fun deleteFile(context: Context, filename: String) {
        val file = File("${context.filesDir.path}/$filename")
        if (file.exists()) {
            // The delete result is ignored, so a file that can't be removed stays without any
            // signal.
            file.delete()
        }
    }

    companion object {
        private const val REF_QUALITY_ORIGINAL = 100
    }
}
