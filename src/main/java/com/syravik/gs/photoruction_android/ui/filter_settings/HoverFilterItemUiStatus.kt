/*
 * Common type of the five phases HoverFilterItemUiModel.status returns.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

sealed interface HoverFilterItemUiStatus
