/*
 * Singleton function object that reads the nullable ks_id field of an RLMPhoto.
 */
package com.syravik.gs.photoruction_android.infra.repository.data_optimizer

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto

internal object KsIdSelector : (RLMPhoto) -> String? {
    override fun invoke(rlmPhoto: RLMPhoto): String? = rlmPhoto.ks_id
}
