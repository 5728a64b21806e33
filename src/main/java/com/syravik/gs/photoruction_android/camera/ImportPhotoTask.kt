/*
 * Creates a new local photo record and a matching unsent-queue record, and writes photo bitmaps to
 * disk as JPEG. saveUnsentData looks up the user and the project membership, fills both records
 * with the same id and values, and saves them in one transaction. It then returns file names built
 * by photoFileName. createTaskComment shrinks a bitmap to a thumbnail, writes it through
 * savePhotoToLocalFiles and records a task comment. Both methods close the Realm handles they open
 * before returning normally.
 */
package com.syravik.gs.photoruction_android.camera

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.data.UserItem
import com.syravik.gs.photoruction_android.extension.toDateText
import com.syravik.gs.photoruction_android.extension.DateFormat
import com.syravik.gs.photoruction_android.item.PhotoFileNameItem
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils

import io.realm.Realm

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date

import kotlin.io.use

object ImportPhotoTask {
    @JvmStatic
    fun saveUnsentData(
        context: Context,
        projectId: Int,
        userId: Int,
        userInfo: UserItem?,
        projectInfo: RLMProjectUser?,
        updateAt: Date,
        shootingDate: Date,
        isTaskComment: Boolean
    ): PhotoFileNameItem? {
        val realmConfigurationUtils = RealmConfigurationUtils(context)
        val realm = Realm.getDefaultInstance()
        // If either lookup finds nothing, both Realm handles are closed and null is returned. The
        // membership key is the project id and the user id joined by a hyphen, so 12 and 7 give
        // "12-7".
        val user = realm.where(RLMUser::class.java)
            .equalTo("id", userId)
            .findFirst() ?: run { realmConfigurationUtils.closeRealm(); realm.close(); return null }
        val projectUser = realm.where(RLMProjectUser::class.java)
            .equalTo("project_user_id", projectId.toString() + "-" + userId)
            .findFirst() ?: run { realmConfigurationUtils.closeRealm(); realm.close(); return null }

        val photo = RLMPhoto()
        val unsent = RLMUnsent()
        // The id is "N" plus updateAt as text. Two saves with the same updateAt therefore get the
        // same id, and copyToRealmOrUpdate below overwrites the earlier records.
        val id = "N" + updateAt.toDateText()
        photo.id = id
        unsent.id = id
        photo.user_id = user.id.toString()
        unsent.unsent_user_id = userId.toString()
        photo.company_id = user.companyId.toString()
        photo.setHasBbPhoto(false)
        unsent.hasBbPhoto = false
        photo.p_id = 0
        // The photo stores 0 as p_id, while the unsent record stores the new id.
        unsent.p_id = id
        photo.title = "No Title"
        unsent.title = "No Title"
        photo.shootingDate = shootingDate.toDateText(DateFormat.DATE_FORMAT_HYPHEN_YYYY_MM_DD)
        unsent.shootingDate = shootingDate.toDateText(DateFormat.DATE_FORMAT_HYPHEN_YYYY_MM_DD)
        photo.shootingDateTime = shootingDate.toDateText(DateFormat.DATE_FORMAT_HYPHEN)
        unsent.shootingDateTime = shootingDate.toDateText(DateFormat.DATE_FORMAT_HYPHEN)

        photo.builder = userInfo?.companyName ?: ""
        unsent.builder = userInfo?.companyName ?: ""
        photo.photographer = userInfo?.name ?: ""
        unsent.photographer = userInfo?.name ?: ""

        (if (TextUtils.isEmpty(projectInfo?.projectName)) null else projectInfo?.projectName)?.let { projectName ->
            val value = realmConfigurationUtils.getRLMKoujiName("value", projectName)
            // kn_id comes from an existing RLMKoujiName with this project name. Failing that, it
            // comes from an unsent record with the same kn_value, and failing both it falls back
            // to the new id.
            if (value != null) {
                photo.kn_id = value.id
                unsent.kn_id = value.id
            } else {
                val unsentOfProject = realmConfigurationUtils.getRLMUnsent("kn_value", projectName)
                if (unsentOfProject != null) {
                    photo.kn_id = unsentOfProject.kn_id
                    unsent.kn_id = unsentOfProject.kn_id
                } else {
                    photo.kn_id = id
                    unsent.kn_id = id
                }
            }
        } ?: run {
            // A null or empty project name leaves kn_id empty on both records.
            photo.kn_id = ""
            unsent.kn_id = ""
        }
        // kn_value keeps the project name as given, even when it is empty or null.
        unsent.kn_value = projectInfo?.projectName

        photo.contractor = projectUser.contractor ?: ""
        unsent.contractor = projectUser.contractor ?: ""

        photo.createdAt = updateAt.toDateText(DateFormat.DATE_FORMAT_HYPHEN_YYYY_MM_DD)
        photo.updatedAt = updateAt.toDateText(DateFormat.DATE_FORMAT_HYPHEN_YYYY_MM_DD)
        photo.deletedAt = ""
        photo.serialNo = ""
        photo.reqFlg = ""
        photo.freqFlg = ""

        unsent.unsent_created_at = updateAt.toDateText()
        unsent.unsent_updated_at = updateAt.toDateText()
        unsent.deleteFlg = ""
        unsent.operation = 0
        unsent.uploading = false
        unsent.fixed = when {
            isTaskComment -> 2
            else -> 1
        }

        // Both records are written in one transaction, so either both are stored or neither is.
        realmConfigurationUtils.instance.executeTransaction { realm ->
            realm.copyToRealmOrUpdate<RLMPhoto>(photo)
            realm.copyToRealmOrUpdate<RLMUnsent>(unsent)
        }
        realmConfigurationUtils.closeRealm()
        realm.close()

        val photoFileNameItem = PhotoFileNameItem()
        // This id is built from updateAt the same way as id above, so it matches the stored
        // records. Only the original and temp names are filled in.
        photoFileNameItem.id = "N" + updateAt.toDateText()
        photoFileNameItem.fileNameOrg = photoFileName(projectId, userId, id, false)
        photoFileNameItem.fileNameBb = ""
        photoFileNameItem.fileNameThumbTmp = photoFileName(projectId, userId, id, true)
        photoFileNameItem.fileNameRef = ""
        return photoFileNameItem
    }

    /**
     * create task comment
     *
     * @param photoId            photo id
     * @param outputCommentThumb output file thumb image
     * @param photo              photo data
     * @param taskChecklistId    task checklist id
     * @param userName           user name
     * @param taskId             task id
     */
    @JvmStatic
    fun createTaskComment(
        context: Context,
        photoId: String,
        outputCommentThumb: File,
        photo: Bitmap,
        taskChecklistId: String?,
        userName: String,
        taskId: String
    ) {
        //thumb image
        var bitmap = photo
        // A portrait source becomes 240x320 and anything else becomes 320x240, whatever its aspect
        // ratio. A square image counts as landscape.
        val MAX_SIZE = 320
        val THUMB_SIZE = 240
        val isVertical = bitmap.height > bitmap.width
        val widthThumb = if (isVertical) THUMB_SIZE else MAX_SIZE
        val heightThumb = if (isVertical) MAX_SIZE else THUMB_SIZE
        bitmap = Bitmap.createScaledBitmap(bitmap, widthThumb, heightThumb, true)
        // The scaled result is copied into a mutable ARGB_8888 bitmap before it is saved.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        savePhotoToLocalFiles(bitmap, outputCommentThumb)
        //save DB
        val realmConfigurationUtils = RealmConfigurationUtils(context)
        // The comment text is empty, so the photo id is what links the comment to the image.
        realmConfigurationUtils.addTaskComment(
            taskId,
            "",
            userName,
            photoId,
            taskChecklistId
        )
        realmConfigurationUtils.closeRealm()
    }

    @JvmStatic
    fun photoFileName(projectId: Int, userId: Int, photoId: String, isTemp: Boolean): String {
        // For example, 12, 7, "N1" and isTemp true give "photo-12-7-N1_tmp.jpg".
        return "photo-" + projectId.toString() + "-" + userId + "-" + photoId + (if (isTemp) "_tmp" else "_org") + ".jpg"
    }

    @JvmStatic
    fun savePhotoToLocalFiles(photo: Bitmap, file: File) {
        // The bitmap is encoded as JPEG at quality 100 into memory and then written in one call,
        // which replaces any existing file content.
        ByteArrayOutputStream().use { baos ->
            photo.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            val imageBytes = baos.toByteArray()
            file.writeBytes(imageBytes)
        }
    }
}
