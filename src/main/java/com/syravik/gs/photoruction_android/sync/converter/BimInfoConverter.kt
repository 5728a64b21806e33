/*
 * Turns each BIM record from the sync API into a BimInfo. Before building it, the record's
 * thumbnail is downloaded through Glide into that project's folder under the app files directory.
 * Whether the file named by the record already exists there sets the status passed last to
 * BimInfo. Delete targets arrive as a comma-separated string; the digits of each entry are parsed
 * into ids that are looked up through the database. projectFile keeps every path it builds inside
 * the project folder.
 */
package com.syravik.gs.photoruction_android.sync.converter

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.syravik.gs.photoruction_android.bim.data.entity.BimInfo
import com.syravik.gs.photoruction_android.water.db.PhotoWaterDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream

/**
 * BimInfo同期時のコンバータ
 */
class BimInfoConverter(private val context: Context) : BimConverter<BimInfo>() {

    /**
     * JSONのオブジェクトを変換する
     */
    override fun convert(database: PhotoWaterDatabase, json: JSONObject): BimInfo {
        val projectId = json.getInt("project_id")

        val file = json.getString("file") ?: ""
        // A missing or null thumbnail becomes empty, and saveImage then skips the download.
        val thumbnail = json.getStringOrNull("thumbnail","") ?: ""

        // The save runs before the existence check and blocks until Glide finishes. Its failures
        // are only printed, so conversion goes on.
        saveImage(thumbnail, file, projectId)

        val filePathFile = projectFile(projectId, file)
        // A null path, meaning the name would escape the project folder, counts as missing and
        // gives 3.
        val loginDateStatus = if (filePathFile?.exists() == true) {
            1 //既に存在する
        } else {
            3 //まだない
        }
        println("#sync table " + json.getInt("project_id"))
        return BimInfo(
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
                loginDateStatus
        )
    }

    /**
     * アセット削除対象をフィルタリングする
     */
    @Suppress("UNUSED_EXPRESSION")
    override suspend fun convertToDeleteTargets(database: PhotoWaterDatabase, deleteTargetsStr: String): List<BimInfo> {
        // The database lookups below run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            // Digits inside an entry are joined, so "1a2" reads as 12, and an empty input yields
            // no ids.
            val deleteTargetsStrList = deleteTargetsStr.split(",").toTypedArray()
                .map { entry -> entry.filter { it.isDigit() } }
                .filter { it.isNotEmpty() }
            // Returns early so that no lookups are made.
            if (deleteTargetsStrList.isEmpty()) return@withContext listOf<BimInfo>()

            // Every comma-separated entry is used, keeping its digits, so "[12" gives 12;
            // entries with no digits are skipped.
            return@withContext deleteTargetsStrList.flatMap { str ->
                val id: Long = str.toLong()
                // Results for each id are concatenated in id order. A repeated id is looked up
                // again each time it appears. A digit string beyond Long's range makes toLong
                // throw NumberFormatException.
                database.getList<BimInfo>(BimInfo::class.java, id)
            }
        }
    }

    private fun saveImage(
            params: String,
            nameFile: String,
            projectId: Int
    ){
        println("#thumbnail link $params nameFile $nameFile")
        try {
            // The thumbnail is named after the record's file plus ".png". Nothing is saved when
            // that name would leave the project folder.
            val file = projectFile(projectId, "$nameFile.png") ?: return
            if(!file.exists()){
                // Creates the project folder, or a subfolder when the name contains separators.
                file.parentFile.mkdirs()
            }
            if(params.isNotEmpty()){
                // Loads the image scaled into a 100 px box and skips Glide's memory and disk
                // caches, so each sync fetches it anew.
                val options = RequestOptions()
                    .override(100)
                    .downsample(DownsampleStrategy.CENTER_INSIDE)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                // Glide's blocking get() must be called off the main thread.
                val bin = Glide.with(context).asBitmap().load(params).apply(options).submit().get()
                // Overwrites any earlier thumbnail, and use closes the stream even if compress
                // throws.
                FileOutputStream(file).use { fos ->
                    bin.compress(Bitmap.CompressFormat.JPEG, 85, fos)
                    fos.flush()
                }
            }
        }catch (e: Exception){
            println(" Failed to save image. ${e.message}")
        }
    }

    private fun projectFile(projectId: Int, name: String): File? {
        // Each project has its own folder; for example, project 7 gives filesDir/project_7.
        val base = File(context.filesDir.path + File.separator + "project_" + projectId)
        val target = File(base, name)
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        // Canonical paths resolve ".." and links, so "../x" is rejected with null. The added
        // separator stops project_70 from passing as inside project_7.
        return if (targetPath == basePath || targetPath.startsWith(basePath + File.separator)) target else null
    }
}
