/*
 * Copies a list of picked images into app storage and the offline upload queue, one URI at a time
 * on whichever thread runs this Runnable. For each URI it reads the EXIF shooting date and
 * orientation, turns the bitmap upright, and writes a full-size file and a thumbnail under the
 * files directory. It then stores a photo row and an unsent row in Realm. When the run is flagged
 * as a task or splice comment, it also writes a small comment thumbnail and a comment record. The
 * saved items are handed to the listener in one call after every URI is handled.
 */
package com.syravik.gs.photoruction_android.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.WaterUnsentOperation
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceComments
import com.syravik.gs.photoruction_android.extension.DateFormat
import com.syravik.gs.photoruction_android.extension.toDateText
import com.syravik.gs.photoruction_android.item.PhotoFileNameItem
import com.syravik.gs.photoruction_android.utils.DateFormatUtils
import com.syravik.gs.photoruction_android.utils.PictureUtils
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.water.getCreatedDate
import com.syravik.gs.photoruction_android.water.splice_water.SpliceDetailActivity
import io.realm.Realm
import java.io.File
import java.net.URL
import java.util.Date

/**
 * isTaskComment and isSpliceComment choose which comment records are written and the fixed value
 * on the unsent row; a task comment also needs taskId to be non-null.
 */
class PicturesLibrarySaver(
    private val mContext: Context,
    private val uriList: List<Uri>,
    private val userId: Int,
    private val projectId: Int,
    private val photoInfo: LibraryPhotoInfoModel,
    private val listener: PicturesLibrarySaverListener?,
    private val isTaskComment: Boolean,
    private val taskChecklistId: String?,
    private val isSpliceComment: Boolean,
    private val spliceCheckListId: String?,
    private val userName: String,
    private val taskId: String?

) : Runnable {

    /**
     * A URI that fails, or whose user rows are missing, gives null and is left out, so the
     * listener may get fewer items than uriList has, or an empty list.
     */
    override fun run() {
        val list = arrayListOf<PhotoFileNameItem>()
        uriList.map {
            val photoFileNameItem = savePhotoFromUri(mContext, projectId, userId, it)
            photoFileNameItem?.run {
                // Inserting at index 0 reverses the order: URIs A, B, C end up as C, B, A.
                list.add(0, this)
            }
        }
        listener?.didFinishSavePictures(list, isTaskComment, isSpliceComment)
    }

    /**
     * Every file name and the Realm id are built from the one timestamp taken at entry. The
     * original, the thumbnail, the comment thumbnail and the records for a URI therefore share the
     * same N-prefixed key.
     */
    private fun savePhotoFromUri(context: Context, projectId: Int, userId: Int, uri: Uri): PhotoFileNameItem? {
        val date = Date()
        var photoFileNameItem: PhotoFileNameItem? = null

        val dateText = date.toDateText()
        val filePath = context.filesDir.path
        val photoDisplayOrgFile = File(filePath, ImportPhotoTask.photoFileName(projectId, userId, "N$dateText", false))
        val photoDisplayThumbFile = File(filePath, ImportPhotoTask.photoFileName(projectId, userId, "N$dateText", true))
        val outputCommentThumb = File(filePath, "photo-${projectId}-${userId}-N${dateText}_commentThumb.jpg")

        try {
            // If the resolver returns no stream, the block is skipped and null is returned without
            // touching any file.
            context.contentResolver.openInputStream(uri)?.use {
                val exif = ExifInterface(it)
                // Parsing throws for schemes that URL cannot handle; runCatching turns that into
                // null, which skips the URL fallback below.
                val url = kotlin.runCatching { URL(uri.toString()) }.getOrNull()
                // The date text comes from the stream's EXIF first; the URL route is tried only
                // when that is absent, and any exception there also gives null.
                val filePathOrUrl = ExifUtil.getExifTagDate(exif)
                    ?: url?.let { kotlin.runCatching { ExifUtil.getExifTagDateFromUrl(url) }.getOrNull() }

                // Shooting date from EXIF, falling back to the current time
                val shootingDate = filePathOrUrl?.let { str ->
                    DateFormatUtils.getDateTimeZoneJSTFrom(str, DateFormat.DATE_FORMAT_COLON.pattern)
                } ?: date

                // Only the three plain rotations are mapped; mirrored or unknown orientations give
                // 0, so the bitmap stays as decoded.
                val f = when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                    else -> 0f
                }
                val matrix = Matrix()
                matrix.postRotate(f)

                var bitmapSrc = PictureUtils.getBitmapFromUri(mContext, uri)
                // A 90 or 270 rotation swaps the sides, so a 4000x3000 decode becomes 3000x4000.
                bitmapSrc = Bitmap.createBitmap(bitmapSrc, 0, 0, bitmapSrc.width, bitmapSrc.height, matrix, true)
                bitmapSrc = Bitmap.createBitmap(bitmapSrc, 0, 0, bitmapSrc.width, bitmapSrc.height, Matrix(), true)

                val bbThumbBmp = PictureUtils.createBitmap(bitmapSrc, 1.0f, 200)

                // This mutable ARGB_8888 copy is both the saved original and the source for any
                // comment thumbnail.
                val photoDisplayOrgBmp = bitmapSrc.copy(Bitmap.Config.ARGB_8888, true)

                ImportPhotoTask.savePhotoToLocalFiles(photoDisplayOrgBmp, photoDisplayOrgFile)
                ImportPhotoTask.savePhotoToLocalFiles(bbThumbBmp, photoDisplayThumbFile)

                // Records are written only after both files are saved, so a failure while writing
                // leaves photoFileNameItem null and the catch deletes the files.
                photoFileNameItem = saveUnsentData(context, projectId, userId, date, shootingDate)
                photoFileNameItem?.run {
                    // A task comment also needs taskId; a splice comment has no such check, and
                    // both run if both flags are set.
                    if (isTaskComment && taskId != null) {
                        createTaskComment(context, this.id, outputCommentThumb, photoDisplayOrgBmp, taskId)
                    }
                    if (isSpliceComment) {
                        createSpliceComment(context, this.id, outputCommentThumb, photoDisplayOrgBmp)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()

            // The photo files are removed only when no unsent record was saved for this URI.
            if (photoFileNameItem == null) {
                if (photoDisplayOrgFile.exists()) photoDisplayOrgFile.delete()
                if (photoDisplayThumbFile.exists()) photoDisplayThumbFile.delete()
            }
            // Once the records exist, a later failure can only come from a comment step, so the
            // photo is kept but its comment thumbnail is removed.
            if (outputCommentThumb.exists()) outputCommentThumb.delete()
        }
        return photoFileNameItem
    }

    /**
     * Needs both the user row and the project-user row keyed "projectId-userId" (for example
     * "12-34"). If either is missing, nothing is written and null is returned. Reads use the
     * default Realm, while the write uses the instance from RealmConfigurationUtils, which is
     * closed afterwards.
     */
    private fun saveUnsentData(context: Context, projectId: Int, userId: Int, updateAt: Date, shootingDate: Date): PhotoFileNameItem? {
        var result: PhotoFileNameItem? = null
        val configurationUtils = RealmConfigurationUtils(context)
        val realm = Realm.getDefaultInstance()
        val user = realm.where(RLMUser::class.java).equalTo("id", userId).findFirst()
        val projectUser = realm.where(RLMProjectUser::class.java).equalTo("project_user_id", "$projectId-$userId").findFirst()

        if (user != null && projectUser != null) {
            val photoItem = RLMPhoto()
            val unsentItem = RLMUnsent()

            // Same text as the file names in savePhotoFromUri, since both come from the same Date.
            val photoId = "N" + updateAt.toDateText()

            //region Photo
            photoItem.setId(photoId)
            photoItem.setUser_id(user.id.toString())
            photoItem.setCompany_id(user.companyId.toString())
            photoItem.setHasBbPhoto(false)
            photoItem.setP_id(0L)
            photoItem.setTitle(photoInfo.title)
            photoItem.setKn_id(photoInfo.constructionNameId)
            photoItem.setBuilder(photoInfo.contractor)
            photoItem.setPhotographer(photoInfo.participant)
            photoItem.setShootingDate(shootingDate.toDateText(DateFormat.DATE_FORMAT_HYPHEN_YYYY_MM_DD))
            photoItem.setShootingDateTime(shootingDate.toDateText(DateFormat.DATE_FORMAT_HYPHEN))
            photoItem.setR_title("")
            photoItem.setR_infoYobi("")
            photoItem.setCreatedAt(updateAt.toDateText(DateFormat.DATE_FORMAT_HYPHEN_YYYY_MM_DD))
            photoItem.setUpdatedAt(updateAt.toDateText(DateFormat.DATE_FORMAT_HYPHEN_YYYY_MM_DD))
            photoItem.setDeletedAt("")
            photoItem.setSerialNo("")
            photoItem.setReqFlg("")
            photoItem.setFreqFlg("")
            //endregion Photo

            //region Unsent
            unsentItem.setId(photoId)
            unsentItem.setShootingDate(shootingDate.toDateText(DateFormat.DATE_FORMAT_HYPHEN_YYYY_MM_DD))
            unsentItem.setShootingDateTime(shootingDate.toDateText(DateFormat.DATE_FORMAT_HYPHEN))
            unsentItem.setUnsent_user_id(userId.toString())
            // The unsent row points back to the photo by id, while the photo row's own P_id is 0.
            unsentItem.setP_id(photoId)
            unsentItem.setHasBbPhoto(false)
            unsentItem.setTitle(photoInfo.title)
            unsentItem.setKn_id(photoInfo.constructionNameId)
            unsentItem.setKn_value(photoInfo.constructionName)
            unsentItem.setBuilder(photoInfo.contractor)
            unsentItem.setPhotographer(photoInfo.participant)
            unsentItem.setUnsent_created_at(updateAt.toDateText())
            unsentItem.setUnsent_updated_at(updateAt.toDateText())
            unsentItem.setDeleteFlg("")
            unsentItem.setOperation(0)
            unsentItem.setUploading(false)
            // 1 marks a plain library import; 2 marks a photo attached to a task or splice
            // comment.
            unsentItem.setFixed(if ((!isTaskComment && !isSpliceComment)) 1 else 2)
            //endregion Unsent

            configurationUtils.getInstance().executeTransaction {
                // Upsert, so a second save with the same timestamp id overwrites the rows instead
                // of failing.
                it.copyToRealmOrUpdate(photoItem)
                it.copyToRealmOrUpdate(unsentItem)

            }
            configurationUtils.closeRealm()
            realm.close()
            result = PhotoFileNameItem()
            result.id = "N" + updateAt.toDateText()
            // These names match the files already written for this photoId; Bb and Ref stay empty
            // because hasBbPhoto is false.
            result.fileNameOrg = ImportPhotoTask.photoFileName(projectId = projectId, userId = userId, photoId = photoId, isTemp = false)
            result.fileNameBb = ""
            result.fileNameThumbTmp = ImportPhotoTask.photoFileName(projectId, userId, photoId, true)
            result.fileNameRef = ""

        } else {
            result = null
            realm.close()

        }
        return result
    }

    /**
     * The thumbnail is a fixed 240x320 for portrait and 320x240 otherwise, whatever the source
     * ratio; a square photo counts as landscape.
     */
    private fun createTaskComment(context: Context, photoId: String, outputCommentThumb: File, photo: Bitmap, taskId: String) {

        val isPortrait = photo.height > photo.width
        val bmp = Bitmap.createScaledBitmap(
            photo,
            if (isPortrait) 240 else 320,
            if (isPortrait) 320 else 240,
            true
        )

        val savedBmp: Bitmap = bmp.copy(Bitmap.Config.ARGB_8888, true)
        ImportPhotoTask.savePhotoToLocalFiles(savedBmp, outputCommentThumb)

        RealmConfigurationUtils(context).run {
            // The comment has empty text and refers to the photo only by its id.
            addTaskComment(taskId, "", userName, photoId, taskChecklistId)
            closeRealm()
        }
    }

    /**
     * Writes the same fixed-size thumbnail as a task comment, then queues an unsent splice comment
     * in the Room database instead of Realm.
     */
    private fun createSpliceComment(context: Context, photoId: String, outputCommentThumb: File, photo: Bitmap) {

        val isPortrait = photo.height > photo.width
        val bmp = Bitmap.createScaledBitmap(
            photo,
            if (isPortrait) 240 else 320,
            if (isPortrait) 320 else 240,
            true
        )

        val savedBmp: Bitmap = bmp.copy(Bitmap.Config.ARGB_8888, true)
        ImportPhotoTask.savePhotoToLocalFiles(savedBmp, outputCommentThumb)

        val dateString: String = getCreatedDate()

        val accountManager = AccountManager(context)
        val database = PhotoWaterDatabase.getInstance(mContext)

        // Save offline data
        UnsentWaterSpliceComments().apply {
            // The comment's id comes from its own JST timestamp with milliseconds, so it differs
            // from photoId.
            id = "N" + DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTimeWithMilliSec_NonSeparate)
            operation = WaterUnsentOperation.ADD.value
            userId = accountManager.getUserId().toString()
            userName = this@PicturesLibrarySaver.userName
            // Uses whatever splice id the SpliceDetailActivity companion holds at this moment.
            spliceId = SpliceDetailActivity.Companion.spliceId
            this.photoId = photoId
            createdAt = dateString
            updatedAt = dateString
            // A null checklist id is stored as an empty string.
            spliceCheckItemResultId = spliceCheckListId ?: ""
            database.unsentWaterSpliceCommentDao().insertData(this)
        }
    }

    /**
     * Called once per run, on the thread that ran run(), with the collected items.
     */
    interface PicturesLibrarySaverListener {
        fun didFinishSavePictures(listPhotos: List<PhotoFileNameItem>?, isTaskComment: Boolean, isSpliceComment: Boolean)
    }
}
