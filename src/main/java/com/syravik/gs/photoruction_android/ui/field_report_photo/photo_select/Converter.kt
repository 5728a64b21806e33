/*
 * Maps stored RLMPhoto records into PhotoUiModel rows for the photo selection screen and attaches
 * a thumbnail file and a temporary file location to each row. The list overload converts the
 * records one at a time through the single-record overload and keeps the input order. Each file
 * name comes from FileNameGenerator, which is given the project, user, photo id and a suffix.
 * fileGenerator then resolves that name against the app's files directory.
 */
package com.syravik.gs.photoruction_android.ui.field_report_photo.photo_select

import android.content.Context
import android.util.Log

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.utils.FileGenerator
import com.syravik.gs.photoruction_android.utils.FileNameGenerator

object Converter {

    private const val SUFFIX_THUMBNAIL = "thum"
    private const val SUFFIX_TEMPORARY = "tmp"

    fun convert(
        rlmPhotos: List<RLMPhoto>,
        projectId: String,
        userId: String,
        context: Context
    ): List<PhotoUiModel> = buildList {
        rlmPhotos.forEach { photo ->
            val uiModel = try {
                convert(photo, projectId, userId, context)
            } catch (e: NullPointerException){
                Log.e("photo_select.Converter", e.message.toString())
                null
            }
            if (uiModel != null) {
                add(uiModel)
            }
        }
    }

    fun convert(
        rlmPhoto: RLMPhoto,
        projectId: String,
        userId: String,
        context: Context,
        fileGenerator: FileGenerator = FileGenerator
    ): PhotoUiModel {
        val thumbnailFilePath = FileNameGenerator(
            projectId,
            userId,
            rlmPhoto.id,
            SUFFIX_THUMBNAIL
        )
        val temporaryFilePath = FileNameGenerator(
            projectId,
            userId,
            rlmPhoto.id,
            SUFFIX_TEMPORARY
        )
        val thumbnailFile =
            fileGenerator(context.filesDir.path, thumbnailFilePath)
        val temporaryFile =
            fileGenerator(context.filesDir.path, temporaryFilePath)

        // The three trailing flags always start false here. Only the other fields are copied from
        // the record.
        return PhotoUiModel(
            rlmPhoto.id,
            rlmPhoto.user_id,
            rlmPhoto.company_id,
            rlmPhoto.hasBbPhoto,
            rlmPhoto.title,
            rlmPhoto.shootingDate,
            rlmPhoto.shootingDateTime,
            thumbnailFile,
            temporaryFile,
            false,
            false,
            false
        )
    }
}
