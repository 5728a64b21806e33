/*
 * Defines a pin for completed tasks in each of seven colours, pairing a hex string with a colour
 * resource and a drawable. getPinSubTaskColor turns a stored hex string into its entry, and
 * getTextStyle places the number text over that entry's drawable.
 */
package com.syravik.gs.photoruction_android.pin_type

import android.content.Context
import android.graphics.PointF
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.syravik.gs.photoruction_android.R

enum class DoneTaskColorPinType(val color: String, val colorRes: Int, override val resource: Int): PinType {
    RED("#F26161", R.color.pin_red, R.drawable.ic_done_task_pin_red),
    ORANGE("#F28257", R.color.pin_orange, R.drawable.ic_done_task_pin_orange),
    YELLOW("#F2BC57", R.color.pin_yellow, R.drawable.ic_done_task_pin_yellow),
    GREEN("#5CD154", R.color.pin_green, R.drawable.ic_done_task_pin_green),
    BLUE("#61C4F2", R.color.pin_blue, R.drawable.ic_done_task_pin_blue),
    PINK("#E879CC", R.color.pin_pink, R.drawable.ic_done_task_pin_pink),
    BLACK("#4A4848", R.color.pin_black, R.drawable.ic_done_task_pin_black);

    /**
     * Every entry uses the same scale, 1.
     */
    override val scaleLevel: Float get() = SCALE_LEVEL

    override fun getTextStyle(context: Context): PinTextStyle {
        val drawable = context.resources.getDrawable(resource, context.theme)
        val textWidth = drawable.intrinsicWidth / 2f
        // The text anchor is the centre of the drawable, moved up 5 pixels. For example, a 40×56
        // drawable gives the point (20, 23).
        val textHeight = drawable.intrinsicHeight / 2f - 5f
        // position adjust setting
        val text = PointF(textWidth, textHeight)
        // number text style
        return PinTextStyle(text, TEXT_SIZE, ContextCompat.getColor(context, TEXT_COLOR))
    }

    companion object {
        const val SCALE_LEVEL = 1f
        /**
         * This is a colour resource ID, not a colour value, so getTextStyle resolves it through
         * ContextCompat.getColor.
         */
        const val TEXT_COLOR = R.color.white
        const val TEXT_SIZE = 12f

        /**
         * The match is exact and case-sensitive, so "#f26161" does not match RED. An empty or
         * unknown colour falls back to YELLOW.
         */
        fun getPinSubTaskColor(color: String): DoneTaskColorPinType {
            if (!TextUtils.isEmpty(color)) {
                if (color == RED.color) {
                    return RED
                } else if (color == ORANGE.color) {
                    return ORANGE
                } else if (color == YELLOW.color) {
                    return YELLOW
                } else if (color == GREEN.color) {
                    return GREEN
                } else if (color == BLUE.color) {
                    return BLUE
                } else if (color == PINK.color) {
                    return PINK
                } else if (color == BLACK.color) {
                    return BLACK
                }
            }
            return YELLOW
        }
    }
}
