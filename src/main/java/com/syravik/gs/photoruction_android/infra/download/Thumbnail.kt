/*
 * Download kind whose type code, sent with the photo request, is "2".
 */
package com.syravik.gs.photoruction_android.infra.download

object Thumbnail : DownloadPhotoType {
  override val type: String
    get() = "2"
}
