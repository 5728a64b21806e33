/*
 * Singleton function object that maps an RLMPhoto to its nullable koujiClassYobi value.
 */
package com.syravik.gs.photoruction_android.infra.repository.data_optimizer

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto

internal object KoujiClassYobiSelector : (RLMPhoto) -> String? {
    override fun invoke(rlmPhoto: RLMPhoto): String? = rlmPhoto.koujiClassYobi
}
