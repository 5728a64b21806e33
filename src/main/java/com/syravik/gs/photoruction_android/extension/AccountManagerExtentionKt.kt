/*
 * Builds a JPEG file name for a downloaded photo from the account's project and user ids, the
 * photo id and a suffix chosen by download type.
 */
package com.syravik.gs.photoruction_android.extension

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.infra.download.DownloadPhotoType
import com.syravik.gs.photoruction_android.infra.download.HasBlackBoard
import com.syravik.gs.photoruction_android.infra.download.HasNotBlackBoard
import com.syravik.gs.photoruction_android.infra.download.Thumbnail

@Deprecated(message = "Use FileNameGenerator")
fun AccountManager.photoFileName(photoId: String, type: DownloadPhotoType) = run {
    // For example, HasBlackBoard gives "photo-<userProjectId>-<userId>-<photoId>_bb.jpg".
    val postfix = when (type) {
        is Thumbnail -> "_thumbnail"
        is HasNotBlackBoard -> "_org"
        is HasBlackBoard -> "_bb"
    }

    "photo-$userProjectId-$userId-$photoId$postfix.jpg"
}
