/*
 * Singleton function object that returns an RLMPhoto's shootingDateTime as a nullable, unparsed
 * String.
 */
package com.syravik.gs.photoruction_android.infra.repository.data_optimizer

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto

internal object ShootingDateTimeSelector : (RLMPhoto) -> String? {
    override fun invoke(rlmPhoto: RLMPhoto): String? = rlmPhoto.shootingDateTime
}
