/*
 * Callback that lets a screen ask its host to open a value search for a value type and text.
 */
package com.syravik.gs.photoruction_android.ui.query_stylized

import com.syravik.gs.photoruction_android.type.ValueType

interface ScreenTransition {
    fun moveToSearchValue(valueType: ValueType, text: String)
}
