/*
 * Status when start is unset, or finish is set without move.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

object None : HoverFilterItemUiStatus
