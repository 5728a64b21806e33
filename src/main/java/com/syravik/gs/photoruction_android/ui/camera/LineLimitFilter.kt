/*
 * Limits an edit to at most maxLine lines by counting the line breaks in the text the edit would
 * produce, and trimming only the inserted part.
 */
package com.syravik.gs.photoruction_android.ui.camera

import android.text.InputFilter
import android.text.Spanned

/** 改行数を制限する入力フィルタ（maxLine行まで） */
class LineLimitFilter(private val maxLine: Int) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = dest.subSequence(0, dstart).toString() +
            source.subSequence(start, end) + dest.subSequence(dend, dest.length)
        // maxLine lines allow maxLine - 1 breaks, so returning null keeps the edit as typed.
        if (result.count { it == '\n' } < maxLine) return null
        // 行数を超える分の改行は取り除く
        val remainingBreaks = maxLine - 1 - (dest.subSequence(0, dstart).count { it == '\n' } +
            dest.subSequence(dend, dest.length).count { it == '\n' })
        // Example: maxLine 3, existing text "a\nb", and "\n\nc" inserted at the end. One break
        // remains, so "\nc" is kept and the result has three lines.
        var allowed = remainingBreaks.coerceAtLeast(0)
        val sb = StringBuilder()
        for (c in source.subSequence(start, end)) {
            if (c == '\n') {
                if (allowed <= 0) continue
                allowed--
            }
            sb.append(c)
        }
        return sb
    }
}
