/*
 * Flags for which online storage services, Dropbox and Box, are offered.
 */
package com.syravik.gs.photoruction_android.ui.main.others

data class OnlineStorageAccess (val canUseDropBox: Boolean, val canUseBox: Boolean)
