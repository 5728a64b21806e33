/*
 * Storage options for the menu; fetchStorageMenuStatus builds it only when at least one is true.
 */
package com.syravik.gs.photoruction_android.ui.main

data class StorageMenuStatus(
    val canUseDropBox: Boolean,
    val canUseBox: Boolean
)
