/*
 * Pairs a base line with a pin's signed offset from that line.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations

import com.syravik.gs.photoruction_android.plan_detail_item.baseline.BaseLine

internal data class AxisPosition(val baseLine: BaseLine, val offset: Double)
