/*
 * Describes one text cell of a blackboard layout by its corners, given as fractions of the
 * blackboard, and turns those fractions into pixel geometry for a given canvas size. A drawer
 * sizes text with getWidth and getAlignment, then places it with startXPoint and startYPoint once
 * the height of the laid-out text is known. HorizonMode and VerticalMode choose the alignment
 * case, and Line carries a ruled line in the same fractions with its own paint. text is the only
 * mutable property and is filled in for each draw.
 */
package com.syravik.gs.photoruction_android.ui.camera

import android.graphics.Paint
import android.graphics.PointF
import android.text.Layout
import android.text.TextPaint

/** 横方向の寄せ */
sealed class HorizonMode
data object Left : HorizonMode()
data object Center : HorizonMode()
data object Right : HorizonMode()

/** 縦方向の寄せ */
sealed class VerticalMode
data object Top : VerticalMode()
data object CenterVertical : VerticalMode()
data object Bottom : VerticalMode()

/**
 * 黒板の罫線。座標は黒板サイズに対する割合(0..1)
 */
data class Line(
    val start: PointF,
    val end: PointF,
    val paint: Paint,
)

/**
 * 黒板のセル。座標は黒板サイズに対する割合(0..1)
 * isLabel: 項目名のセル（falseは値のセル）
 * labelCode: 表示する写真情報項目。nullは固定文字（value）のセル
 * value: 固定文字、注釈セルでは注釈の項目名
 */
class Cell(
    val isLabel: Boolean,
    val labelCode: PhotoInfoItem?,
    val startPoint: PointF,
    val endPoint: PointF,
    val horizonMode: HorizonMode,
    val verticalMode: VerticalMode,
    val textSize: Int,
    val textPaint: TextPaint,
    onCamText: String? = null,
    /** 注釈がチェックボックスかどうか */
    val isCheckBoxAnnotation: Boolean = false,
) {
    // 以下は各レイアウト（Blackboard2nd/3rd/6th）の書き方の違いに合わせた入口
    constructor(
        hasLabel: Boolean,
        item: PhotoInfoItem? = null,
        ltPoint: PointF,
        rbPoint: PointF,
        horizonMode: HorizonMode,
        verticalMode: VerticalMode,
        textSize: Int,
        textPaint: Paint,
        content: String? = null,
    ) : this(hasLabel, item, ltPoint, rbPoint, horizonMode, verticalMode, textSize, TextPaint(textPaint), content)

    /**
     * Takes any Number for the size, and toInt truncates it, so 12.7 becomes 12. Like the other
     * secondary constructors, it leaves isCheckBoxAnnotation false.
     */
    constructor(
        isTitle: Boolean,
        content: PhotoInfoItem?,
        start: PointF,
        end: PointF,
        alignX: HorizonMode,
        alignY: VerticalMode,
        fontSize: Number,
        paint: Paint,
        text: String? = null,
    ) : this(isTitle, content, start, end, alignX, alignY, fontSize.toInt(), TextPaint(paint), text)

    /**
     * Wraps the given TextPaint in a new TextPaint, so later changes to the caller's paint do not
     * reach this cell.
     */
    constructor(
        showBackGround: Boolean,
        contentItem: PhotoInfoItem?,
        start: PointF,
        end: PointF,
        horizontalMode: HorizonMode,
        verticalMode: VerticalMode,
        textSize: Number,
        textPaint: TextPaint,
        cellOverrideText: String? = null,
    ) : this(showBackGround, contentItem, start, end, horizontalMode, verticalMode, textSize.toInt(), TextPaint(textPaint), cellOverrideText)

    /**
     * Holds the constructor's onCamText unchanged and is null when no fixed text was given.
     */
    val value: String? = onCamText

    /** 描画する文字（BlackboardViewが描画のたびに設定する） */
    var text: String = ""

    /** 注釈のセル */
    @get:JvmName("getIsAnnotation")
    val isAnnotation: Boolean
        get() = labelCode == Annotation

    /**
     * Function twin of the property. The property getter is renamed getIsAnnotation on the JVM so
     * that both can exist without a signature clash.
     */
    fun isAnnotation(): Boolean = isAnnotation

    /**
     * Fraction span times canvas size: x from 0.1 to 0.5 on a 1000 px canvas gives 400 px.
     */
    fun getCellWidth(canvasWidth: Int): Float = (endPoint.x - startPoint.x) * canvasWidth

    fun getCellHeight(canvasHeight: Int): Float = (endPoint.y - startPoint.y) * canvasHeight

    /** 文字の折り返し幅（左右の余白を除く）。最低1px */
    fun getWidth(canvasWidth: Int): Int =
        (getCellWidth(canvasWidth) - padding(canvasWidth) * 2).toInt().coerceAtLeast(1)

    /**
     * Left and Right map to the layout's normal and opposite sides, which are left and right for
     * left-to-right text.
     */
    fun getAlignment(): Layout.Alignment = when (horizonMode) {
        Left -> Layout.Alignment.ALIGN_NORMAL
        Center -> Layout.Alignment.ALIGN_CENTER
        Right -> Layout.Alignment.ALIGN_OPPOSITE
    }

    /**
     * Starts at the same inset that getWidth removes. An x start of 0.1 on 1000 px gives 100 + 8 =
     * 108, and the wrap width of a 400 px cell is 400 - 16 = 384.
     */
    fun startXPoint(canvasWidth: Int): Float = startPoint.x * canvasWidth + padding(canvasWidth)

    /** 縦寄せに合わせた文字の上端 */
    fun startYPoint(canvasHeight: Int, layoutHeight: Int): Float {
        val top = startPoint.y * canvasHeight
        // Space is the cell height the text leaves over. For y 0.2 to 0.6 on 500 px with 80 px of
        // text, top is 100 and space is 120, so Top, CenterVertical and Bottom start at 100, 160
        // and 220.
        val space = getCellHeight(canvasHeight) - layoutHeight
        // Text taller than the cell makes space negative, so CenterVertical and Bottom then start
        // above the cell's top edge.
        return when (verticalMode) {
            Top -> top
            CenterVertical -> top + space / 2
            Bottom -> top + space
        }
    }

    private fun padding(canvasWidth: Int): Float = canvasWidth * PADDING_RATIO

    companion object {
        /**
         * Padding scales with canvas width only: 0.8% on each side.
         */
        private const val PADDING_RATIO = 0.008f
    }
}
