/*
 * Lists the seven pin colors for subtasks with children still incomplete, each tying a hex string
 * to a color resource and a drawable. getPinSubTaskColor maps a color string to an entry, falling
 * back to YELLOW. getTextStyle places the label relative to that entry's drawable size.
 */
package com.syravik.gs.photoruction_android.pin_type

import android.content.Context
import android.graphics.PointF
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.syravik.gs.photoruction_android.R

enum class SubTaskColorPinType(val color: String, val colorRes: Int, override val resource: Int): PinType {
    RED("#F26161", R.color.pin_red, R.drawable.ic_sub_task_pin_red),
    ORANGE("#F28257", R.color.pin_orange, R.drawable.ic_sub_task_pin_orange),
    YELLOW("#F2BC57", R.color.pin_yellow, R.drawable.ic_sub_task_pin_yellow),
    GREEN("#5CD154", R.color.pin_green, R.drawable.ic_sub_task_pin_green),
    BLUE("#61C4F2", R.color.pin_blue, R.drawable.ic_sub_task_pin_blue),
    PINK("#E879CC", R.color.pin_pink, R.drawable.ic_sub_task_pin_pink),
    BLACK("#4A4848", R.color.pin_black, R.drawable.ic_sub_task_pin_black);

    /**
     * The drawable is loaded only to read its intrinsic size. For a 30×44 icon the label anchor
     * lands at (15, 17), and every entry uses a 12-unit text size.
     */
    override fun getTextStyle(context: Context): PinTextStyle {
        val drawable = context.resources.getDrawable(resource, context.theme)
        val hotSpot = PointF(
            drawable.intrinsicWidth / 2F, drawable.intrinsicHeight / 2F - 5,
        )
        val color = ContextCompat.getColor(context, TEXT_COLOR)
        return PinTextStyle(hotSpot, TEXT_SIZE, color)
    }

    override val scaleLevel: Float
        get() = SCALE_LEVEL

    companion object {
        const val SCALE_LEVEL = 1.0F
        const val TEXT_SIZE = 12.0F
        const val TEXT_COLOR =  R.color.gray_7

        /**
         * An empty string returns early. Any unmatched string, including one with different letter
         * case or no leading '#', falls through the when unchanged and returns YELLOW.
         */
        fun getPinSubTaskColor(color: String): SubTaskColorPinType {
            if (TextUtils.isEmpty(color)) return YELLOW

            var fixColor = YELLOW // Default value
            when (color) {
                RED.color -> fixColor = RED
                ORANGE.color -> fixColor = ORANGE
                YELLOW.color -> fixColor = YELLOW
                GREEN.color -> fixColor = GREEN
                BLUE.color -> fixColor = BLUE
                PINK.color -> fixColor = PINK
                BLACK.color -> fixColor = BLACK
            }
            return fixColor
        }
    }
}
