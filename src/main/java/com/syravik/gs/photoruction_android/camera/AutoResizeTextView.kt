/*
 * A white, multi-line TextView for board text that shrinks its font until the shown lines fit the
 * height given with the text. setTextForBlackBoard stores the base size and box height, and
 * resizeText, called after the view is measured, works down from that base size and sets the first
 * size that fits.
 */
package com.syravik.gs.photoruction_android.camera

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * 黒板の枠に収まるまで文字を縮める複数行のTextView（旧黒板の描画用）
 */
class AutoResizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var boxHeight = 0
    private var baseTextSize = 0f

    /**
     * 黒板用の文字・大きさ・枠の高さを設定する。maxLinesを超える行は省略される
     */
    @JvmOverloads
    fun setTextForBlackBoard(text: String?, textSize: Float, height: Int, maxLines: Int = Int.MAX_VALUE) {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER_VERTICAL or Gravity.START
        includeFontPadding = false
        this.maxLines = maxLines
        baseTextSize = textSize
        boxHeight = height
        // Sizes are taken in pixels, not sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        setText(text ?: "")
    }

    /** 測点の記事欄は上寄せで表示する */
    fun setForArticleSokutenInBlackboard(isArticle: Boolean) {
        gravity = if (isArticle) Gravity.TOP or Gravity.START else Gravity.CENTER_VERTICAL or Gravity.START
    }

    /**
     * 幅はmeasure済みの幅を使い、高さが枠を超える間は文字を1割ずつ小さくする
     */
    fun resizeText() {
        val width = measuredWidth - paddingLeft - paddingRight
        // A view that is not measured yet, with no box height or no text, keeps its current size.
        if (width <= 0 || boxHeight <= 0 || text.isNullOrEmpty()) return
        // Starting from the stored base on each call keeps repeated calls from shrinking the text
        // again and again.
        var size = if (baseTextSize > 0f) baseTextSize else textSize
        // Example: a base of 40 tries 40, 36, 32.4 and so on. The loop ends once a size at or
        // below 4 is reached, so 4.2 becomes 3.78 and is set even if it does not fit.
        while (size > MIN_TEXT_SIZE) {
            paint.textSize = size
            val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false)
                .build()
            // Only the first maxLines lines are shown, so only their height has to fit.
            val shownLines = if (maxLines > 0) minOf(layout.lineCount, maxLines) else layout.lineCount
            // getLineTop of the shown line count is the bottom of the last shown line, compared
            // with the box height minus padding.
            if (layout.getLineTop(shownLines) <= boxHeight - paddingTop - paddingBottom) break
            size *= 0.9f
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    companion object {
        private const val MIN_TEXT_SIZE = 4f
    }
}
