/*
 * Status when only the start dimension is set.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

object Start : HoverFilterItemUiStatus
