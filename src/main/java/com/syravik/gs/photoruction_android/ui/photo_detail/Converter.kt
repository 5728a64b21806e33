/*
 * Wraps Realm photo records in PhotoItem objects, either a single record as a one-element list or
 * a whole list in order.
 */
package com.syravik.gs.photoruction_android.ui.photo_detail

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.item.PhotoItem

object Converter {
    fun convert(rlmPhoto: RLMPhoto): List<PhotoItem> {
        return listOf(PhotoItem(rlmPhoto))
    }

    fun convertList(rlmPhoto: List<RLMPhoto>): List<PhotoItem> {
        return rlmPhoto.map { PhotoItem(it) }
    }
}
