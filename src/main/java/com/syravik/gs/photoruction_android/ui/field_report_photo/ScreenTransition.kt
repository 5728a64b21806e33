/*
 * Navigation contract that photo screens call instead of starting activities or fragments
 * themselves. PhotoActivity implements it, so callers stay unaware of how each destination is
 * shown.
 */
package com.syravik.gs.photoruction_android.ui.field_report_photo

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.syravik.gs.photoruction_android.ui.field_report_photo.photo_select.PhotoUiModel

interface ScreenTransition {
    fun moveToFilterSettings(startForResult: ActivityResultLauncher<Intent>)
    fun moveToPhotoDetail(photoIdMaps: List<Map<String, Boolean>>, position: Int)
    fun backToPspdfForm(selectPhotoUiModels: List<PhotoUiModel>, withBlackboard: Boolean)
    fun moveToInfo(photoId: String)
}
