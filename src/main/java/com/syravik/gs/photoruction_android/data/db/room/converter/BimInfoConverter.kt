package com.syravik.gs.photoruction_android.data.db.room.converter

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class BimInfoConverter(private val context: Context) : BimConverter<BimInfo>() {

    /**
     * Runs on Dispatchers.IO. Each comma-separated entry keeps only its digits before parsing, so
     * " 12" and "[34]" give ids 12 and 34, while an entry with no digits makes toLong throw
     * NumberFormatException. flatMap joins the lists returned for every id into one.
     */
    override suspend fun convertToDeleteTargets(database: PhotoWaterDatabase, deleteTargetsStr: String): List<BimInfo> =
        withContext(Dispatchers.IO) {
            deleteTargetsStr.split(",").flatMap { it ->
                val id = it.filter { it.isDigit() }.toLong()
                database.getList(BimInfo::class.java, id)
            }
        }

    override fun convert(database: PhotoWaterDatabase, json: JSONObject): BimInfo {
        val projectId = json.getInt("project_id")
        val file = json.getString("file") ?: ""
        // A missing or null thumbnail becomes "", so saveImage skips the download but still
        // creates the project folder.
        val thumbnail = json.getStringOrNull("thumbnail", "")
        saveImage(thumbnail ?: "", file, projectId)
        // Path of the BIM file itself, for example filesDir/project_7/model.rvt for project 7 and
        // file model.rvt.
        val value = context.filesDir.path + File.separator + "project_$projectId" + File.separator + file
        val dir = File(value)
        // 1 when the file is already stored locally, 3 otherwise
        val status = if (dir.exists()) {
            1
        } else {
            3
        }
        println("#sync table "+ json.getInt("project_id"))
        // The last argument is the local status computed above; the server's status field goes in
        // the earlier slot.
        val it = BimInfo(
            json.getInt("id"),
            json.getInt("project_id"),
            json.getInt("user_id"),
            json.getString("title") ?: "",
            json.getString("original_name") ?: "",
            json.getString("extension") ?: "",
            json.getString("file") ?: "",
            json.getString("forge_urn") ?: "",
            json.getString("viewer_docs") ?: "",
            json.getInt("status"),
            0,
            json.getString("created_at") ?: "",
            json.getString("updated_at") ?: "",
            json.getStringOrNull("thumbnail", ""),
            status
        )
        return it

    }

    /**
     * futureTarget.get() blocks until Glide finishes, so convert blocks its calling thread for
     * each record that has a thumbnail. An exception from any step is printed and swallowed, so
     * the record is still returned.
     */
    private fun saveImage(params: String, nameFile: String, projectId: Int) {
        println("#thumbnail link $params nameFile $nameFile")
        try {
            val projectDir = File(context.filesDir.path + File.separator + "project_$projectId")
            val outFile = File(projectDir.path + File.separator + "$nameFile.png")
            // A name such as "../x" resolves outside project_<id> and is refused here, before any
            // directory is created.
            if (!isInsideDir(projectDir, outFile)) {
                println(" Failed to save image. Invalid file name $nameFile")
                return
            }
            if (!outFile.exists()) {
                outFile.parentFile?.mkdirs()
            }
            if (params.isNotEmpty()) {
                // override(100) with CENTER_INSIDE fits the image within 100x100 and keeps its
                // aspect ratio. Skipping both caches means every call fetches the image again.
                val futureTarget = Glide
                    .with(context)
                    .asBitmap()
                    .load(params)
                    .apply(
                        RequestOptions()
                            .override(100)
                            .downsample(DownsampleStrategy.CENTER_INSIDE)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .submit()
                try {
                    val bitmap = futureTarget.get()
                    val stream = FileOutputStream(outFile)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream)
                    stream.flush()
                    stream.close()
                } finally {
                    // Sits in finally, so the target's resources are released even when get() or
                    // the write throws.
                    Glide.with(context).clear(futureTarget)
                }
            }
        } catch (e: Exception) {
            println(" Failed to save image. ${e.message}")
        }
    }

    private fun isInsideDir(baseDir: File, target: File): Boolean {
        // Canonical paths resolve "..". For example, base /files/project_7 and target
        // /files/project_7/../a.png become /files/a.png, which fails the check. The appended
        // separator also keeps a sibling such as project_70 from matching.
        val basePath = baseDir.canonicalPath
        return target.canonicalPath.startsWith(basePath + File.separator)
    }

}
