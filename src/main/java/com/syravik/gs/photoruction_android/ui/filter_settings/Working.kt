/*
 * Status when move differs from start and finish is unset.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

object Working : HoverFilterItemUiStatus
