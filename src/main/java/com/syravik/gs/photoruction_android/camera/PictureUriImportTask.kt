/*
 * Imports one image from an https or content URI into the app's files directory as a full-size
 * photo and a thumbnail, records it as unsent data, and optionally attaches it to a task comment.
 * run() calls savePhotoFromUri, which opens a stream only to read the EXIF shooting date, then
 * decodes the bitmap separately through getBitmap, scales it and hands the files to
 * ImportPhotoTask helpers. The result reaches the listener as a one-item list or an error message.
 * Because the URI is opened twice, an https image is downloaded twice.
 */
package com.syravik.gs.photoruction_android.camera

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.data.UserItem
import com.syravik.gs.photoruction_android.extension.DateFormat
import com.syravik.gs.photoruction_android.extension.toDateText
import com.syravik.gs.photoruction_android.item.PhotoFileNameItem
import com.syravik.gs.photoruction_android.utils.DateFormatUtils
import com.syravik.gs.photoruction_android.utils.PictureUtils
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.InputStream
import java.net.URL
import java.net.URLConnection
import java.util.Date

class PictureUriImportTask(
    private val mContext: Context,
    private val link: Uri,
    private val userId: Int,
    private val userName: String,
    private val projectId: Int,
    private val userInfo: UserItem?,
    private val projectInfo: RLMProjectUser?,
    private val listener: PhotosImportListener?,
    private val isTaskComment: Boolean,
    private val taskChecklistId: String?,
    private val taskId: String?
) : Runnable {

    override fun run() {
        // Returning here, before any file I/O, means nothing is written when no listener can
        // receive the result.
        if (listener == null) return

        val photo = savePhotoFromUri(
            mContext,
            projectId,
            userId,
            link,
            userInfo,
            projectInfo,
            userName,
            isTaskComment,
            taskChecklistId,
            taskId
        )

        if (photo != null) {
            listener.didFinishImportPhotos(mutableListOf(photo))
        } else {
            // A null result covers an unsupported scheme, an undecodable image, a null unsent
            // record and exceptions thrown before that record existed; all report the same
            // message.
            listener.didImportError(mContext.getString(R.string.alert_select_images_title))
        }
    }

    private fun savePhotoFromUri(
        context: Context,
        projectId: Int,
        userId: Int,
        uri: Uri,
        userInfo: UserItem?,
        projectInfo: RLMProjectUser?,
        userName: String,
        isTaskComment: Boolean,
        taskChecklistId: String?,
        taskId: String?
    ): PhotoFileNameItem? {
        val now = Date()
        val dateString = now.toDateText()
        val dir = context.filesDir.path
        // Both file names are derived from this id, so two imports whose times format to the same
        // text would target the same files.
        val photoId = "N$dateString"
        val photoName = ImportPhotoTask.photoFileName(projectId, userId, photoId, false)
        val thumbnailName = ImportPhotoTask.photoFileName(projectId, userId, photoId, true)
        val photoFile = File(dir, photoName)
        val thumbnailFile = File(dir, thumbnailName)
        // Built inline from the same projectId, userId and dateString rather than through
        // photoFileName.
        val commentThumbnailName = "photo-${projectId}-${userId}-N${dateString}_commentThumb.jpg"
        val commentThumbnailFile = File(dir, commentThumbnailName)

        // Declared outside the try so the catch block can see whether saveUnsentData had already
        // returned a record.
        var item: PhotoFileNameItem? = null
        return try {
            val stream: InputStream? = getInputStream(context, uri)
            // When getInputStream returns null, the block is skipped and the method returns null
            // with no files written.
            stream?.use {
                val exifInterface = ExifInterface(stream)
                // Fall back to reading the EXIF date from the URL when the stream has none
                val exifShootingDateStr = ExifUtil.getExifTagDate(exifInterface)
                    ?: runCatching { URL(uri.toString()) }
                        .mapCatching { ExifUtil.getExifTagDateFromUrl(it) }
                        .getOrNull()
                // The current time is used if either the EXIF tag or its parsed value is null.
                val date = exifShootingDateStr?.let {
                    DateFormatUtils.getDateTimeZoneJSTFrom(it, DateFormat.DATE_FORMAT_COLON.pattern)
                } ?: now

                // Because use is inline, this return leaves savePhotoFromUri itself, closing the
                // stream before any file is written.
                val originalBitmap = getBitmap(context, uri) ?: return null
                val resizeBitmap = PictureUtils.createBitmap(originalBitmap, 1F, 200)
                // Width at least height, e.g. 4000x3000 or a square, takes the 1.3333334/1280
                // arguments; a portrait 3000x4000 takes 0.75/960.
                val thumbOrgBitmap = if (originalBitmap.width >= originalBitmap.height) {
                    PictureUtils.createBitmap(originalBitmap, 1.3333334F, 1280)
                } else {
                    PictureUtils.createBitmap(originalBitmap, 0.75F, 960)
                }
                // The mutable ARGB_8888 copy is the bitmap saved as the photo and passed to
                // createTaskComment.
                val bitmap = thumbOrgBitmap.copy(Bitmap.Config.ARGB_8888, true)

                ImportPhotoTask.savePhotoToLocalFiles(bitmap, photoFile)
                ImportPhotoTask.savePhotoToLocalFiles(resizeBitmap, thumbnailFile)

                // Receives both the import time now and the shooting date, which differ when EXIF
                // supplied one.
                val matchedPhoto = ImportPhotoTask.saveUnsentData(
                    context, projectId, userId, userInfo, projectInfo, now, date, isTaskComment
                )
                item = matchedPhoto

                // taskChecklistId may still be null here; only the flag, the saved record and
                // taskId are required.
                if (isTaskComment && matchedPhoto != null && taskId != null) {
                    ImportPhotoTask.createTaskComment(
                        context,
                        matchedPhoto.id,
                        commentThumbnailFile,
                        bitmap,
                        taskChecklistId,
                        userName,
                        taskId
                    )
                }
                matchedPhoto
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Both images may already be written when the exception is thrown, so they are deleted
            // here unless the unsent record that points to them was already saved.
            if (item == null) {
                if (photoFile.exists()) photoFile.delete()
                if (thumbnailFile.exists()) thumbnailFile.delete()
            }
            // A record saved before the failure, such as an exception in createTaskComment, is
            // still returned, so run reports success.
            item
        }
    }

    private fun getBitmap(context: Context, uri: Uri): Bitmap? {
        return when {
            // Opens a fresh instrumented connection; use closes its stream after decoding, and
            // decodeStream yields null for undecodable data.
            uri.scheme == "https" -> {
                val downloadUrl = URL(uri.toString())
                val conn = downloadUrl.openConnection()
                val httpsConn = FirebasePerfUrlConnection.instrument((conn)) as URLConnection
                httpsConn.inputStream.use { BitmapFactory.decodeStream(it) }
            }
            uri.scheme == ContentResolver.SCHEME_CONTENT -> {
                // ImageDecoder is used from API 29 (Q) onward; older versions fall back to
                // MediaStore.Images.Media.getBitmap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val source = ImageDecoder.createSource(context.contentResolver, uri)
                    ImageDecoder.decodeBitmap(source)
                } else {
                    MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                }
            }
            else -> {
                null
            }
        }
    }

    private fun getInputStream(context: Context, uri: Uri): InputStream? {
        return when {
            uri.scheme == "https" -> {
                val downloadUrl = URL(uri.toString())
                val conn = downloadUrl.openConnection()
                val httpsConn = FirebasePerfUrlConnection.instrument((conn)) as URLConnection
                // The open stream is returned unclosed; savePhotoFromUri closes it through use.
                httpsConn.inputStream
            }
            uri.scheme == ContentResolver.SCHEME_CONTENT -> {
                context.contentResolver.openInputStream(uri)
            }
            else -> {
                null
            }
        }
    }
}
