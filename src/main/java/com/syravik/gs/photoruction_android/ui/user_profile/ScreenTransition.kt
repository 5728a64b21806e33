/*
 * Callback for moving to the screen that shares a ZIP file, given its Uri.
 */
package com.syravik.gs.photoruction_android.ui.user_profile

import android.net.Uri

interface ScreenTransition {
    // ZIPファイル共有画面へ
    fun openToShareZipFile(uri: Uri)
}
