/*
 * Turns one captured camera frame into saved JPEG files in the app's files directory, and then
 * records it as an unsent photo. It runs as a Runnable. It decodes the frame, rotates and scales
 * it, and writes a plain copy and, optionally, a copy with the blackboard drawn on it and a
 * reference-diagram image. EXIF is copied from a separate file and then overridden. A native step
 * moves each copy from its temporary name to its final name. Next it makes a thumbnail and writes
 * matching RLMPhoto and RLMUnsent rows. For comment captures it also adds comment records. The
 * context must be a ThreeFunctionActivity, because several steps cast it and read its state.
 */
package com.syravik.gs.photoruction_android.ui.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.camera.core.CameraSelector
import androidx.exifinterface.media.ExifInterface

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.camera.CameraShutterInterface
import com.syravik.gs.photoruction_android.camera.PhotoSaver
import com.syravik.gs.photoruction_android.camera.UnsentPhotoIdCallback
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.WaterUnsentOperation
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceComments
import com.syravik.gs.photoruction_android.data.db.sharedpreference.SharedPreferenceUtils
import com.syravik.gs.photoruction_android.extension.DateFormat
import com.syravik.gs.photoruction_android.extension.toDateText
import com.syravik.gs.photoruction_android.item.PhotoFileNameItem
import com.syravik.gs.photoruction_android.ui.screen_size.ScreenSizeModel
import com.syravik.gs.photoruction_android.utils.DateFormatUtils
import com.syravik.gs.photoruction_android.utils.GPS
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.water.getCreatedDate
import com.syravik.gs.photoruction_android.water.splice_water.SpliceDetailActivity

import io.realm.Realm

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Date

import org.apache.sanselan.ImageReadException
import org.apache.sanselan.ImageWriteException
import org.apache.sanselan.Sanselan
import org.apache.sanselan.formats.jpeg.JpegImageMetadata
import org.apache.sanselan.formats.jpeg.exifRewrite.ExifRewriter
import org.apache.sanselan.formats.tiff.constants.TagInfo
import org.apache.sanselan.formats.tiff.write.TiffOutputDirectory
import org.apache.sanselan.formats.tiff.write.TiffOutputField
import org.apache.sanselan.formats.tiff.write.TiffOutputSet

/**
 * mData must hold bytes that BitmapFactory can decode, and exifInfo is the file whose EXIF is
 * merged into every saved copy. blackboardSize and blackboardPosition are in preview coordinates
 * and are scaled to photo pixels later. The secondary constructors chain into this one, so the
 * init block below always runs first.
 */
class PictureSaver(
    private val mContext: Context,
    private var mData: ByteArray,
    private val rotationDegrees: Int,
    private val isShownBlackBoard: Boolean,
    private val orientationFlag: Int,
    private val lensFacing: CameraSelector,
    cameraShutterInterface: CameraShutterInterface,
    blackBoardView: BlackboardView,
    blackboardSize: Pair<Int, Int>,
    blackboardPosition: Rect,
    private val exifInfo: File,
    private val blackBoardInfo: BlackboardInfo,
    private val callback: UnsentPhotoIdCallback,
    private var rlmUser: RLMUser?,
    private val taskId: String?
) : Runnable {
    private val shutterInterface = cameraShutterInterface
    private val mBlackboardView = blackBoardView
    private val mBlackboardSize = blackboardSize
    private val mBlackboardPosition = blackboardPosition
    /**
     * Set only by the secondary constructors. When it stays null, no GPS tags are written.
     */
    private var currentLocation: Location? = null
    /**
     * Null means the task comment is added to the whole task. A value makes updateComment add a
     * child-task comment instead and return this id to the caller.
     */
    private var taskChecklistId: String? = null
    /**
     * Stored as the splice check-item result id of a splice comment, or as an empty string when
     * null.
     */
    private var spliceChecklistId: String? = null
    /**
     * Every output file, temporary or final, is created in this one internal directory.
     */
    private val mOutputDir = File(mContext.filesDir.path)
    /**
     * Points at the temporary "_orgTmp" file until the native step succeeds, and then at the final
     * "_org" file. Later steps read whichever file it holds at that moment.
     */
    private var outputFileOrg: File? = null
    private var outputFileBb: File? = null
    private var outputFileRef: File? = null
    /**
     * The 200x200 thumbnail file, written whether or not a blackboard is shown.
     */
    private var outputFileTmp: File? = null
    /**
     * Kept as a field, not a local, because saveUnsentData posts it to the activity's thumbnail
     * view from a main-looper Handler.
     */
    private var tmpMap: Bitmap? = null
    /**
     * Filled only for document pictures, with the path of the copy that run() hands to
     * completeDocumentCapture.
     */
    private var outputFileName : String? = null

    /**
     * These names are set once in savePictureFromCamera and copied into PhotoFileNameItem. The
     * native rename changes the File fields, not these strings.
     */
    private var fileNameOrg: String? = null
    private var fileNameBb: String? = null
    private var fileNameRef: String? = null
    private var fileNameTmp: String? = null

    /**
     * Read once from AccountManager at construction. Every file name follows
     * "photo-<projectId>-<userId>-N<date>", and saveUnsentData looks up the user and project-user
     * rows with these values.
     */
    private val projectId: Int
    private val userId: Int

    init {
        val manager = AccountManager(this.mContext)
        projectId = manager.userProjectId
        userId = manager.userId
    }

    /**
     * Same as the primary constructor, but it also stores a location, so EXIF GPS tags can be
     * written.
     */
    constructor(
        context: Context,
        data: ByteArray,
        rotationDegrees: Int,
        isShownBlackBoard: Boolean,
        orientationFlag: Int,
        lensFacing: CameraSelector,
        currentLocation: Location?,
        cameraShutterInterface: CameraShutterInterface,
        blackBoardView: BlackboardView,
        blackboardSize: Pair<Int, Int>,
        blackboardPosition: Rect,
        exifInfo: File,
        blackBoardInfo: BlackboardInfo,
        callback: UnsentPhotoIdCallback,
        rlmUser: RLMUser?,
        taskId: String?
    ) : this(
        context,
        data,
        rotationDegrees,
        isShownBlackBoard,
        orientationFlag,
        lensFacing,
        cameraShutterInterface,
        blackBoardView,
        blackboardSize,
        blackboardPosition,
        exifInfo,
        blackBoardInfo,
        callback,
        rlmUser,
        taskId
    ) {
        this.currentLocation = currentLocation
    }

    /**
     * Adds the task and splice checklist ids. It chains through the location constructor, so the
     * location is also set.
     */
    constructor(
        context: Context,
        data: ByteArray,
        rotationDegrees: Int,
        isShownBlackBoard: Boolean,
        orientationFlag: Int,
        lensFacing: CameraSelector,
        currentLocation: Location?,
        cameraShutterInterface: CameraShutterInterface,
        blackBoardView: BlackboardView,
        blackboardSize: Pair<Int, Int>,
        blackboardPosition: Rect,
        exifInfo: File,
        taskChecklistId: String?,
        spliceChecklistId: String?,
        blackBoardInfo: BlackboardInfo,
        callback: UnsentPhotoIdCallback,
        rlmUser: RLMUser?,
        taskId: String?
    ) : this(
        context,
        data,
        rotationDegrees,
        isShownBlackBoard,
        orientationFlag,
        lensFacing,
        currentLocation,
        cameraShutterInterface,
        blackBoardView,
        blackboardSize,
        blackboardPosition,
        exifInfo,
        blackBoardInfo,
        callback,
        rlmUser,
        taskId
    ) {
        this.taskChecklistId = taskChecklistId
        this.spliceChecklistId = spliceChecklistId
    }

    /**
     * The whole save runs synchronously inside this call. Afterwards, a document capture that has
     * at least one counted shot passes its saved path back to the activity.
     */
    override fun run() {
        // One Date is used for every name, EXIF timestamp and Realm id, so the files and rows for
        // a shot share the same "N<date>" key.
        savePictureFromCamera(Date())
        if (mContext is ThreeFunctionActivity) {
            if (mContext.isDocumentPicture() && mContext.shootingPhotoCount > 0) {
                mContext.completeDocumentCapture(outputFileName!!)
            }
        }
    }

    /**
     * Order matters. Files must exist before EXIF is patched and before the native step, and the
     * final file must exist before the thumbnail region is decoded from it. The Realm rows are
     * saved last, using the file names and thumbnail built here.
     */
    private fun savePictureFromCamera(createdDate: Date) {
        //ファイル名の生成
        val formattedDate = createdDate.toDateText()
        // Example: projectId 12 and userId 34 give "photo-12-34-N<date>_orgTmp.jpg". The final
        // name later replaces "_orgTmp" with "_org".
        fileNameOrg =  "photo-$projectId-$userId-N$formattedDate" + "_orgTmp.jpg"
        fileNameTmp =  "photo-$projectId-$userId-N$formattedDate" + "_tmp.jpg"
        // Without a blackboard, fileNameBb stays null, and the thumbnail and comment thumbnail are
        // taken from the plain copy.
        if (isShownBlackBoard) fileNameBb =  "photo-$projectId-$userId-N$formattedDate" + "_bbTmp.jpg"
        // Throws ClassCastException if the context is not a ThreeFunctionActivity. Later steps
        // reuse the smart-cast mContext for intent and activity state.
        val app = (mContext as ThreeFunctionActivity).application as PhotoructionApplication

        // A stylized reference name points at an existing image, so nothing is written for it
        // later. Otherwise the diagram bitmap is saved under a timestamped "ref-" name.
        if (blackBoardInfo.referenceDiagram != null) {
            val stylizedBbRefName =  mContext.stylizedBbRefName
            fileNameRef = if (stylizedBbRefName.isNotEmpty()) {
                "bbStylized-ref-$projectId-$userId-$stylizedBbRefName"
            } else {
                // 参照図面が選択されていない場合
                // 選択されていない場合は写真で撮影した順番に割り振る
                "ref-$projectId-$userId-N$formattedDate.jpg"
            }
        }
        outputFileOrg = fileNameOrg?.let { File(mOutputDir, it) }
        outputFileTmp = fileNameTmp?.let { File(mOutputDir, it) }
        // Reset first, so that each field is null whenever its feature is off for this shot.
        outputFileBb = null
        if (isShownBlackBoard) {
            outputFileBb = fileNameBb?.let { File(mOutputDir, it) }
        }
        outputFileRef = null
        if (blackBoardInfo.referenceDiagram != null) {
            outputFileRef = fileNameRef?.let { File(mOutputDir, it) }
        }

        // If decoding fails, the failure is recorded in Crashlytics and the method returns. No
        // files, Realm rows or shutter re-activation happen for this shot.
        val cameraMap = BitmapFactory.decodeByteArray(mData, 0, mData.size, null)
            ?: let {
                val error = IllegalStateException("cameraMap is null")
                app.container.firebaseCrashlyticsUtils().recordException(error)
                return
            }
        // Rotation depends on the screen orientation flag, the lens, and rotationDegrees; see
        // initMatrix.
        val matrix = initMatrix(app, orientationFlag)
        // Applies the rotation with filtering. The result has the rotated width and height.
        val retryBitmap = Bitmap.createBitmap(
            cameraMap,
            0,
            0,
            cameraMap.width,
            cameraMap.height,
            matrix,
            true
        )

        // Either a fixed size chosen by the resolution setting or the rotated bitmap's own size.
        val resolution = getPhotoResolution(retryBitmap)
        val actualPhotoWidth = resolution.first
        val actualPhotoHeight = resolution.second
        // createScaledBitmap can return an immutable bitmap, and a Canvas needs a mutable one, so
        // it is copied as ARGB_8888 before the blackboard is drawn on it.
        val retryMap = Bitmap.createScaledBitmap(
            retryBitmap,
            actualPhotoWidth,
            actualPhotoHeight,
            true
        ).copy(Bitmap.Config.ARGB_8888, true)

        //JPEGデータの作成
        var os = ByteArrayOutputStream()
        // The plain copy is encoded here, before the blackboard is drawn on the same bitmap, so
        // these bytes have no overlay.
        retryMap.compress(Bitmap.CompressFormat.JPEG, 80, os) //圧縮率80%
        val org = os.toByteArray() //JPEGデータ

        // Stays null when no blackboard is shown. The write below is guarded by the same flag.
        var blackboard: ByteArray? = null

        if (isShownBlackBoard) {
            //canvasを使用して黒板の作成
            val canvas = Canvas(retryMap)
            // save and restore confine the translation to the blackboard drawing.
            canvas.save()
            // Both the offset and the size are converted from preview coordinates to pixels of
            // this bitmap, so the overlay lands where it sat on screen.
            val distance = getDistance(retryMap)
            val size = getCanvasSize(retryMap)
            canvas.translate(distance.first, distance.second)
            mBlackboardView.blackBoardDraw(canvas, size.first, size.second)
            canvas.restore()

            //JPEGデータの作成
            os = ByteArrayOutputStream()
            // Re-encodes the same bitmap, which now carries the overlay.
            retryMap.compress(Bitmap.CompressFormat.JPEG, 80, os)
            blackboard = os.toByteArray()
        }

        var blackboardRef: ByteArray? = null

        // Only an unstyled reference diagram is encoded. A stylized one already has a file under
        // its own name.
        if (blackBoardInfo.referenceDiagram != null) {
            val stylizedBbRefName =(mContext).stylizedBbRefName
            if (stylizedBbRefName.isEmpty()) {
                os = ByteArrayOutputStream()
                blackBoardInfo.referenceDiagram!!.compress(Bitmap.CompressFormat.JPEG, 80, os)
                blackboardRef = os.toByteArray()
            }
        }
        // The colon-separated form used for the EXIF DateTimeOriginal and DateTimeDigitized tags.
        val formattedDateForExif = createdDate.toDateText(DateFormat.DATE_FORMAT_COLON)

        // 黒板なし写真保存
        var fos: FileOutputStream? = null
        var fosBb: FileOutputStream? = null
        // Write failures are only printed. Processing continues, and later steps may then read a
        // missing or partial file.
        try {
            fos = FileOutputStream(outputFileOrg)
            fos.write(org)
            if (isShownBlackBoard) {
                fosBb = FileOutputStream(outputFileBb)
                fosBb.write(blackboard)
            }
            if (blackBoardInfo.referenceDiagram != null) {
                val stylizedBbRefName = (mContext).stylizedBbRefName
                if (stylizedBbRefName.isEmpty()) {
                    // use closes the reference stream even if the write throws.
                    FileOutputStream(outputFileRef).use { refStream -> refStream.write(blackboardRef) }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Post-processing of the plain copy happens in finally, but only when its stream was
            // opened. It closes the stream first so that the file is complete before EXIF is
            // rewritten.
            try {
                fos?.let {
                    it.close()
                    // EXIF from exifInfo is merged into the file first. The ExifInterface calls
                    // below then overwrite the date, orientation, size and GPS tags.
                    copyExifData(exifInfo, outputFileOrg, null)
                    // ExifInterfaceへのダミー参照
                    @Suppress("UNUSED_VARIABLE")
                    val tmpExif = ExifInterface.BITS_PER_SAMPLE_RGB
                    // Opening ExifInterface on the path and calling saveAttributes rewrites the
                    // file in place.
                    val exif = ExifInterface(outputFileOrg!!.absolutePath)
                    exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, formattedDateForExif)
                    exif.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, formattedDateForExif)
                    // ミリ秒をEXIFに格納するために変換
                    val tagSubSecTimeOriginal = formattedDate.substring(14, 17)
                    exif.setAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIGINAL, tagSubSecTimeOriginal)
                    val tagSubSecTimeDigitized = formattedDate.substring(14, 17)
                    exif.setAttribute(ExifInterface.TAG_SUBSEC_TIME_DIGITIZED, tagSubSecTimeDigitized)

                    // Orientation is set to 1 because the pixels were already rotated by the
                    // matrix.
                    exif.setAttribute(ExifInterface.TAG_ORIENTATION, "1")

                    val width: String
                    val height: String

                    // Portrait with setting 1 writes 960 x 1280. Landscape with a setting other
                    // than 1 or 2 writes the actual height as X. For example, a 4000x3000 bitmap
                    // writes X "3000" and Y "4000".
                    if (isPortrait) {
                        if (resolutionSetting == 1) {
                            width = "960"
                            height = "1280"
                        } else if (resolutionSetting == 2) {
                            width = "1536"
                            height = "2049"
                        } else {
                            width = actualPhotoWidth.toString()
                            height = actualPhotoHeight.toString()
                        }
                    } else {
                        if (resolutionSetting == 1) {
                            width = "1280"
                            height = "960"
                        } else if (resolutionSetting == 2) {
                            width = "2049"
                            height = "1536"
                        } else {
                            width = actualPhotoHeight.toString()
                            height = actualPhotoWidth.toString()
                        }
                    }
                    exif.setAttribute(ExifInterface.TAG_PIXEL_X_DIMENSION, width)
                    exif.setAttribute(ExifInterface.TAG_PIXEL_Y_DIMENSION, height)

                    // All four GPS tags are written together, or none are when there is no
                    // location.
                    currentLocation?.let { location ->
                        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, GPS.latitudeRef(location.latitude))
                        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, GPS.convert(location.latitude))
                        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, GPS.longitudeRef(location.longitude))
                        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, GPS.convert(location.longitude))
                    }

                    exif.saveAttributes()
                    val currentPath = outputFileOrg.toString()
                    // Uses the same createdDate, so the final name differs from the temporary one
                    // only in its suffix.
                    val changePath =
                        "photo-$projectId-$userId-N${createdDate.toDateText()}" + "_org.jpg"
                    val resultPath = File(mOutputDir, changePath).toString()
                    // The native call receives the temporary path and the final path. A result of
                    // 0 counts as success: the temporary file is deleted and outputFileOrg moves
                    // to the final name. Any other result is logged, and outputFileOrg keeps the
                    // temporary file.
                    val successResult = PhotoSaver.NDKMethod(currentPath, resultPath) // ネイティブ処理
                    if (successResult == 0) {
                        Log.d("改ざん検知", "成功")
                        // 一時ファイル削除
                        outputFileOrg!!.delete()
                        outputFileOrg = File(mOutputDir, changePath)
                    } else {
                        Log.d("改ざん検知", "異常終了$successResult")
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // Mirrors the block above for the blackboard copy. It runs only when fosBb was opened,
            // that is, when a blackboard is shown and its file was created.
            try {
                fosBb?.let {
                    it.close()
                    // 黒板あり写真保存
                    copyExifData(exifInfo, outputFileBb, null)
                    // ExifInterfaceへのダミー参照
                    @Suppress("UNUSED_VARIABLE")
                    val tmpExif = ExifInterface.BITS_PER_SAMPLE_RGB
                    val exif = ExifInterface(outputFileBb!!.absolutePath)
                    exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, formattedDateForExif)
                    exif.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, formattedDateForExif)
                    // ミリ秒をEXIFに格納するために変換
                    val tagSubSecTimeOriginal = formattedDate.substring(14, 17)
                    exif.setAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIGINAL, tagSubSecTimeOriginal)
                    val tagSubSecTimeDigitized = formattedDate.substring(14, 17)
                    exif.setAttribute(ExifInterface.TAG_SUBSEC_TIME_DIGITIZED, tagSubSecTimeDigitized)

                    exif.setAttribute(ExifInterface.TAG_ORIENTATION, "1")

                    val width: String
                    val height: String

                    if (isPortrait) {
                        if (resolutionSetting == 1) {
                            width = "960"
                            height = "1280"
                        } else if (resolutionSetting == 2) {
                            width = "1536"
                            height = "2049"
                        } else {
                            width = actualPhotoWidth.toString()
                            height = actualPhotoHeight.toString()
                        }
                    } else {
                        if (resolutionSetting == 1) {
                            width = "1280"
                            height = "960"
                        } else if (resolutionSetting == 2) {
                            width = "2049"
                            height = "1536"
                        } else {
                            width = actualPhotoHeight.toString()
                            height = actualPhotoWidth.toString()
                        }
                    }
                    exif.setAttribute(ExifInterface.TAG_PIXEL_X_DIMENSION, width)
                    exif.setAttribute(ExifInterface.TAG_PIXEL_Y_DIMENSION, height)

                    currentLocation?.let { location ->
                        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, GPS.latitudeRef(location.latitude))
                        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, GPS.convert(location.latitude))
                        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, GPS.longitudeRef(location.longitude))
                        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, GPS.convert(location.longitude))
                    }

                    exif.saveAttributes()
                    val currentPath = outputFileBb.toString()
                    val changePath =
                        "photo-$projectId-$userId-N$formattedDate" + "_bb.jpg"
                    val resultPath = File(mOutputDir, changePath).toString()
                    val successResult = PhotoSaver.NDKMethod(currentPath, resultPath) // ネイティブ処理
                    if (successResult == 0) {
                        Log.d("改ざん検知", "成功")
                        // 一時ファイル削除
                        outputFileBb!!.delete()
                        outputFileBb = File(mOutputDir, changePath)
                    } else {
                        Log.d("改ざん検知", "異常終了$successResult")
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // Deleted only after both copies have merged its EXIF, because it is the source for
            // each of them.
            exifInfo.delete()
        }


        //サムネイル作成
        tmpMap = null
        var decoder: BitmapRegionDecoder? = null

        try {
            // Reads the copy that matches what the user saw: the blackboard copy when one is
            // shown. If the native step failed, the field still names the temporary file.
            decoder = if (isShownBlackBoard) {
                BitmapRegionDecoder.newInstance(
                    outputFileBb.toString(),
                    false
                )
            } else {
                BitmapRegionDecoder.newInstance(
                    outputFileOrg.toString(),
                    false
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Portrait crops from row 160 downward. Setting 1 gives Rect(0,160,960,1120), a 960x960
        // square; setting 2 gives Rect(0,160,1536,1840), which is 1536x1680. The crop is then
        // scaled to 200x200 without filtering.
        if (isPortrait) {
            var x = actualPhotoWidth
            var y = actualPhotoHeight
            if (resolutionSetting == 1) {
                x = 960
                y = 1120
            } else if (resolutionSetting == 2) {
                x = 1536
                y = 1840
            }
            // If the decoder is null or decodeRegion fails and returns null, tmpMap stays null.
            tmpMap = decoder?.decodeRegion(Rect(0, 160, x, y), null)?.let { Bitmap.createScaledBitmap(it, 200, 200, false) }
        } else {
            // Landscape crops from column 160. Setting 1 gives Rect(160,0,1120,960), which is
            // 960x960. Otherwise the actual height and width are used as the right and bottom
            // edges.
            var x = actualPhotoHeight
            var y = actualPhotoWidth
            if (resolutionSetting == 1) {
                x = 1120
                y = 960
            } else if (resolutionSetting == 2) {
                x = 1840
                y = 1536
            }
            tmpMap = decoder?.decodeRegion(Rect(160, 0, x, y), null)?.let { Bitmap.createScaledBitmap(it, 200, 200, false) }
        }
        decoder?.recycle()

        //JPEGデータの作成
        os = ByteArrayOutputStream()
        // With a null tmpMap nothing is compressed, and an empty byte array is written as the
        // thumbnail file.
        tmpMap?.compress(Bitmap.CompressFormat.JPEG, 80, os)
        val tmpMapJPEG = os.toByteArray()

        //サムネイルJPEGをFile化
        try {
            FileOutputStream(outputFileTmp).use {
                it.write(
                    tmpMapJPEG
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // The intent extras decide the mode. Both branches save the unsent rows first. Comment
        // captures then also make the comment thumbnail and add comment records, which need the
        // final file paths.
        if (mContext.intent.getStringExtra("TaskCommentFragment") == null && mContext.intent.getStringExtra("FROM_SPLICE_COMMENT_FRAGMENT") == null) {
            // コメントでない
            saveUnsentData(createdDate)
        } else {
            // コメントの場合
            saveUnsentData(createdDate)
            makeCommentThumb(createdDate)
            updateComment(createdDate, mContext)
        }

        // Document pictures report the blackboard copy if there is one, otherwise the plain copy,
        // using whichever path the native step left in place.
        if (mContext.isDocumentPicture()) {
            if (isShownBlackBoard) {
                outputFileBb?.let { outputFileName = it.toString() }
            } else {
                outputFileOrg?.let { outputFileName = it.toString() }
            }
        }
    }

    /**
     * Maps the blackboard's top-left corner from preview coordinates to pixel offsets in the
     * rotated bitmap. Here xScreen is treated as the preview height and yContents as the preview
     * width. Example for flag 0: a picture 960 wide, previewHeight 1080 and left 270 give
     * 960*270/1080 = 240.
     */
    private fun getDistance(retryMap: Bitmap): Pair<Float, Float> {
        val displaySize = ScreenSizeModel.create(mContext)
        val previewHeight = displaySize.xScreen
        val previewWidth = displaySize.yContents
        val pictureWidth = retryMap.width
        val pictureHeight = retryMap.height
        // Flags 1 to 3 measure from the opposite preview edges, such as previewHeight minus right,
        // because the picture was rotated against the preview. Integer division happens before
        // toFloat, so fractions are dropped.
        return when (orientationFlag) {
            0 -> {
                val x = (pictureWidth * mBlackboardPosition.left / previewHeight).toFloat()
                val y = (pictureHeight * mBlackboardPosition.top / previewWidth).toFloat()
                Pair(x, y)
            }
            1 -> {
                val x = (pictureWidth * mBlackboardPosition.top / previewWidth).toFloat()
                val y = (pictureHeight * (previewHeight - mBlackboardPosition.right) / previewHeight).toFloat()
                Pair(x, y)
            }
            2 -> {
                val x = (pictureWidth * (previewHeight - mBlackboardPosition.right) / previewHeight).toFloat()
                val y = (pictureHeight * (previewWidth - mBlackboardPosition.bottom) / previewWidth).toFloat()
                Pair(x, y)
            }
            3 -> {
                val x = (pictureWidth * (previewWidth - mBlackboardPosition.bottom) / previewWidth).toFloat()
                val y = (pictureHeight * mBlackboardPosition.left / previewHeight).toFloat()
                Pair(x, y)
            }
            else -> Pair(0.0f, 0.0f)
        }
    }

    /**
     * Scales the blackboard's on-screen size to picture pixels. For flags 1 and 3, width and
     * height are swapped to follow the rotation. Example for flag 0: width 300, picture 960,
     * previewHeight 1080 gives 288000/1080 = 266.
     */
    private fun getCanvasSize(retryMap: Bitmap): Pair<Int, Int> {
        val blackBoardWidth = mBlackboardSize.first
        val blackBoardHeight = mBlackboardSize.second


        val displaySize = ScreenSizeModel.create(mContext)
        val previewHeight = displaySize.xScreen
        val previewWidth = displaySize.yContents


        val pictureWidth = retryMap.width
        val pictureHeight = retryMap.height
        return when (orientationFlag) {
            0, 2 ->
                Pair(blackBoardWidth * pictureWidth / previewHeight, blackBoardHeight * pictureHeight / previewWidth)
            1, 3 ->
                Pair(blackBoardHeight * pictureWidth / previewWidth, blackBoardWidth * pictureHeight / previewHeight)
            else -> Pair(0, 0)
        }
    }

    /**
     * Resolution setting 1 or 2 forces a fixed size in the current orientation. Any other value
     * keeps the rotated bitmap's own size.
     */
    private fun getPhotoResolution(retryMap: Bitmap): Pair<Int, Int> = when {
        resolutionSetting == 1 && isPortrait -> Pair(960, 1280)
        resolutionSetting == 1 && !isPortrait -> Pair(1280, 960)
        resolutionSetting == 2 && isPortrait -> Pair(1536, 2049)
        resolutionSetting == 2 && !isPortrait -> Pair(2049, 1536)
        else -> Pair(retryMap.width, retryMap.height)
    }

    /**
     * Flags 0 and 2 count as portrait; 1 and 3, and any unknown value, count as landscape.
     */
    private val isPortrait
        get() = orientationFlag == 0 || orientationFlag == 2

    /**
     * Read fresh on every access from a per-user preference key, for example
     * "34-SETTING_PHOTO_RESOLUTION", defaulting to 1. Every use in this class goes through it
     * again.
     */
    private val resolutionSetting: Int
        get() {
            val accountManager = AccountManager(this.mContext)
            //写真設定の読込
            return SharedPreferenceUtils.get(this.mContext,"${accountManager.userId}-SETTING_PHOTO_RESOLUTION",1)
        }

    /**
     * Picks a base angle from the orientation flag, swapping the two landscape angles between back
     * and front lenses, and then adds rotationDegrees. Example: back lens, flag 1, rotationDegrees
     * 90 gives 270 + 90 = 360. An unknown flag is recorded and treated as 0.
     */
    private fun initMatrix(
        app: PhotoructionApplication,
        pictureOrientation: Int): Matrix {
        val matrix = Matrix()
        var before: Int
        // Only the exact DEFAULT_BACK_CAMERA selector counts as back; any other selector takes the
        // front-lens angles.
        val isBackCamera = lensFacing == CameraSelector.DEFAULT_BACK_CAMERA
        before = when (pictureOrientation) {
            0 -> PORTRAIT_0
            1 -> if (isBackCamera) LANDSCAPE_270 else LANDSCAPE_90
            2 -> PORTRAIT_180
            3 -> if (isBackCamera) LANDSCAPE_90 else LANDSCAPE_270
            else -> {
                val error = IllegalStateException("pictureOrientation is $pictureOrientation")
                app.container.firebaseCrashlyticsUtils().recordException(error)
                PORTRAIT_0
            }
        }
        matrix.postRotate((before + rotationDegrees).toFloat())
        return matrix
    }

    /**
     * Adds the comment records for the new photo and sets RESULT_OK on the activity. For a
     * child-task comment, the bundle carries the checklist id back to the caller.
     */
    private fun updateComment(createdDate: Date, activity: ThreeFunctionActivity) {
        //  タスク・コメント機能のためのデータを遷移元へ受け渡す
        val intent = Intent()
        //　子タスクのコメントを新規作成した場合、前画面へ子タスクIDを返す
        val bundle = Bundle()
        val manager = AccountManager(this.mContext)
        val realmUtils = RealmConfigurationUtils(this.mContext)

        // Nothing is added for a task comment when taskId is null. The result is still set below.
        if (activity.isTaskComment()) {
            // タスク画面からのタスクコメント新規登録の場合
            if (taskId != null) {
                val checklistId = taskChecklistId
                // Both records use "N" plus the date text as the photo id. This is the same id
                // saveUnsentData gives the photo rows.
                if (checklistId == null) {
                    // 全体タスクのコメント情報の追加
                    realmUtils.addTaskComment(
                        taskId,
                        "",
                        rlmUser?.userName,
                        "N" + createdDate.toDateText()
                    )
                } else {
                    // 子タスクのコメント情報の追加
                    realmUtils.addTaskChecklistComment(
                        taskId,
                        checklistId,
                        "",
                        rlmUser?.userName,
                        "N" + createdDate.toDateText()
                    )
                    // Only the child-task path returns an id to the caller. A whole-task comment
                    // returns an empty bundle.
                    bundle.putString("task_checklist_id", taskChecklistId)
                }
            }
        }

        // タスク・コメント（スプライス）作成の場合、未送信で登録する
        if (activity.intent.getStringExtra("FROM_SPLICE_COMMENT_FRAGMENT") != null) {
            // Splice comments are stored as unsent rows in the Room database, not Realm. The
            // record id is its own JST timestamp, and photoId links it to the photo.
            val createdAt = getCreatedDate()
            val db =
                PhotoWaterDatabase.getInstance(this.mContext)

            val unsentWaterSpliceComment = UnsentWaterSpliceComments().apply {
                id = "N" + DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTimeWithMilliSec_NonSeparate)
                operation = WaterUnsentOperation.ADD.value
                userId = manager.userId.toString()
                userName = rlmUser?.userName ?: ""
                // Read from a static field on SpliceDetailActivity, so it must be set before this
                // capture.
                spliceId = SpliceDetailActivity.spliceId
                photoId = "N" + createdDate.toDateText()
                this.createdAt = createdAt
                this.updatedAt = createdAt
                spliceCheckItemResultId = spliceChecklistId ?: ""
                // deleteAtはnullとする
            }
            db.unsentWaterSpliceCommentDao().insertData(unsentWaterSpliceComment)
        }

        // 終了処理
        realmUtils.closeRealm()
        // The Realm instance is closed before the result is set. The result intent reaches the
        // caller when the activity finishes.
        intent.putExtras(bundle)
        activity.setResult(Activity.RESULT_OK,intent)
    }

    /**
     * Decodes the copy saved after the native step (the blackboard copy when shown) and scales it
     * to exactly 240x320 or 320x240, ignoring its aspect ratio. The result is written as
     * "<base>_commentThumb.jpg" with JPEG quality 80.
     */
    private fun makeCommentThumb(createdDate: Date) {
        val bitmap: Bitmap =
            BitmapFactory.decodeFile(if (isShownBlackBoard) outputFileBb!!.absolutePath else outputFileOrg!!.absolutePath)
        val thumbnail: Bitmap = if (isPortrait) {
            Bitmap.createScaledBitmap(bitmap, 240, 320, true).copy(Bitmap.Config.ARGB_8888, true)
        } else {
            Bitmap.createScaledBitmap(bitmap, 320, 240, true).copy(Bitmap.Config.ARGB_8888, true)
        }

        //JPEGデータの作成
        val os = ByteArrayOutputStream()
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 80, os)
        val tmpMapJPEG = os.toByteArray()

        //コメント用サムネイルをFile化
        val outputFile = File(mOutputDir, "photo-$projectId-$userId-N${createdDate.toDateText()}" + "_commentThumb.jpg")

        // A write or close failure is only printed. A partial or missing file is then left behind.
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(outputFile)
            fos.write(tmpMapJPEG)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Builds an RLMPhoto and an RLMUnsent that share one id and writes both in one transaction. It
     * then updates the activity's thumbnail, its shot list and count, and re-enables the shutter.
     * Each blackboard field is resolved to an id by the same three-step lookup used below.
     */
    private fun saveUnsentData(createdDate: Date) {
        //  未送信データに追加
        val realmUtils = RealmConfigurationUtils(this.mContext)
        // The default Realm is used only to read the user and project-user rows. Writes go through
        // realmUtils.instance, and both are closed at the end.
        val db = Realm.getDefaultInstance()
        val rlmUser =
            db.where(RLMUser::class.java).equalTo("id", userId).findFirst()
        // Example: project 12 and user 34 look up the project-user row "12-34".
        val projectUserId = "$projectId-$userId"
        val projectUser =
            db.where(RLMProjectUser::class.java).equalTo("project_user_id", projectUserId)
                .findFirst()

        val photo = RLMPhoto()
        val unsent = RLMUnsent()

        val generatedNId = "N" + createdDate.toDateText()

        // The caller receives the new id before the rows are written.
        callback.onCreatedUnsentPhotoId(generatedNId)

        photo.id = generatedNId
        // The local lookup shadows the constructor's rlmUser field. If no user row matches userId,
        // the !! throws and nothing is saved.
        photo.user_id = rlmUser!!.id.toString()
        photo.company_id = rlmUser.companyId.toString()
        photo.hasBbPhoto = isShownBlackBoard
        photo.p_id = 0.toLong()

        val activity = mContext as ThreeFunctionActivity

        //タイトル
        photo.title = blackBoardInfo.photoTitle

        //撮影箇所
        val satsueikasyo = blackBoardInfo.satsueikasyo
        // An empty value stores "". Otherwise the id of a place master row with that value is
        // used, or else the pp_id of a pending unsent row with the same text. Failing both,
        // generatedNId serves as a new place id, so later shots with the same text reuse it
        // through the unsent lookup.
        if (!satsueikasyo.isNullOrEmpty()) {
            val rlmPlace = realmUtils.getRLMPlace("value", satsueikasyo)
            if (rlmPlace != null) {
                photo.pp_id = rlmPlace.id
                unsent.pp_id = rlmPlace.id
            } else {
                val rlmUnsent = realmUtils.getRLMUnsent("pp_value", satsueikasyo)
                if (rlmUnsent != null) {
                    photo.pp_id = rlmUnsent.pp_id
                    unsent.pp_id = rlmUnsent.pp_id
                } else {
                    photo.pp_id = generatedNId
                    unsent.pp_id = generatedNId
                }
            }
        } else {
            photo.pp_id = ""
            unsent.pp_id = ""
        }
        //写真区分
        val photoKubun = blackBoardInfo.photoKubun

        // Same lookup for the photo class, matched on c_value among unsent rows.
        if (!photoKubun.isNullOrEmpty()) {
            val rlmClass = realmUtils.getRLMClass("value",photoKubun)
            if (rlmClass != null) {
                photo.c_id = rlmClass.id
                unsent.c_id = rlmClass.id
            } else {
                val rlmUnsent = realmUtils.getRLMUnsent("c_value",  photoKubun)
                if (rlmUnsent != null) {
                    photo.c_id = rlmUnsent.c_id
                    unsent.c_id = rlmUnsent.c_id
                } else {
                    photo.c_id = generatedNId
                    unsent.c_id = generatedNId
                }
            }
        } else {
            photo.c_id = ""
            unsent.c_id = ""
        }
        //工種
        val kousyu = blackBoardInfo.kousyu

        // Same lookup for the work type, matched on kt_value.
        if (!kousyu.isNullOrEmpty()) {
            val rlmKoujiType = realmUtils.getRLMKoujiType("value", kousyu)
            if (rlmKoujiType != null) {
                photo.kt_id = rlmKoujiType.id
                unsent.kt_id = rlmKoujiType.id
            } else {
                val rlmUnsent = realmUtils.getRLMUnsent("kt_value", kousyu)
                if (rlmUnsent != null) {
                    photo.kt_id = rlmUnsent.kt_id
                    unsent.kt_id = rlmUnsent.kt_id
                } else {
                    photo.kt_id = generatedNId
                    unsent.kt_id = generatedNId
                }
            }
        } else {
            photo.kt_id = ""
            unsent.kt_id = ""
        }
        //種別
        val syubetsu = blackBoardInfo.syubetsu

        // Same lookup for the kind, matched on kc_value.
        if (!syubetsu.isNullOrEmpty()) {
            val rlmKoujiClass = realmUtils.getRLMKoujiClass("value", syubetsu)
            if (rlmKoujiClass != null) {
                photo.kc_id = rlmKoujiClass.id
                unsent.kc_id = rlmKoujiClass.id
            } else {
                val rlmUnsent = realmUtils.getRLMUnsent("kc_value", syubetsu)
                if (rlmUnsent != null) {
                    photo.kc_id = rlmUnsent.kc_id
                    unsent.kc_id = rlmUnsent.kc_id
                } else {
                    photo.kc_id = generatedNId
                    unsent.kc_id = generatedNId
                }
            }
        } else {
            photo.kc_id = ""
            unsent.kc_id = ""
        }
        //細別
        val saibetsu = blackBoardInfo.saibetsu

        // Same lookup for the subdivision, matched on ks_value.
        if (!saibetsu.isNullOrEmpty()) {
            val rlmKoujiSub = realmUtils.getRLMKoujiSub("value", saibetsu)
            if (rlmKoujiSub != null) {
                photo.ks_id = rlmKoujiSub.id
                unsent.ks_id = rlmKoujiSub.id
            } else {
                val rlmUnsent = realmUtils.getRLMUnsent("ks_value", saibetsu)
                if (rlmUnsent != null) {
                    photo.ks_id = rlmUnsent.ks_id
                    unsent.ks_id = rlmUnsent.ks_id
                } else {
                    photo.ks_id = generatedNId
                    unsent.ks_id = generatedNId
                }
            }
        } else {
            photo.ks_id = ""
            unsent.ks_id = ""
        }
        //撮影年月日
        photo.shootingDate = createdDate.toDateText(DateFormat.DATE_FORMAT_HYPHEN_YYYY_MM_DD)
        photo.shootingDateTime = createdDate.toDateText(DateFormat.DATE_FORMAT_HYPHEN)
        //施工者
        photo.builder = blackBoardInfo.sekousya
        //立会者
        photo.photographer = blackBoardInfo.tachiaisya
        //工事名
        val koujimei = blackBoardInfo.koujimei

        // Same lookup for the project name, matched on kn_value.
        if (!koujimei.isNullOrEmpty()) {
            val rlmKoujiName = realmUtils.getRLMKoujiName("value",  koujimei)
            if (rlmKoujiName != null) {
                photo.kn_id = rlmKoujiName.id
                unsent.kn_id = rlmKoujiName.id
            } else {
                val rlmUnsent = realmUtils.getRLMUnsent("kn_value", koujimei)
                if (rlmUnsent != null) {
                    photo.kn_id = rlmUnsent.kn_id
                    unsent.kn_id = rlmUnsent.kn_id
                } else {
                    photo.kn_id = generatedNId
                    unsent.kn_id = generatedNId
                }
            }
        } else {
            photo.kn_id = ""
            unsent.kn_id = ""
        }
        //大分類
        val daibunrui = blackBoardInfo.daibunrui

        // Same lookup for the large class, matched on lc_value.
        if (!daibunrui.isNullOrEmpty()) {
            val rlmLargeClass = realmUtils.getRLMLargeClass("value", daibunrui)
            if (rlmLargeClass != null) {
                photo.lc_id = rlmLargeClass.id
                unsent.lc_id = rlmLargeClass.id
            } else {
                val rlmUnsent = realmUtils.getRLMUnsent("lc_value", daibunrui)
                if (rlmUnsent != null) {
                    photo.lc_id = rlmUnsent.lc_id
                    unsent.lc_id = rlmUnsent.lc_id
                } else {
                    photo.lc_id = generatedNId
                    unsent.lc_id = generatedNId
                }
            }
        } else {
            photo.lc_id = ""
            unsent.lc_id = ""
        }
        //区分予備
        photo.koujiClassYobi = blackBoardInfo.kubunyobi
        //施工管理値
        photo.koujiValue = blackBoardInfo.sekoukanrichi
        //説明文
        photo.conDescription = blackBoardInfo.setsumeibun
        //撮影階
        val satsueikai = blackBoardInfo.satsueikai

        // Same lookup for the floor, matched on floor_value.
        if (!satsueikai.isNullOrEmpty()) {
            val rlmFloor = realmUtils.getRLMFloor("value", satsueikai)
            if (rlmFloor != null) {
                photo.floor_id = rlmFloor.id
                unsent.floor_id = rlmFloor.id
            } else {
                val rlmUnsent = realmUtils.getRLMUnsent("floor_value", satsueikai)
                if (rlmUnsent != null) {
                    photo.floor_id = rlmUnsent.floor_id
                    unsent.floor_id = rlmUnsent.floor_id
                } else {
                    photo.floor_id = generatedNId
                    unsent.floor_id = generatedNId
                }
            }
        } else {
            photo.floor_id = ""
            unsent.floor_id = ""
        }
        //通り名X
        val xtoori = blackBoardInfo.xtoori

        // The X and Y street names follow the same lookup, matched on x_value and y_value.
        if (!xtoori.isNullOrEmpty()) {
            val rlmxStreet = realmUtils.getRLMXStreet("value", xtoori)
            if (rlmxStreet != null) {
                photo.x_id = rlmxStreet.id
                unsent.x_id = rlmxStreet.id
            } else {
                val rlmUnsent = realmUtils.getRLMUnsent("x_value", xtoori)
                if (rlmUnsent != null) {
                    photo.x_id = rlmUnsent.x_id
                    unsent.x_id = rlmUnsent.x_id
                } else {
                    photo.x_id = generatedNId
                    unsent.x_id = generatedNId
                }
            }
        } else {
            photo.x_id = ""
            unsent.x_id = ""
        }
        //通り名Y
        val ytoori = blackBoardInfo.ytoori

        if (!ytoori.isNullOrEmpty()) {
            val rlmyStreet = realmUtils.getRLMYStreet("value", ytoori)
            if (rlmyStreet != null) {
                photo.y_id = rlmyStreet.id
                unsent.y_id = rlmyStreet.id
            } else {
                val rlmUnsent = realmUtils.getRLMUnsent("y_value", ytoori)
                if (rlmUnsent != null) {
                    photo.y_id = rlmUnsent.y_id
                    unsent.y_id = rlmUnsent.y_id
                } else {
                    photo.y_id = generatedNId
                    unsent.y_id = generatedNId
                }
            }
        } else {
            photo.y_id = ""
            unsent.y_id = ""
        }
        //配置図情報
        if (activity.isPinSet()) {
            photo.plan_id = activity.planId
            photo.p_xPoint = activity.xPoint
            photo.p_yPoint = activity.yPoint
        } else {
            photo.plan_id = ""
            photo.p_xPoint = ""
            photo.p_yPoint = ""
        }
        //参考図面
        photo.r_title = blackBoardInfo.sankouzuTitle
        photo.r_infoYobi = blackBoardInfo.zyouhouyobi
        //参考図面ファイル名
        if (blackBoardInfo.referenceDiagram != null) {
            photo.r_fileName = fileNameRef
            unsent.r_fileName = fileNameRef
        } else {
            photo.r_fileName = ""
            unsent.r_fileName = ""
        }
        //contractor（PROJECT_USER）
        if (projectUser != null && projectUser.contractor != null) {
            photo.contractor = projectUser.contractor
            unsent.contractor = projectUser.contractor
        } else {
            photo.contractor = ""
            unsent.contractor = ""
        }
        // createdAt and updatedAt use only the date part of the capture time.
        photo.createdAt = createdDate.toDateText(DateFormat.DATE_FORMAT_HYPHEN_YYYY_MM_DD)
        photo.updatedAt = createdDate.toDateText(DateFormat.DATE_FORMAT_HYPHEN_YYYY_MM_DD)
        photo.deletedAt = ""
        photo.serialNo = ""
        photo.reqFlg = ""
        photo.freqFlg = ""

        //未送信データ
        unsent.id = generatedNId
        // The unsent row repeats the raw blackboard texts next to the resolved ids. This is what
        // lets later captures find ids through getRLMUnsent.
        unsent.unsent_user_id = userId.toString()
        unsent.p_id = generatedNId
        unsent.shootingDate = createdDate.toDateText(DateFormat.DATE_FORMAT_HYPHEN_YYYY_MM_DD)
        unsent.shootingDateTime = createdDate.toDateText(DateFormat.DATE_FORMAT_HYPHEN)
        unsent.title = blackBoardInfo.photoTitle
        unsent.lc_value = blackBoardInfo.daibunrui
        unsent.c_value = blackBoardInfo.photoKubun
        unsent.kt_value = blackBoardInfo.kousyu
        unsent.kc_value = blackBoardInfo.syubetsu
        unsent.ks_value = blackBoardInfo.saibetsu
        unsent.pp_value = blackBoardInfo.satsueikasyo
        unsent.koujiClassYobi = blackBoardInfo.kubunyobi
        unsent.koujiValue = blackBoardInfo.sekoukanrichi
        unsent.conDescription = blackBoardInfo.setsumeibun
        unsent.kn_value = blackBoardInfo.koujimei
        unsent.photographer = blackBoardInfo.tachiaisya
        unsent.x_value = blackBoardInfo.xtoori
        unsent.y_value = blackBoardInfo.ytoori

        if (activity.isPinSet()) {
            unsent.plan_id = activity.planId
            unsent.p_xPoint = activity.xPoint
            unsent.p_yPoint = activity.yPoint
        } else {
            unsent.plan_id = ""
            unsent.p_xPoint = ""
            unsent.p_yPoint = ""
        }
        unsent.r_title = blackBoardInfo.sankouzuTitle
        unsent.r_infoyobi = blackBoardInfo.zyouhouyobi
        unsent.floor_value = blackBoardInfo.satsueikai
        unsent.hasBbPhoto = isShownBlackBoard
        unsent.unsent_created_at = createdDate.toDateText()
        unsent.unsent_updated_at = createdDate.toDateText()
        unsent.deleteFlg = ""
        unsent.operation = 0
        unsent.uploading = false
        // fixed is 1 for a normal capture and 2 for a comment capture. The test uses the same
        // intent extras as savePictureFromCamera.
        if (mContext.intent.getStringExtra("TaskCommentFragment") == null && mContext.intent.getStringExtra("FROM_SPLICE_COMMENT_FRAGMENT") == null) {
            // コメントでない
            unsent.fixed = 1
        } else {
            // コメントの場合
            unsent.fixed = 2
        }
        unsent.builder = blackBoardInfo.sekousya

        // copyToRealmOrUpdate inserts each row, or replaces an existing row with the same primary
        // key, inside a single transaction.
        realmUtils.instance.executeTransaction { realm ->
            realm.copyToRealmOrUpdate(photo)
            realm.copyToRealmOrUpdate(unsent)
        }
        realmUtils.closeRealm()
        db.close()

        // Document pictures skip the thumbnail view and the shot list. The view update is posted
        // to the main looper because views must be touched there.
        if (!activity.isDocumentPicture()) {
            Handler(Looper.getMainLooper()).post {
                val thumbnailLayout =
                    activity.findViewById<View>(R.id.photo_thumbnail_layout) as FrameLayout
                val thumbnailView =
                    activity.findViewById<View>(R.id.photo_thumbnail) as ImageView
                thumbnailLayout.setBackgroundResource(R.drawable.white_rounded_frame)
                thumbnailView.setImageBitmap(tmpMap)
            }
            //撮影写真ArrayListへ追加
            val newShootingPhotoDataSet =
                PhotoFileNameItem()
            newShootingPhotoDataSet.id = generatedNId
            newShootingPhotoDataSet.fileNameOrg = fileNameOrg
            newShootingPhotoDataSet.fileNameBb = fileNameBb
            newShootingPhotoDataSet.fileNameThumbTmp = fileNameTmp
            newShootingPhotoDataSet.fileNameRef = fileNameRef
            // Inserted at index 0, so the newest shot comes first in the list.
            activity.shootingPhotoDataSets.add(0,newShootingPhotoDataSet)
        }
        // Counted for every saved shot, document pictures included. run() checks this count before
        // completing a document capture.
        activity.shootingPhotoCount = activity.shootingPhotoCount + 1
        // Both branches post the same two steps to the main looper: re-enable the shutter and
        // reset the shared shootingFlag to 0.
        if (isShownBlackBoard) {
            Handler(Looper.getMainLooper()).post {
                shutterInterface.activatingShutter()
                ThreeFunctionActivity.shootingFlag = 0
            }
        } else {
            Handler(Looper.getMainLooper()).post {
                shutterInterface.activatingShutter()
                ThreeFunctionActivity.shootingFlag = 0
            }
        }
    }


    companion object {

        @Suppress("unused")
        fun encodeTobase64(image: Bitmap): String {
            val baos = ByteArrayOutputStream()
            image.compress(Bitmap.CompressFormat.JPEG, 80, baos)
            val imageEncoded = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
            Log.e("LOOK", imageEncoded)
            return imageEncoded
        }

        /**
         * LightWeight Exif writer
         * Supports only JPEG image format
         *
         * @param sourceFile source JPEG image file
         * @param destFile dest JPEG image file
         * @param excludedFields optional list of tags that will be excluded from copying
         * @return operation status
         */
        fun copyExifData(
            sourceFile: File?,
            destFile: File?,
            excludedFields: List<TagInfo>?
        ): Boolean {
            // A null destFile throws here, before the try. The flow is: read the source and
            // destination EXIF sets, merge each source field into the matching destination
            // directory, write the result losslessly to "<dest>.tmp", and replace the destination
            // with it. Read and write errors are printed and give false.
            val destPath = destFile!!.absolutePath
            var outputStream: OutputStream? = null
            var tmpFile: File? = null
            try {

                // Create tmp destination output stream
                val destTmpPath = "$destPath.tmp"
                tmpFile = File(destTmpPath)

                // Get output sets from source and dest ('I' = Intel byte order)
                val sourceExif = getSanselanOutputSet(sourceFile, 73)
                // The destination defaults to the source's byte order, so a destination with no
                // EXIF always matches. A mismatch happens only when both already carry EXIF in
                // different orders.
                val exif = getSanselanOutputSet(destFile, sourceExif.byteOrder)
                if (sourceExif.byteOrder != exif.byteOrder) {
                    if (tmpFile.exists()) {
                        tmpFile.delete()
                    }
                    // Invalid source or dest image
                    return false
                }

                // Make sure exif directory exists in dest
                exif.orCreateExifDirectory
                // Each source directory is matched to a destination directory of the same type,
                // created if needed. A directory that cannot be added is skipped.
                val outDirectories = sourceExif.directories
                for (o in outDirectories) {
                    val outDir = o as TiffOutputDirectory
                    val dstDir = getOrCreateExifDirectory(exif, outDir) ?: continue
                    val outFields = outDir.fields
                    for (onf in outFields) {
                        val outField = onf as TiffOutputField
                        // An excluded tag is removed from the destination and not copied. Any
                        // other tag replaces the destination's field with the same tag.
                        if (excludedFields != null && excludedFields.contains(outField.tagInfo)) {
                            dstDir.removeField(outField.tagInfo)
                        } else {
                            dstDir.removeField(outField.tagInfo)
                            dstDir.add(outField)
                        }
                    }
                }
                outputStream = BufferedOutputStream(FileOutputStream(tmpFile))
                ExifRewriter().updateExifMetadataLossless(destFile, outputStream, exif)
                outputStream.close()
                // The temporary file is renamed only after the destination is deleted. If the
                // delete fails, the destination keeps its old content, the temporary file is
                // removed, and true is still returned.
                if (destFile.delete()) {
                    tmpFile.renameTo(destFile)
                }
                if (tmpFile.exists()) {
                    tmpFile.delete()
                }
                return true
            } catch (exc: ImageReadException) {
                exc.printStackTrace()
            } catch (exc: ImageWriteException) {
                exc.printStackTrace()
            } catch (exc: IOException) {
                exc.printStackTrace()
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close()
                    } catch (ignored: IOException) {
                    }
                }
                // Runs on every exit path, so the temporary file never outlives the call.
                if (tmpFile != null && tmpFile.exists()) {
                    tmpFile.delete()
                }
            }
            return false
        }

        @Throws(IOException::class, ImageReadException::class, ImageWriteException::class)
        private fun getSanselanOutputSet(jpegImageFile: File?, defaultByteOrder: Int): TiffOutputSet {
            val metadata = Sanselan.getMetadata(jpegImageFile)
            val jpegMetadata = metadata as? JpegImageMetadata
            val exif = jpegMetadata?.exif
            var outputSet: TiffOutputSet? = null
            if (exif != null) {
                outputSet = exif.outputSet
            }
            if (outputSet == null) {
                var byteOrder = defaultByteOrder
                if (exif != null) {
                    val tiffContents = exif.contents
                    if (tiffContents != null) {
                        val tiffHeader = tiffContents.header
                        if (tiffHeader != null) {
                            byteOrder = tiffHeader.byteOrder
                        }
                    }
                }
                outputSet = TiffOutputSet(byteOrder)
            }
            return outputSet
        }

        /**
         * Returns the set's directory of the same type, or adds a new empty one. It returns null
         * only when adding throws, which makes copyExifData skip that directory.
         */
        private fun getOrCreateExifDirectory(
            outputSet: TiffOutputSet,
            outputDirectory: TiffOutputDirectory
        ): TiffOutputDirectory? {
            var dstDir = outputSet.findDirectory(outputDirectory.type)
            if (dstDir != null) {
                return dstDir
            }
            dstDir = TiffOutputDirectory(outputDirectory.type)
            try {
                outputSet.addDirectory(dstDir)
            } catch (ignored: ImageWriteException) {
                return null
            }
            return dstDir
        }

        /**
         * Base angles in degrees that initMatrix chooses between before adding rotationDegrees.
         */
        private const val PORTRAIT_0 = 0
        private const val LANDSCAPE_90 = 90
        private const val PORTRAIT_180 = 180
        private const val LANDSCAPE_270 = 270

        private const val REAR_CAMERA = 1

        private const val MANUFACTURER_KYOCERA = "KYOCERA"
        private const val MODEL_A101KC = "A101KC"
    }

    /**
     * Center-crops the source to the given aspect ratio and scales the crop to newWidth. Example:
     * 4000x3000 with ratio 1.0 crops 3000x3000 starting at x 500, then scales it to 200x200 for
     * newWidth 200.
     */
    private fun createBitmap(
        source: Bitmap,
        aspectRatio: Float,
        newWidth: Int
    ): Bitmap {
        val sourceWidth = source.width
        val sourceHeight = source.height

        var dstWidth = (sourceHeight * aspectRatio).toInt()
        val dstHeight: Int
        val dstX: Int
        val dstY: Int

        // If the source is wide enough, the full height is kept and the width is trimmed equally
        // on both sides. Otherwise the full width is kept and the height is trimmed. Example:
        // 3000x4000 with ratio 16/9 becomes 3000x1687 at y 1156.
        if (sourceWidth >= dstWidth) {
            dstHeight = sourceHeight
            dstX = (source.width - dstWidth) / 2
            dstY = 0
        } else {
            dstWidth = sourceWidth
            dstHeight = (sourceWidth / aspectRatio).toInt()
            dstX = 0
            dstY = (source.height - dstHeight) / 2
        }

        val cutedBmp = Bitmap.createBitmap(source, dstX, dstY, dstWidth, dstHeight)
        val scaledWidth = newWidth
        // Height follows from the ratio with integer truncation; for example, newWidth 320 and
        // ratio 16/9 give 180.
        val scaledHeight = (newWidth / aspectRatio).toInt()

        return Bitmap.createScaledBitmap(cutedBmp, scaledWidth, scaledHeight, false)
    }
}
