/*
 * Download kind whose type code, sent with the photo request, is "1".
 */
package com.syravik.gs.photoruction_android.infra.download

object HasNotBlackBoard : DownloadPhotoType {
  override val type: String
    get() = "1"
}
