package com.syravik.gs.photoruction_android.water.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * Scroll container of the installation-history page; the page locks it with a touch listener
 * while the bottom sheet is collapsed.
 */
class FilterScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr)
