/*
 * Turns one synced JSON record into a BimInfo row, and turns a delete-target string into the
 * stored BimInfo rows it names. convert first fetches the record's thumbnail with Glide and writes
 * it as a PNG into the project's folder under the app files directory. It then sets statusDownload
 * from whether the file named by "file" already lies in that folder. isInsideFolder guards both
 * paths against names that resolve outside the folder. Glide's get blocks until the image loads,
 * so convert must run off the main thread; thumbnail errors are printed and swallowed.
 */
package com.syravik.gs.photoruction_android.sync.converter

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.BimInfo
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class RoomBimInfoConverter(val context: Context):RoomBimConverter<BimInfo>() {

    /**
     * getInt and getString throw JSONException when a key is absent, so such a record yields no
     * row.
     */
    override fun convert(room: PhotoWaterDatabase, json: JSONObject): BimInfo {
        val projectId = json.getInt("project_id")
        val name = json.getString("file") ?: ""
        val link = json.getStringOrNull("thumbnail", "") ?: ""
        saveImage(link, name ,projectId)
        // For project 12 and file "plan.rvt" this is filesDir/project_12/plan.rvt, and the
        // thumbnail is written beside it as plan.rvt.png.
        val sFileDownload  = context.filesDir.path + File.separator + "project_$projectId" + File.separator + name
        // 1 when the file is already stored locally, 3 otherwise
        val projectFolder = File(context.filesDir.path + File.separator + "project_$projectId")
        // A name like "../x" resolves outside project_12, so it gets 3 even if that file exists.
        val downLoadStatus = if(isInsideFolder(projectFolder, File(sFileDownload)) && File(sFileDownload).exists()){
            1
        }else{
            3
        }
        println("#sync table ${json.getInt("project_id")}")
        return BimInfo().apply {
            id = json.getInt("id")
            project_id = json.getInt("project_id")
            user_id = json.getInt("user_id")
            this.name = json.getString("title") ?: ""
            original_name = json.getString("original_name") ?: ""
            extension = json.getString("extension") ?: ""
            file = json.getString("file") ?: ""
            forge_urn = json.getString("forge_urn") ?: ""
            viewer_docs = json.getString("viewer_docs") ?: ""
            status = json.getInt("status")
            // progress is set to 0 on every conversion, whatever the server sent.
            progress = 0
            created_at = json.getString("created_at") ?: ""
            updated_at = json.getString("updated_at") ?: ""
            thumbnail = json.getStringOrNull("thumbnail", "")
            statusDownload = downLoadStatus
        }
    }

    override suspend fun convertToDeleteTargets(
        database: PhotoWaterDatabase,
        deleteTargetsStr: String
    ): List<BimInfo> = withContext(Dispatchers.IO) {
        deleteTargetsStr.split(",")
            .flatMap {
                // Only digits are kept, so " 17]" gives 17 and "a1b2" gives 12; a piece with no
                // digit becomes "" and toLong throws NumberFormatException.
                val id = it.filter { it.isDigit() }.toLong()
                database.getList(BimInfo::class.java, id)
            }
    }

    private fun saveImage(url: String,nameFile: String, projectId: Int){

        println("#thumbnail link $url nameFile $nameFile")

        try {
            val folder = context.filesDir.path + File.separator + "project_$projectId"
            val save_path = File("$folder/$nameFile.png")

            if (!isInsideFolder(File(folder), save_path)) {
                println(" Failed to save image. Invalid file name: $nameFile")
                return
            }

            if (!save_path.exists()) {
                save_path.parentFile.mkdirs()
            }

            if(url.isNotEmpty()){
                // override(100) with CENTER_INSIDE scales the image to fit within 100×100 and
                // keeps its aspect ratio; both the memory cache and the disk cache are skipped.
                val options = RequestOptions().run {
                    override(100)
                    downsample(DownsampleStrategy.CENTER_INSIDE)
                    skipMemoryCache(true)
                    diskCacheStrategy(DiskCacheStrategy.NONE)
                }

                val bitmap = Glide.with(context).asBitmap()
                    .load(url)
                    .apply(options)
                    .submit()

                val bmp = bitmap.get()

                val stream: OutputStream = FileOutputStream(save_path)
                stream.use {
                    // PNG is lossless, so the quality value 0 is ignored.
                    bmp!!.compress(Bitmap.CompressFormat.PNG, 0, stream)
                    stream.flush()
                    stream.close()
                }
            }
        } catch (e: Exception) {
            println(" Failed to save image. ${e.message}")
        }
    }

    private fun isInsideFolder(folder: File, target: File): Boolean {
        // The trailing separator stops project_1 from matching a file in project_10, and canonical
        // paths resolve ".." and links before the prefix check.
        val basePath = folder.canonicalPath + File.separator
        return target.canonicalPath.startsWith(basePath)
    }
}
