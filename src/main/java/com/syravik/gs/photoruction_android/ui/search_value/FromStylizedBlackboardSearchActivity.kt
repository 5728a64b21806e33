/*
 * Transition source whose theme, applied by SearchValueActivity, is the LightBlackToolBar2 style.
 */
package com.syravik.gs.photoruction_android.ui.search_value

import com.syravik.gs.photoruction_android.R

/**
 * FromStylizedBlackboardSearchActivity
 */
object FromStylizedBlackboardSearchActivity : TransitionSource {
    override val theme: Int
        get() = R.style.LightBlackToolBar2
}
