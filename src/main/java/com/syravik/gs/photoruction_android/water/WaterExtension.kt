/*
 * Gathers top-level helpers for the water pipe screens: reading raw resources, turning SVG files
 * and vector drawables into bitmaps, copying bundled SVG assets to internal storage, formatting
 * dates and numbers, validating input, and the geometry and angle arithmetic for placing pipe
 * junctions. The database helpers reconcile the tables of unsent changes against the local tables.
 * updateDataWaterLocal finds unsent pipes, connections and junctions that no longer match the
 * local data and passes each conflicting unsent connection to handleConflictData.
 * handleConflictData deletes that connection, its target pipe, the splice rows and the pipe's
 * junctions, and recurses through connections that start at those junctions. The functions keep no
 * state of their own between calls.
 */
package com.syravik.gs.photoruction_android.water

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.util.DisplayMetrics

import androidx.annotation.RawRes
import androidx.core.content.ContextCompat

import com.caverock.androidsvg.SVG
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.WaterUnsentOperation
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterConnections
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterConnections
import com.syravik.gs.photoruction_android.utils.DateFormatUtils

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Reads the resource line by line and appends '\n' after each line, so the result always ends with
 * a newline and any original line endings come out as '\n'. An IOException returns null instead of
 * partial text, and the reader is closed in both cases.
 */
fun Context.readRawFile(@RawRes resId: Int): String? {
    val ins = resources.openRawResource(resId)
    val input = InputStreamReader(ins)
    val buffreader = BufferedReader(input)

    var line: String?
    val text = StringBuilder()

    try {
        line = buffreader.readLine()
        while (line != null) {
            text.append(line)
            text.append('\n')
            line = buffreader.readLine()
        }
    } catch (e: IOException) {
        return null
    } finally {
        buffreader.close()
    }

    return text.toString()
}

/**
 * Loads path/water_data/iron_pipe/<imageName>.svg and renders it onto a fixed 200x200 ARGB bitmap
 * that is first filled fully transparent. A missing file returns null. With a null path,
 * java.io.File treats the child string as the whole path.
 */
fun getImageSVGFromFile(path: String?, imageName: String): Bitmap? {
    var bitmap: Bitmap? = null
    val file = File(path, "water_data" + File.separator + "iron_pipe" + File.separator + "$imageName.svg")
    try {
        val svg = FileInputStream(file).use { SVG.getFromInputStream(it) }
        bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawARGB(0, 255, 255, 255)
        svg.renderToCanvas(canvas)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    }
    return bitmap
}

/**
 * Copies every file listed under the "water_svg" asset folder to filesDir/water_svg/<same name>,
 * overwriting any existing file. A failure on one file is printed and the loop moves on to the
 * next file. If the listing itself fails, nothing is copied.
 */
fun Context.copyAssets() {
    val assetManager = assets
    var files: Array<String>? = null
    try {
        files = assetManager.list("water_svg")
    } catch (e: IOException) {
        e.printStackTrace()
    }
    if (files != null) {
        for (filename in files) {
            var open: InputStream? = null
            var out: OutputStream? = null
            try {
                open = assetManager.open("water_svg/$filename")
                out = FileOutputStream(filesDir?.path + File.separator + "water_svg" + File.separator + filename)
                copyFile(open, out)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    open?.close()
                } catch (e: IOException) { /* NOOP */ }
                try {
                    out?.flush()
                    out?.close()
                } catch (e: IOException) { /* NOOP */ }
            }
        }
    }
}

/**
 * Streams in 1024-byte chunks until read() returns -1. It closes neither stream; the caller owns
 * both.
 */
fun copyFile(`in`: InputStream, out: OutputStream) {
    val buffer = ByteArray(1024)
    var read: Int
    do {
        read = `in`.read(buffer)
        if (read == -1) {
            break
        }
        out.write(buffer, 0, read)
    } while (true)
}

/**
 * Parses this string first as "yyyy-MM-dd HH:mm:ss" and formats the result with the given pattern.
 * A string carrying only the date part fails that parse and falls through to the second attempt.
 * If both parses fail, the result is "".
 */
fun String.formatCreatedDate(format: String): String {
    val formatFrom = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN)
    val formatTo = SimpleDateFormat(format, Locale.JAPAN)
    return try {
        val getAllData = this
        val date = formatFrom.parse(getAllData)
        formatTo.format(date ?: "")
    } catch (e: ParseException) {
        // Date-only fallback; its ParseException is swallowed into an empty string rather than
        // propagated.
        val formatFromSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)
        val formatToDateTime = SimpleDateFormat(format, Locale.JAPAN)
        try {
            val dateTime = formatFromSimpleDateFormat.parse(this)
            return formatToDateTime.format(dateTime ?: "")
        } catch (e: ParseException) {
            ""
        }
    }
}
/**
 * Formats the device's current time with the DateTime_Hyphen pattern.
 */
fun getCreatedDate(): String {
    return DateFormatUtils.getDateString(
        Calendar.getInstance().time,
        DateFormatUtils.DateFormat.DateTime_Hyphen
    )
}

/**
 * Temporary ids are the letter "N" followed by the same JST millisecond timestamp that
 * getDateMilliSec returns.
 */
fun generateTempId(): String {
    return "N${DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTimeWithMilliSec_NonSeparate)}"
}

fun getDateMilliSec(): String {
    return DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTimeWithMilliSec_NonSeparate)
}

/**
 * Groups thousands with the default locale's symbols, then turns any '.' into ','. This means
 * 1234567 comes out as "1,234,567" whether the locale groups with ',' or with '.'.
 */
fun integerFormatDecimal(value: Int): String {
    return DecimalFormat("#,###,###,###").format(value).replace(".", ",")
}

/**
 * Keeps at most three fraction digits and drops trailing zeros. In a locale using ',' grouping and
 * '.' decimals, 1234.5f gives "1,234.5" and 2.0f gives "2".
 */
fun formatToUnitM(value: Float): String {
    return DecimalFormat("#,###,###.###").format(value)
}

fun floatFormatDecimal(value: Float): String {
    return value.toString().replace(",", ".")
}

/**
 * rotateAngle is added directly to the atan2 result and fed to cos/sin, so it must be in radians.
 * flipNumber (1 or -1) mirrors the junction's angle. Worked example: junction (3,4) lies 5 from
 * the origin, and atan2 gives about 0.927 rad. With rotateAngle 0, flipNumber 1 and source
 * (10,10), the result is (10-0.6*5, 10-0.8*5) = (7,6). With flipNumber -1 the result is (7,14).
 */
fun calculatorPipeAnchorPoint(selectedJunctionPoint: PointF, sourcePoint: PointF, rotateAngle: Float, flipNumber: Int): PointF {
    val startPoint = PointF(0f, 0f)
    val distanceAnchorPoint = calculatorPointsDistance(startPoint, selectedJunctionPoint)

    // angle between screenCenter to anchorPoint
    val rotateRadianAngleAnchorPoint = rotateAngle + (flipNumber * atan2(selectedJunctionPoint.y.toDouble(), selectedJunctionPoint.x.toDouble()))

    // calculate center point
    val sizePointX = (sourcePoint.x - cos(rotateRadianAngleAnchorPoint) * distanceAnchorPoint).toFloat()
    val sizePointY = (sourcePoint.y - sin(rotateRadianAngleAnchorPoint) * distanceAnchorPoint).toFloat()

    // The returned point is the source point shifted back along the rotated junction direction by
    // the junction's distance from the origin.
    return PointF(sizePointX, sizePointY)
}

/**
 * Euclidean distance. For example, (0,0) to (3,4) gives 5.
 */
fun calculatorPointsDistance(source: PointF, target: PointF): Float {
    val distanceSquareX = target.x - source.x
    val distanceSquareY = target.y - source.y

    // Each squared difference is narrowed to Float before the two are summed.
    val sqrtCenterPoint = (distanceSquareX.toDouble().pow(2)).toFloat() + (distanceSquareY.toDouble().pow(2)).toFloat()
    return sqrt(sqrtCenterPoint.toDouble()).toFloat()
}

/**
 * The bitmap takes the drawable's intrinsic size and the drawable is stretched to fill it. The !!
 * throws NullPointerException when getDrawable returns null for the id.
 */
fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
    var drawable = ContextCompat.getDrawable(context, drawableId)

    val bitmap = Bitmap.createBitmap(
        drawable!!.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )

    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

/**
 * Brings the splice's flags into line with whether it has any comment rows. Flags with other
 * values are written back unchanged.
 */
fun updateStatusSplice(database: PhotoWaterDatabase, spliceId: Long) {
    val countComment = database.waterSpliceCommentDao().getNumPhotoBySpliceId(spliceId)
    val waterSpliceSelected = database.waterSpliceDao().getSpliceInfoById(spliceId)
    waterSpliceSelected?.let { item ->
        var flags = item.flags
        if (countComment > 0) {
            flags = when (flags) {
                0 -> {
                    2
                }
                1 -> {
                    3
                }
                else -> {
                    flags
                }
            }
            item.flags = flags
        } else {
            flags = when (flags) {
                2 -> {
                    0
                }
                3 -> {
                    1
                }
                else -> {
                    flags
                }
            }
            item.flags = flags
        }
        database.waterSpliceDao().updateContent(item)
    }
}

// Remove unsent data that no longer matches the local DB
fun updateDataWaterLocal(database: PhotoWaterDatabase) {
    // First phase: this runs only for the first unsent pipe-add row, and only when the local pipe
    // table is not empty.
    val pipeUnsentData = database.unsentWaterIronPipeDao().getFirstUnsentPipeAdd()
    val pipeData = database.waterIronPipeDao().getCountIronPipe()
    // A null list of junction ids is replaced by an empty list, so the connection lookup always
    // gets a list.
    if (pipeUnsentData != null && pipeData > 0) {
        val listUnSendJunctionIds = database.unsentWaterJunctionObjectsDao().getListUnsentJunctionIdsByPipeId(
            pipeUnsentData.id
        ) ?: ArrayList()
        val unSendConnections = database.unsentWaterConnectionDao().getConnectionByTargetJunctionIds(listUnSendJunctionIds)

        // No unsent connection targets these junctions: drop the unsent pipe and its junctions
        if (unSendConnections == null) {
            val listUnsentJunctions = database.unsentWaterJunctionObjectsDao().getListUnsentJunctionByPipeId(
                pipeUnsentData.id
            )
            listUnsentJunctions.forEach { unsentJunction ->
                val idJunction = unsentJunction.id
                val unsentWaterConnection = database.unsentWaterConnectionDao().getConnectionBySourceId(idJunction)
                if (unsentWaterConnection != null) {
                    handleConflictData(database, unsentWaterConnection)
                }
            }
            database.unsentWaterJunctionObjectsDao().deleteByIds(listUnSendJunctionIds)
            database.unsentWaterIronPipeDao().deleteById(pipeUnsentData.id)
        }
    }

    // Second phase: each unsent connection-add is kept only when its source junction exists
    // locally and has no local connection yet. Every other case, including a missing local
    // junction, goes to handleConflictData.
    val listConnectionUnSend = database.unsentWaterConnectionDao().getListUnsentConnectionAdd() ?: ArrayList<UnsentWaterConnections>()
    listConnectionUnSend.forEach { unSendConnection ->
        val sourceId = unSendConnection.sourceId.toLong()
        val junction = database.waterJunctionObjectsDao().getJunctionById(sourceId)
        val connection = database.waterConnectionDao().getConnectionBySourceId(sourceId)
        if (junction != null && connection == null) return@forEach
        handleConflictData(database, unSendConnection)
    }

    val listDeleteConnectionUnSend = database.unsentWaterConnectionDao().getListUnsentConnectionDelete() ?: ArrayList<UnsentWaterConnections>()
    listDeleteConnectionUnSend.forEach { unSendConnection ->
        // Get all junctionId by pipeId
        val pipeId = unSendConnection.targetId.toLong()
        // The unsent delete's targetId is looked up as a junction id to find the local pipe that
        // owns it. All junctions of that pipe are then collected.
        val pipeIdWaterIron = database.waterJunctionObjectsDao().getIronPipeIdById(pipeId)
        val listJunctionIdsWaterIron = database.waterJunctionObjectsDao().getListJunctionIds(pipeIdWaterIron.toString()) ?: ArrayList()

        // Check connection by list id
        val listWaterConnectionDataBySourceId = database.waterConnectionDao().getConnectionBySourceIds(listJunctionIdsWaterIron) ?: ArrayList<WaterConnections>()

        // The flag limits the cleanup to one run per unsent delete, even if several local
        // connections qualify.
        var cleaned = false
        listWaterConnectionDataBySourceId.forEach { waterConnection ->
            val id = waterConnection.id.toString()
            val unSentConnectionDeleteExist = database.unsentWaterConnectionDao().getConnectionDeleteById(id)
            // Cleanup runs once, for the first local connection that has no pending unsent delete
            // of its own.
            if (!cleaned && unSentConnectionDeleteExist == null) {
                cleaned = true
                // Check if exist unsend edit object
                val junctionIdUnSend = unSendConnection.sourceId
                val untedJunction = database.unsentWaterJunctionObjectsDao().getUnsentJunctionByIdWithOperation(junctionIdUnSend, WaterUnsentOperation.EDIT.value)
                if (untedJunction != null) {
                    database.unsentWaterJunctionObjectsDao().deleteById(junctionIdUnSend)
                }
                database.unsentWaterConnectionDao().deleteById(unSendConnection.id)
                database.unsentWaterIronPipeDao().deleteById(pipeIdWaterIron.toString())
                // The !! throws when no unsent splice exists for this junction object id, which
                // aborts the rest of the pass.
                val unsentSplice = database.unsentWaterSpliceDao().getUnsentSpliceInfoByJunctionObjectId(pipeId.toString())!!
                val spliceId = unsentSplice.id
                database.unsentWaterSpliceCommentDao().deleteBySpliceId(spliceId)
                database.unsentWaterSpliceCheckItemResultDao().deleteBySpliceId(spliceId)
                database.unsentWaterSpliceDao().deleteById(spliceId)
                val ids: MutableList<String> = ArrayList()
                listJunctionIdsWaterIron.forEach {
                    ids.add(it.toString())
                }
                database.unsentWaterJunctionObjectsDao().deleteByIds(ids)
            }
        }
    }
}

/**
 * UnSent: handle Conflict Data
 * 1. delete connection
 * 2. delete pipeId
 * 3. delete spliceId
 * 4. delete junction
 */
fun handleConflictData(database: PhotoWaterDatabase, unsentWaterConnection: UnsentWaterConnections) {
    // Delete connection
    database.unsentWaterConnectionDao().deleteById(unsentWaterConnection.id)

    // Delete pipeId
    val idJunction = unsentWaterConnection.targetId
    // The owning pipe is resolved from the unsent junction table before any junction rows are
    // deleted below, since the later lookups depend on it.
    val idRemovePipe = database.unsentWaterJunctionObjectsDao().getIronPipeIdById(idJunction)
    database.unsentWaterIronPipeDao().deleteById(idRemovePipe)

    // Delete spliceId
    val unsentSplice = database.unsentWaterSpliceDao().getUnsentSpliceInfoByJunctionObjectId(idJunction)!!
    val spliceId = unsentSplice.id
    database.unsentWaterSpliceCommentDao().deleteBySpliceId(spliceId)
    database.unsentWaterSpliceCheckItemResultDao().deleteBySpliceId(spliceId)
    database.unsentWaterSpliceDao().deleteById(spliceId)

    // Delete junction
    val listUnsentJunctions = database.unsentWaterJunctionObjectsDao().getListUnsentJunctionByPipeId(idRemovePipe)
    // The first destructured component is used as the junction id. The connection row was already
    // deleted at the top of this call, so the recursion does not follow the same connection again.
    // Each junction is deleted only after its outgoing chain has been handled.
    listUnsentJunctions.forEach { (idJunctionWhenRemove) ->
        val unsentWaterConnectionWhenRemove = database.unsentWaterConnectionDao().getConnectionBySourceId(idJunctionWhenRemove)
        if (unsentWaterConnectionWhenRemove != null) {
            handleConflictData(database, unsentWaterConnectionWhenRemove)
        }
        database.unsentWaterJunctionObjectsDao().deleteById(idJunctionWhenRemove)
    }
}

// 管径の形式のバリデーションを行う
fun checkFormatDiameter(nominalDiameter: String): Boolean {
    // Accepts the Greek letter φ followed by one or more ASCII digits. "φ100" matches, while
    // "100", "φ" and "φ10a" do not.
    val p = Pattern.compile("^[\u03C6][0-9]+$")
    val m = p.matcher(nominalDiameter)
    return m.matches()
}

// 整数半角数字の形式のバリデーションを行う
fun checkFormatNumber(length: String): Boolean {
    // Only non-empty strings of ASCII digits match. Signs, spaces, decimal points and full-width
    // digits are all rejected.
    val p = Pattern.compile("^[0-9]+$")
    val m = p.matcher(length)

    return m.matches()
}

// Convert dp to Pixel
fun Context.convertDpToPixel(dp: Float): Int {
    // Scales by densityDpi / 160 and rounds. For example, 10dp at 480 dpi becomes 30 px.
    val px = dp * (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    return px.roundToInt()
}

// 現状態の回転角度とターゲットの回転角から変化値を計算する
// 先に処理するobjectのangle（現状の回転角度）が後に処理するobjectのtargetAngle（ターゲットの回転角）と等しくと渡し、処理結果の変化値を取得する
// Example: current angle 170 and target angle 10 --> attract more angle distance
fun calculatorAngleDistanceFrom(leftAngle: Float, rightAngle: Float): Float {
    // When the target is larger, 360 is added to bridge the wrap. Current 170 and target 10 gives
    // 160, while current 10 and target 170 gives 10 + 190 = 200.
    return if (rightAngle > leftAngle) {
        leftAngle - (rightAngle - 360)
    } else {
        leftAngle - rightAngle
    }
}

// 3つの部位間の角度を計算する
fun calculatorAngleJunction(
    angle: Float,
    angleOpposite: Float,
    angleChoice: Float,
    isFlipped: Boolean
): Float {
    // Flipping negates the angle and angleChoice but not angleOpposite. For example, (90, 30, 20)
    // gives 40 unflipped and -90 - 30 + 20 = -100 flipped.
    val reverseNumber = if (isFlipped) -1 else 1
    return (angle * reverseNumber) - angleOpposite - (angleChoice * reverseNumber)
}

// Calculator the angle opposite side (edge centerAngle)
fun calculatorAngleOpposite(sourceAngle: Float): Float {
    // Kotlin's % keeps the dividend's sign, so results are zero or negative. An input of 30 gives
    // -210, and 200 gives -380 % 360 = -20.
    return (180 - sourceAngle - 360) % 360
}

// degree * PI / 180
fun convertAngle(degree: Float): Float {
    // For example, 180 degrees converts to about 3.1416 radians, computed in Double and narrowed
    // to Float.
    val radian = (degree * PI) / 180
    return radian.toFloat()
}

fun printLog(message: Any?) {}
