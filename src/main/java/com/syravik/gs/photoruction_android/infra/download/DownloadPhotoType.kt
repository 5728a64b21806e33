/*
 * Declares the download kinds, each supplying the type code sent with a photo request.
 */
package com.syravik.gs.photoruction_android.infra.download

sealed interface DownloadPhotoType {
  val type: String
}
