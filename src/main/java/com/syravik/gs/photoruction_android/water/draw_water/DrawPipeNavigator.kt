package com.syravik.gs.photoruction_android.water.draw_water

import com.syravik.gs.photoruction_android.water.model.IronPipeTemplateModel

/**
 * Calls from the pages of the bottom sheet (symbol filter, history) back to DrawWaterFragment.
 * size is the number of pipes the page lists.
 */
interface DrawPipeNavigator {
    fun onSelectPipe(ironPipeTemplateModel: IronPipeTemplateModel, size: Int)
    fun onShowMessageError(message: String, size: Int)
    fun onShowHideView(isHide: Boolean)
}
