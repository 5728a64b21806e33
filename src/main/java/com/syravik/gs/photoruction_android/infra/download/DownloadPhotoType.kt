package com.syravik.gs.photoruction_android.infra.download

/**
 * type is sent twice per request: as typeDiv in the body and as photoType in the call.
 */
interface DownloadPhotoType {
  val type: String
}
