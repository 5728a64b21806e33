/*
 * A TextView that shrinks its text until the longest line fits the width and the wrapped text fits
 * the height, re-checking on layout after a text or size change. The setTextSize overrides record
 * the requested size as the base. resizeText starts from that base, capped by the max size, and
 * lowers it in 10% steps down to the min size. The result is applied through super, so the base
 * survives. setTextForBlackBoard sets white, centred text with the min at 5% of the font size.
 */
package com.syravik.gs.photoruction_android.camera

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * Resize text view with full cases
 */
class TextViewResizeOneLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * 0 means no cap; resetTextSize sets it to the base size.
     */
    private var mMaxTextSize = 0f
    private var mMinTextSize: Float = 0.05f

    private var mSpacingMult = 1.0f
    private var mSpacingAdd = 0.0f
    /**
     * Last size passed to a setTextSize override; while it is 0, resizeText does nothing.
     */
    private var mTextSize = 0F

    /**
     * Set by a text or size change and cleared after a resize; onLayout resizes when this is set
     * or the bounds changed.
     */
    private var isNeedResize = false

    fun resizeText(widthView: Int, heightView: Int) {
        val rawText = text

        if (rawText == null || rawText.isEmpty() || widthView <= 0 || mTextSize == 0F) {
            return
        }

        val transformed = if (transformationMethod != null)
            transformationMethod.getTransformation(rawText, this)
        else
            rawText
        val textPaint = paint
        // With a base of 40 and a max of 30, shrinking starts at 30.
        var size = if (mMaxTextSize > 0) Math.min(mTextSize, mMaxTextSize) else mTextSize


        // Shrink by 10% until the text fits.
        var widthOfLongestWord = widthOfElementLongest(transformed, textPaint, size)
        var textHeight = textHeight(transformed, textPaint, widthView, size, heightView)

        // A width equal to the limit still counts as too wide. Starting at 30, the steps are 27,
        // 24.3, and so on, and max() stops the last step at mMinTextSize.
        while ((widthOfLongestWord >= widthView || textHeight > heightView) && size > mMinTextSize) {
            size = Math.max(size * 0.9F, mMinTextSize)
            widthOfLongestWord = widthOfElementLongest(transformed, textPaint, size)
            textHeight = textHeight(transformed, textPaint, widthView, size, heightView)
        }

        // This bypasses the override, so mTextSize keeps the base size and later passes
        // start from it.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        setLineSpacing(mSpacingAdd, mSpacingMult)
        isNeedResize = false
    }

    /**
     * Restoring the base size means every new text shrinks from the full size, not from the
     * previous result.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, after: Int) {
        isNeedResize = true
        resetTextSize()
    }

    /**
     * Only flags the change; the resize itself happens in the next onLayout.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw || h != oldh) {
            isNeedResize = true
        }
    }

    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        mTextSize = size
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        mTextSize = size
    }

    /**
     * The new limit is read on the next resizeText call.
     */
    fun setMaxTextSize(maxTextSize: Float) {
        mMaxTextSize = maxTextSize
        requestLayout()
        invalidate()
    }

    fun setMinTextSize(minTextSize: Float) {
        mMinTextSize = minTextSize
        requestLayout()
        invalidate()
    }

    /**
     * Also caps the max at the base, so later resizes never grow past it.
     */
    fun resetTextSize() {
        if (mTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
            mMaxTextSize = mTextSize
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (changed || isNeedResize) {
            // Space inside the compound padding: a 300-px view with 16 px on each side gives 268.
            val widthLimit = right - left - compoundPaddingLeft - compoundPaddingRight
            val heightLimit = bottom - top - compoundPaddingBottom - compoundPaddingTop
            resizeText(widthLimit, heightLimit)
        }

        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Picks the first line with the most characters, judged by count, not measured width, then
     * adds the text size as a margin. For lines "ab" and "xyz" at size 20, "xyz" is measured and
     * 20 px is added.
     */
    private fun widthOfElementLongest(source: CharSequence, paint: TextPaint, textSize: Float): Int {
        val newPaint = TextPaint(paint)
        newPaint.textSize = textSize
        val bounds = Rect()
        val listLine = source.split("\n")
        listLine.map { it.length }.maxOf { it }.let { maxLength ->
            val sLongest = listLine.firstOrNull { it.length == maxLength }
            newPaint.getTextBounds(sLongest, 0, sLongest?.length ?: 0, bounds)
        }
        return bounds.width() + textSize.toInt()
    }

    /**
     * Height of the laid-out text at the given size, reduced by an offset derived from the line height.
     */
    private fun textHeight(source: CharSequence, paint: TextPaint, widthView: Int, textSize: Float, height: Int): Int {
        val newPaint = TextPaint(paint)
        newPaint.textSize = textSize
        val bounds = Rect()
        newPaint.getTextBounds(source.toString(), 0, source.length, bounds)
        val singleLineHeight = bounds.height()
        // The line height is integer-divided by 5. A 60-px line gives 12, which is over 10, so
        // height/12 is subtracted: for a height of 240 that is 20. Lines under 55 px subtract
        // nothing.
        val newLineOffset = singleLineHeight / 5
        val emptyHeight = if (newLineOffset > 10) height / newLineOffset else 0
        // Wraps at the view width with font padding included, then removes the offset from the
        // laid-out height.
        return StaticLayout(source, newPaint, widthView, Layout.Alignment.ALIGN_NORMAL, mSpacingMult, mSpacingAdd, true).height - emptyHeight
    }

    /**
     * The assignment to textSize goes through the override and records fontSize as the base before
     * the limits are set; for a size of 20 the min becomes 1.
     */
    fun setTextForBlackBoard(text: String, fontSize: Float, maxHeight: Int) {
        this.text = text
        gravity = Gravity.CENTER_VERTICAL
        setTextColor(Color.WHITE)
        this.maxHeight = maxHeight

        textAlignment = TEXT_ALIGNMENT_CENTER
        textSize = fontSize
        setMaxTextSize(fontSize)
        setMinTextSize(fontSize * 0.05F)
        includeFontPadding = false
    }
}
