/*
 * Transition source that gives SearchValueActivity the AppThemeAccent style as its theme.
 */
package com.syravik.gs.photoruction_android.ui.search_value

import com.syravik.gs.photoruction_android.R

/**
 * FromTaskInfoFragment
 */
object FromTaskInfoFragment : TransitionSource {
    override val theme: Int
        get() = R.style.AppThemeAccent
}
