/*
 * Draws a blackboard image onto a View canvas: a background, ruled lines, and a grid of cells
 * holding text, a reference picture or checkbox icons, then an outer frame. Drawing uses the
 * public fields, which are mostly set through set functions that also request a redraw. onDraw
 * rotates the canvas for orientationFlag and passes the upright size to blackBoardDraw.
 * blackBoardDraw either hands a fixed list of standard types to LegacyBlackboardView, or takes the
 * layout from a default viewer, replacing blackboardLayout, and then paints each cell in order.
 * The editable flag is read once from XML and chooses between filling cells with BlackboardInfo
 * values and showing input hints and placeholders.
 */
package com.syravik.gs.photoruction_android.ui.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PathEffect
import android.graphics.Point
import android.graphics.Rect
import android.text.StaticLayout
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.camera.LegacyBlackboardView
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.infra.firebase.FirebaseCrashlyticsUtils
import com.syravik.gs.photoruction_android.ui.camera.default_blackboard.Blackboard1st
import com.syravik.gs.photoruction_android.ui.camera.default_blackboard.Blackboard2nd
import com.syravik.gs.photoruction_android.ui.camera.default_blackboard.Blackboard3rd
import com.syravik.gs.photoruction_android.ui.camera.default_blackboard.Blackboard4th
import com.syravik.gs.photoruction_android.ui.camera.default_blackboard.Blackboard5th
import com.syravik.gs.photoruction_android.ui.camera.default_blackboard.Blackboard6th
import com.syravik.gs.photoruction_android.ui.camera.default_blackboard.BlackboardViewer
import com.syravik.gs.photoruction_android.utils.LabelExtractor
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlin.math.abs
import kotlin.math.min

class BlackboardView : View {

    companion object {
        /**
         * Fraction of the board used as the outer frame inset, applied directly to the height and
         * scaled by ASPECT_RATIO for the width.
         */
        const val CROP_SIZE = 0.01f

        /**
         * 1 - 0.9931667 in the final drawFrame call equals ASPECT_RATIO * CROP_SIZE, so the left
         * and right frame insets are the same.
         */
        private const val ASPECT_RATIO = 0.68333334f
        /**
         * Cell text sizes are given against this board width: a textSize of 30 on a 900 px wide
         * board becomes 30 / 600 * 900 = 45 px.
         */
        private const val LONG_SIDE_LENGTH = 600f
        /**
         * Upper bound in pixels for the longer side of a reference diagram before it is drawn.
         */
        private const val MAX_REF_SIZE = 3500
        /**
         * Pixel gap between a checkbox icon and the cell edge when the icon is aligned to a side
         * rather than centred.
         */
        private const val ANNOTATION_CHECKBOX_MARGIN = 10

        /** The default blackboard of a standardType; null for any other type. */
        fun viewerOf(type: Int): BlackboardViewer? = when (type) {
            // blackBoardDraw calls this on every draw, so a type found here always has its layout
            // rebuilt from the matching object.
            Blackboard1st.standardType -> Blackboard1st
            Blackboard2nd.standardType -> Blackboard2nd
            Blackboard3rd.standardType -> Blackboard3rd
            Blackboard4th.standardType -> Blackboard4th
            Blackboard5th.standardType -> Blackboard5th
            Blackboard6th.standardType -> Blackboard6th
            else -> null
        }
    }

    /**
     * Unrotated view size from the last onSizeChanged; it stays 0 until layout. It is also used
     * for the legacy renderer argument and the frame stroke width.
     */
    private var width = 0
    private var height = 0

    /**
     * The setters of these properties are renamed on the JVM so the explicit set functions below,
     * which also call invalidate, can keep the usual names. Assigning a property directly from
     * Kotlin changes the value without a redraw.
     */
    @set:JvmName("assignExtractor")
    var extractor: LabelExtractor? = LabelExtractor(context, null)
    /**
     * Assigned once in the constructor. True selects editor output with hints and a placeholder
     * frame; false selects camera output and allows the legacy path.
     */
    val isEditable: Boolean
    @set:JvmName("assignBlackboardInfo")
    var blackboardInfo: BlackboardInfo = BlackboardInfo()
    /**
     * Coordinates in cells and lines are fractions of the board. The default has no cells but
     * names Blackboard1st's type, so with type left null the first draw replaces it with
     * Blackboard1st's layout.
     */
    @set:JvmName("assignBlackboardLayout")
    var blackboardLayout: BlackboardLayoutModel = BlackboardLayoutModel(
        emptyList(), emptyList(), "#282C35", "#ffffff", 1, Blackboard1st.standardType
    )
    /**
     * When non-null, this takes precedence over blackboardLayout.standardType when choosing the
     * legacy renderer or a default viewer.
     */
    @set:JvmName("assignType")
    var type: Int? = null
    var calendarFormat: Int = 0
    /**
     * Read only in onDraw; changing it does not request a redraw by itself.
     */
    var orientationFlag: OrientationFlag = OrientationFlag.Rotation0
    /**
     * Keyed by cell.value; supplies the text of annotation cells and the checked state of checkbox
     * annotation cells.
     */
    @set:JvmName("assignAnnotations")
    var annotations: Map<String, String> = emptyMap()

    // 一覧のViewHolderなどから使うセッター（設定して再描画する）
    fun setExtractor(extractor: LabelExtractor?) {
        this.extractor = extractor
        invalidate()
    }

    fun setBlackboardInfo(blackboardInfo: BlackboardInfo?) {
        // Null resets to an empty BlackboardInfo, so no cell keeps values from the previous info.
        this.blackboardInfo = blackboardInfo ?: BlackboardInfo()
        invalidate()
    }

    fun setBlackboardLayout(blackboardLayout: BlackboardLayoutModel?) {
        // Null is ignored and the previous layout stays, unlike the other setters, which reset to
        // a default.
        blackboardLayout ?: return
        this.blackboardLayout = blackboardLayout
        invalidate()
    }

    fun setType(type: Int?) {
        this.type = type
        invalidate()
    }

    fun setAnnotations(annotations: Map<String, String>?) {
        // Null becomes an empty map, so every lookup returns null and checkboxes show unchecked.
        this.annotations = annotations ?: emptyMap()
        invalidate()
    }

    /**
     * Top-left corner in the parent's coordinates, taken from the current layout bounds.
     */
    val position: Point
        get() = Point(left, top)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Index 0 of the BlackBoardView styleable is read as the editable flag, defaulting to
        // false. The array is recycled in finally even if reading throws.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.BlackBoardView, 0, 0)
        try {
            isEditable = ta.getBoolean(0, false)

        } finally {
            ta.recycle()
        }
    }

    /**
     * Sets both dimensions from the given width at a 4:3 ratio, so 800 gives 800 x 600. It pins
     * all four sides to the parent, which centres the view in a ConstraintLayout, and replaces any
     * previous params.
     */
    fun setHeight(width: Int) {
        val params = ConstraintLayout.LayoutParams(width, (width * 0.75f).toInt())
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams = params
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Cached for onDraw, where the 90 and 270 cases swap the two values.
        width = w
        height = h
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val canvasWidth: Int
        val canvasHeight: Int
        // Rotate the canvas so the board is drawn upright for the current orientation
        when (orientationFlag) {
            OrientationFlag.Rotation0 -> {
                canvasWidth = width
                canvasHeight = height
            }
            // A local point (x, y) lands at screen (canvasHeight - y, x), so the local origin is
            // the view's top-right corner. A 400 x 300 view gets a 300 x 400 board.
            OrientationFlag.Rotation90 -> {
                canvasWidth = height
                canvasHeight = width
                canvas.rotate(90f)
                canvas.translate(0f, -canvasHeight.toFloat())
            }
            // A local point (x, y) lands at (width - x, height - y), turning the board upside down
            // at the same size.
            OrientationFlag.Rotation180 -> {
                canvasWidth = width
                canvasHeight = height
                canvas.rotate(180f)
                canvas.translate(-canvasWidth.toFloat(), -canvasHeight.toFloat())
            }
            // A local point (x, y) lands at (y, canvasWidth - x), so the local origin is the
            // view's bottom-left corner.
            OrientationFlag.Rotation270 -> {
                canvasWidth = height
                canvasHeight = width
                canvas.rotate(-90f)
                canvas.translate(-canvasWidth.toFloat(), 0f)
            }
        }
        // From here on, every fractional coordinate is multiplied by this upright board size.
        blackBoardDraw(canvas, canvasWidth, canvasHeight)
    }

    /**
     * Can draw onto any canvas at a given size. It still reads the view's fields and cached view
     * width.
     */
    fun blackBoardDraw(canvas: Canvas, canvasWidth: Int, canvasHeight: Int) {
        // Only camera output goes to the legacy renderer; in editable mode these types fall
        // through to the generic path below.
        if (!isEditable) {
            // These standard types are rendered by the legacy blackboard renderer
            when (type ?: blackboardLayout.standardType) {
                10300, 14100, 17600, 18500, 23100, 29600, 32200, 38300, 39000,
                46500, 53600, 53601, 54200, 54201, 54400 -> {
                    // A new renderer is built on every draw, with an argument scaled from the
                    // cached view width rather than the board width. Returning here also skips the
                    // outer frame.
                    LegacyBlackboardView(
                        context,
                        (width * 0.005f).toInt(),
                        type ?: blackboardLayout.standardType,
                        this
                    ).drawFunction(canvas, canvasWidth, canvasHeight, 0, 0, blackboardInfo, extractor)
                    return
                }
            }
        }

        val viewer: BlackboardViewer? = viewerOf(type ?: blackboardLayout.standardType)
        viewer?.let {
            // The editor layout is fixed, while the camera layout is built from blackboardInfo, so
            // it follows the current info on each draw.
            blackboardLayout = if (isEditable) {
                it.editorView(context)
            } else {
                it.cameraView(blackboardInfo, context)
            }
        }

        val paint = Paint()
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // layout colours must be valid colour strings.
        paint.color = Color.parseColor(blackboardLayout.backgroundColor)
        val w = canvasWidth.toFloat()
        val h = canvasHeight.toFloat()
        canvas.drawRect(0f, 0f, w, h, paint)

        // Stroke width is 1/300 of the board width, so 3 px on a 900 px board, and every line
        // takes the text colour.
        for (line in blackboardLayout.lines) {
            line.paint.color = Color.parseColor(blackboardLayout.textColor)
            line.paint.strokeWidth = w / 300f
            canvas.drawLine(line.start.x * w, line.start.y * h, line.end.x * w, line.end.y * h, line.paint)
        }

        for (cell in blackboardLayout.cells) {
            // Reference diagram value cells draw an image or a placeholder instead of text and
            // always end with continue.
            if (!cell.isLabel && cell.labelCode == ReferenceDiagram) {
                if (isEditable && blackboardInfo.referenceDiagram == null) {
                    // Placeholder text and a dashed frame where the reference diagram will go
                    cell.text = context.getString(R.string.reference_image, extractor?.sankouzu ?: "")
                    val layout = StaticLayout.Builder.obtain(
                        cell.text, 0, cell.text.length,
                        cell.textPaint.apply {
                            textSize = 40f
                            color = Color.parseColor(blackboardLayout.textColor)
                        },
                        cell.getWidth(canvasWidth)
                    ).setAlignment(cell.getAlignment()).build()
                    canvas.save()
                    canvas.translate(cell.startXPoint(canvasWidth), cell.startYPoint(canvasHeight, layout.height))
                    layout.draw(canvas)
                    canvas.restore()
                    val cellWidth = cell.getCellWidth(canvasWidth)
                    val cellHeight = cell.getCellHeight(canvasHeight)
                    // The dashed frame sits 10 px inside the cell on every side, because the far
                    // edges subtract 20 from the shifted start. A cell from 100 to 300 gives a
                    // frame from 110 to 290.
                    val frameLeft = cell.startPoint.x * w + 10
                    val frameTop = 10 + cell.startPoint.y * h
                    drawFrame(
                        canvas,
                        frameLeft,
                        cellWidth + frameLeft - 20,
                        frameTop,
                        cellHeight + frameTop - 20,
                        DashPathEffect(floatArrayOf(20f, 20f), 0f)
                    )
                    continue
                }
                // With no diagram, which includes every camera-mode case, the cell is left empty.
                val referenceDiagram = blackboardInfo.referenceDiagram ?: continue

                // The image area is the cell minus 5 px on each side.
                val top = cell.startPoint.y * h + 5
                val left = cell.startPoint.x * w + 5
                var right = cell.endPoint.x * w - 5
                var bottom = cell.endPoint.y * h - 5
                val areaWidth = right - left
                val areaHeight = bottom - top
                // Fit the diagram into the cell while keeping its aspect ratio
                if (abs(1 - areaWidth / areaHeight) <
                    abs(1 - referenceDiagram.width.toFloat() / referenceDiagram.height)
                ) {
                    // Reached when the area is closer to square than the image. A portrait image
                    // keeps the full area height; any other keeps the full width. For example, a
                    // 200 x 180 area and a 400 x 300 image give 200 x 150.
                    if (referenceDiagram.height > referenceDiagram.width) {
                        right = referenceDiagram.width.toFloat() / referenceDiagram.height * areaHeight + left
                    } else {
                        bottom = top + referenceDiagram.height.toFloat() / referenceDiagram.width * areaWidth
                    }
                } else {
                    // Otherwise the image is fitted to the area's shorter side. A wide area sets
                    // the height and a tall or square area sets the width, with the other side
                    // following the image ratio. For example, a 300 x 100 area and a 120 x 100
                    // image give 120 x 100.
                    var shortSide: Float
                    val fitToHeight: Boolean
                    if (areaWidth > areaHeight) {
                        shortSide = areaHeight
                        fitToHeight = true
                    } else {
                        shortSide = areaWidth
                        fitToHeight = false
                    }
                    if (referenceDiagram.height > referenceDiagram.width) {
                        if (fitToHeight) {
                            right = referenceDiagram.width.toFloat() / referenceDiagram.height * shortSide + left
                        } else {
                            right = left + shortSide
                            shortSide *= referenceDiagram.height.toFloat() / referenceDiagram.width
                        }
                    } else if (fitToHeight) {
                        right = referenceDiagram.width.toFloat() / referenceDiagram.height * shortSide + left
                    } else {
                        right = left + shortSide
                        shortSide *= referenceDiagram.height.toFloat() / referenceDiagram.width
                    }
                    bottom = shortSide + top
                }
                // Centres the fitted rectangle in the area; in the 300 x 100 example, offsetX is
                // (300 - 120) / 2 = 90 and offsetY is 0.
                val offsetY = (areaHeight - (bottom - top)) / 2
                val offsetX = (areaWidth - (right - left)) / 2
                // The bitmap is capped by getResizedBitmap on every draw, then stretched into the
                // integer rectangle.
                canvas.drawBitmap(
                    getResizedBitmap(referenceDiagram),
                    null,
                    Rect(
                        (left + offsetX).toInt(),
                        (top + offsetY).toInt(),
                        (right + offsetX).toInt(),
                        (bottom + offsetY).toInt()
                    ),
                    cell.textPaint
                )
                continue
            }

            // The shooting date value is hidden when blackboardInfo says so, while its label cell
            // is still drawn.
            if (cell.labelCode == PhotographedDate && !cell.isLabel && !blackboardInfo.shootingDateShownFlag) {
                continue
            }

            if (cell.isCheckBoxAnnotation) {
                // Only this exact stored value checks the box; any other value, or no entry for
                // the key, shows the unchecked icon.
                val drawableId = if (annotations[cell.value] == "\u30c1\u30a7\u30c3\u30af\u3042\u308a") {
                    R.drawable.black_board_check_on
                } else {
                    R.drawable.black_board_check_off
                }
                AppCompatResources.getDrawable(context, drawableId)?.let { drawable ->
                    val size = 0.026666667f * w
                    val cellWidth = cell.getCellWidth(canvasWidth).toInt()
                    val cellHeight = cell.getCellHeight(canvasHeight).toInt()
                    val startX = cell.startXPoint(canvasWidth).toInt()
                    val startY = cell.startYPoint(canvasHeight, cellHeight).toInt()
                    // Side alignments keep ANNOTATION_CHECKBOX_MARGIN from the edge; centre
                    // alignments put the icon's middle on the cell's middle.
                    val x = when (cell.horizonMode) {
                        Left -> startX + ANNOTATION_CHECKBOX_MARGIN
                        Center -> startX + cellWidth / 2 - size / 2
                        Right -> startX + cellWidth - size - ANNOTATION_CHECKBOX_MARGIN
                    }.toInt()
                    val y = when (cell.verticalMode) {
                        Top -> startY + ANNOTATION_CHECKBOX_MARGIN
                        CenterVertical -> startY + cellHeight / 2 - size / 2
                        Bottom -> startY + cellHeight - size - ANNOTATION_CHECKBOX_MARGIN
                    }.toInt()
                    val sizePx = size.toInt()
                    drawable.setBounds(x, y, x + sizePx, sizePx + y)
                    drawable.draw(canvas)
                }
                continue
            }

            // In the editor, an empty annotation becomes cell.value plus the input hint; in camera
            // output, a missing annotation is drawn as an empty string.
            val text: String = if (cell.isAnnotation) {
                (if (!annotations[cell.value].isNullOrEmpty() || !isEditable) {
                    annotations[cell.value]
                } else {
                    cell.value + context.getString(R.string.input_field)
                }) ?: ""
            } else {
                val value = cell.value
                // A non-empty fixed value always wins. Otherwise, value cells look up
                // blackboardInfo in the layout's date format, and label cells show the extractor's
                // label.
                if (!value.isNullOrEmpty()) {
                    value
                } else if (!cell.isLabel) {
                    var fromLabel = blackboardInfo.getFromLabelCode(cell.labelCode, blackboardLayout.dateFormat)
                    if (fromLabel.isEmpty() && isEditable) {
                        fromLabel = (extractor?.getLabel(cell.labelCode) ?: "") + context.getString(R.string.input_field)
                    }
                    fromLabel
                } else {
                    extractor?.getLabel(cell.labelCode) ?: ""
                }
            }
            cell.text = text
            cell.textPaint.color = Color.parseColor(blackboardLayout.textColor)
            // Reset on every draw, so the shrinking below never builds up across draws.
            cell.textPaint.textSize = cell.textSize / LONG_SIDE_LENGTH * w

            // If the build throws IllegalArgumentException, the cell text, width inputs and
            // project fields are recorded with Crashlytics, and the exception is rethrown so the
            // draw still fails.
            var layout = try {
                StaticLayout.Builder.obtain(
                    cell.text, 0, cell.text.length, cell.textPaint, cell.getWidth(canvasWidth)
                ).setAlignment(cell.getAlignment()).build()
            } catch (e: IllegalArgumentException) {
                val utils = FirebaseCrashlyticsUtils(AccountManager(context), FirebaseCrashlytics.getInstance())
                utils.sendLog("StaticLayout.Builder.obtain error")
                utils.sendCustomValue("projectId", blackboardInfo.projectId ?: "")
                utils.sendCustomValue("projectName", blackboardInfo.projectName ?: "")
                utils.sendCustomValue("source", cell.text)
                utils.sendCustomValue("end", cell.text.length.toString())
                utils.sendCustomValue("width", cell.getWidth(canvasWidth).toString())
                utils.sendCustomValue("endPoint.x", cell.endPoint.x.toString())
                utils.sendCustomValue("startPoint.x", cell.startPoint.x.toString())
                utils.sendCustomValue("canvasWidth", canvasWidth.toString())
                throw e
            }

            // Shrink the text until it fits into the cell
            if (cell.endPoint.y - cell.startPoint.y > 0f) {
                while (layout.height > cell.getCellHeight(canvasHeight)) {
                    layout = StaticLayout.Builder.obtain(
                        cell.text, 0, cell.text.length,
                        cell.textPaint.apply { textSize *= 0.9f },
                        cell.getWidth(canvasWidth)
                    ).setAlignment(cell.getAlignment()).build()
                }
            }
            canvas.save()
            // The vertical start depends on the final layout height, so the text is placed only
            // after shrinking.
            canvas.translate(cell.startXPoint(canvasWidth), cell.startYPoint(canvasHeight, layout.height))
            layout.draw(canvas)
            canvas.restore()
        }

        // On a 900 x 600 board this frame runs from 6.15 to 893.85 horizontally and from 6 to 594
        // vertically.
        drawFrame(canvas, ASPECT_RATIO * (w * CROP_SIZE), w * 0.9931667f, h * CROP_SIZE, h * 0.99f)
    }

    /**
     * Keeps the aspect ratio and caps the longer side at MAX_REF_SIZE, truncating the other side.
     * 7000 x 3500 becomes 3500 x 1750, and 2000 x 5000 becomes 1400 x 3500. Smaller images keep
     * their size.
     */
    private fun getResizedBitmap(image: Bitmap): Bitmap {
        var width = image.width
        var height = image.height
        val ratio = width.toFloat() / height
        if (ratio > 1f) {
            width = min(width, MAX_REF_SIZE)
            height = (width / ratio).toInt()
        } else {
            height = min(height, MAX_REF_SIZE)
            width = (height * ratio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }

    /**
     * Draws a rectangle as four lines in the text colour. Stroke width is the cached view width /
     * 250, such as 4 px for 1000 px, and square caps close the corners; the optional effect makes
     * the lines dashed.
     */
    private fun drawFrame(
        canvas: Canvas,
        leftPoint: Float,
        rightPoint: Float,
        topPoint: Float,
        bottomPoint: Float,
        mPathEffect: PathEffect? = null
    ) {
        val paint = Paint()
        paint.color = Color.parseColor(blackboardLayout.textColor)
        paint.strokeWidth = width / 250f
        paint.strokeCap = Paint.Cap.SQUARE
        paint.pathEffect = mPathEffect
        canvas.drawLine(leftPoint, topPoint, rightPoint, topPoint, paint)
        canvas.drawLine(leftPoint, topPoint, leftPoint, bottomPoint, paint)
        canvas.drawLine(rightPoint, topPoint, rightPoint, bottomPoint, paint)
        canvas.drawLine(leftPoint, bottomPoint, rightPoint, bottomPoint, paint)
    }
}
