/*
 * Data class grouping an RLMPhoto, an RLMUnsent record and a deleteImageName string; equality
 * compares all three.
 */
package com.syravik.gs.photoruction_android.infra.repository.data_optimizer

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent

data class PhotoInfoStoreData(
    val rlmPhoto: RLMPhoto,
    val rlmUnsent: RLMUnsent,
    val deleteImageName: String
)
