/*
 * Contract for a pin: its drawable, its scale and an optional number-text style.
 */
package com.syravik.gs.photoruction_android.pin_type

import android.content.Context

interface PinType {
    val scaleLevel: Float

    fun getTextStyle(context: Context): PinTextStyle?

    val resource: Int
}
