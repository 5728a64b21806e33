/*
 * Download kind whose type code, sent with the photo request, is "3".
 */
package com.syravik.gs.photoruction_android.infra.download

object HasBlackBoard : DownloadPhotoType {
  override val type: String
    get() = "3"
}
