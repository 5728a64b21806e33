package com.syravik.gs.photoruction_android.water

import com.syravik.gs.photoruction_android.water.draw_water.JunctionItem
import com.syravik.gs.photoruction_android.water.draw_water.SpliceItem
import com.syravik.gs.photoruction_android.water.draw_water.WaterPipeDetail

/**
 * Taps on the drawing of DrawWaterLayout. A null junction means the selection was cleared.
 */
interface OnClickSplicesListener {
    fun onClickJunction(junction: JunctionItem?)
    fun onClickPipe(waterPipeDetail: WaterPipeDetail)
    fun onClickSplice(splice: SpliceItem)
}
