/*
 * Serializable contract whose implementations expose an integer theme value.
 */
package com.syravik.gs.photoruction_android.ui.search_value

import java.io.Serializable

interface TransitionSource: Serializable {
    val theme: Int
}
