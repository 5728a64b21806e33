/*
 * Singleton function object that reads the nullable lc_id field of an RLMPhoto.
 */
package com.syravik.gs.photoruction_android.infra.repository.data_optimizer

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto

internal object LcIdSelector : (RLMPhoto) -> String? {
    override fun invoke(rlmPhoto: RLMPhoto): String? = rlmPhoto.lc_id
}
