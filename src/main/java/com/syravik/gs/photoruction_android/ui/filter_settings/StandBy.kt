/*
 * Status when start and move are set and equal, and finish is unset.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

object StandBy : HoverFilterItemUiStatus
