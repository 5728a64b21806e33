/*
 * Accepts only names that fully match the photo/ref JPEG pattern, e.g. "photo-1-2-N3_bb.jpg"; the
 * directory argument is ignored.
 */
package com.syravik.gs.photoruction_android.rescue_data

import java.io.File
import java.io.FilenameFilter

class ImageFileNameFilter : FilenameFilter {
  companion object {
    const val REGEX_UNSENT_PHOTO_FILE_NAME = "^(photo|ref)-[0-9]+-[0-9]+-N[0-9]+(_bb|_org|_orgTmp|_bbTmp)?\\.jpg$"
  }

  override fun accept(dir: File, name: String): Boolean {
    return name.matches(Regex(REGEX_UNSENT_PHOTO_FILE_NAME))
  }
}
