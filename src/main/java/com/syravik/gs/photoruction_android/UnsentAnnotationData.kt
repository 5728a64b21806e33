package com.syravik.gs.photoruction_android

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto

/***
 * オフライン送信をする必要があるデータを保持します
 */
data class UnsentAnnotationData(
    val tmpId: String,
    val rlmPhoto: RLMPhoto
)
