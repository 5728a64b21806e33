/*
 * Downloads the water master data as a zip through the API, writes it under savePath, extracts it
 * there and reloads each master table in Room from the extracted JSON files. run() drives the
 * steps in order. The zip file name from MasterDataUtils links the download step to the extract
 * step, and the extracted file names link extraction to MasterDataSyncTable. The Room database
 * passed in is closed once the table reload ends, whether or not it succeeded.
 */
package com.syravik.gs.photoruction_android.sync.option_data_sync

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.request.GetMasterUpdateContentData
import com.syravik.gs.photoruction_android.data.api.request.GetMasterUpdateRequestJson
import com.syravik.gs.photoruction_android.data.db.Database
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

class MasterDataSync(private val savePath: String,
                     private val apiClient: PhotoructionApiClient,
                     private val accountManager: AccountManager,
                     private val room: PhotoWaterMasterData) {

    /**
     * Steps must stay in this order because each one reads what the previous one wrote. Download
     * and unzip errors are printed and rethrown, so later steps do not run on incomplete files.
     */
    suspend fun run(){
        val response = getMasterDataApi()
        saveDownloadZip(response, savePath, MasterDataUtils.WATER_DATA_FILE_NAME)
        unzipData(savePath, MasterDataUtils.WATER_DATA_FILE_NAME)
        saveMasterData()
    }

    private suspend fun getMasterDataApi(): Response<ResponseBody> {
        return withContext(Dispatchers.IO) {
            val contentsData = GetMasterUpdateContentData("water")
            // The request carries the account's email, password and uuid together with the app's
            // version code, and asks for the "water" contents.
            val getMasterData = GetMasterUpdateRequestJson(accountManager.userEmail,
                    accountManager.userPassword,
                    accountManager.uuid,
                    AccountManager.getVersionCode(),
                    "4.28.1",
                    contentsData)
            // Runs on the IO dispatcher because the call blocks. The response is returned without
            // a status check, and an error response has a null body, which makes the copy below
            // throw.
            apiClient.getMasterUpdate(getMasterData)
        }
    }

    private fun saveDownloadZip(response: Response<ResponseBody>, savePath: String, fileName: String){
        try {
            val body = response.body()
            // Any earlier zip at the same path is overwritten.
            val outputFile = File("$savePath/$fileName")
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            try {
                val buffer = ByteArray(4096)
                inputStream = body?.byteStream()
                outputStream = FileOutputStream(outputFile)

                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                while (true) {
                    val read: Int = inputStream!!.read(buffer)
                    if (read != -1) {
                        outputStream.write(buffer, 0, read)
                    } else {
                        break
                    }
                }

                outputStream.flush()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                throw e
            } finally {
                // Both streams are closed whether the copy succeeded or failed. The outer catch
                // only logs and rethrows.
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    private fun unzipData(savePath: String, fileName: String){
        try {
            val fin = FileInputStream("$savePath/$fileName")
            val zin = ZipInputStream(fin)
            var ze: ZipEntry? = null
            try {
                while(true) {
                    ze = zin.nextEntry
                    if (ze != null) {
                        // Two kinds of entries are skipped: those under a leading __MACOSX folder
                        // and those whose path would leave savePath. Their bytes are never read,
                        // and nextEntry moves past them.
                        if (ze.name.indexOf("__MACOSX") == 0 || !isInsideSavePath(savePath, ze.name)) {
                            //処理しない
                        } else {
                            if (ze.isDirectory) {
                                makeDirectories(savePath, ze.name)
                            } else {
                                // This needs the entry's parent folder to exist already, either on
                                // disk or from an earlier directory entry. Existing files are
                                // overwritten.
                                val fout = FileOutputStream("$savePath/${ze.name}")
                                val bufout = BufferedOutputStream(fout)
                                try {
                                    val buffer = ByteArray(1024)
                                    var readBuffer: Int
                                    while(true) {
                                        readBuffer = zin.read(buffer)
                                        if (isNotEof(readBuffer)) {
                                            bufout.write(buffer, 0, readBuffer)
                                        } else {
                                            break
                                        }
                                    }
                                    // closeEntry finishes the current entry so that the next
                                    // nextEntry call starts cleanly.
                                    zin.closeEntry()
                                } finally {
                                    bufout.close()
                                    fout.close()
                                }
                            }
                        }
                    } else {
                        break
                    }
                }
            } finally {
                zin.close()
            }
        }catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    // Rejects zip entries whose path would lead outside savePath
    private fun isInsideSavePath(savePath: String, name: String): Boolean {
        val base = File(savePath).canonicalPath
        // For example, savePath /a with the name ../b resolves to /b. That does not start with
        // /a/, so it is rejected. Appending the separator also rejects a sibling path such as /ab.
        return File("$savePath/$name").canonicalPath.startsWith(base + File.separator)
    }

    private fun makeDirectories(savePath: String, dir: String) {
        val file = File("$savePath/$dir")
        // mkdirs also creates any missing parent folders.
        if (!file.isDirectory) {
            file.mkdirs()
        }
    }
    private fun saveMasterData() {
        val masterTableSchema = MasterDataSyncTable(savePath, Database.MasterDatabase(room))
        try {
            // Each entry in MasterTable.masterData empties and refills its own table from its JSON
            // file, in list order. The first failure stops the rest.
            MasterTable.masterData.forEach {
                masterTableSchema.execute(it)
            }
        } finally {
            if (room.isOpen){
                room.close()
            }
        }
    }

    private fun isNotEof(readBuffer: Int): Boolean = readBuffer != -1
}
