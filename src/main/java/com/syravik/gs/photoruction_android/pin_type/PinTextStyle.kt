/*
 * Position, size and colour for drawing a pin's number text.
 */
package com.syravik.gs.photoruction_android.pin_type

import android.graphics.PointF

data class PinTextStyle(val textPosition: PointF, val textSize: Float, val textColor: Int)
