/*
 * Two import-source flags. The secondary constructor reads both from an RLMUser once, at
 * construction.
 */
package com.syravik.gs.photoruction_android.ui.camera

import com.syravik.gs.photoruction_android.core.realm.common.RLMUser

/** 写真取り込み元（Dropbox / Box）を使えるかどうか */
data class StorageAccessModel(
    val canUseDropBox: Boolean,
    val canUseBox: Boolean,
) {
    constructor(user: RLMUser) : this(user.canUseDropBox(), user.canUseBox())
}
