/*
 * Marker object implementing HoverFilterItemUiStatus, with no members of its own.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

object Finish : HoverFilterItemUiStatus
