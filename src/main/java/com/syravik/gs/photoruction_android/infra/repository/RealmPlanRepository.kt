/*
 * Looks up one plan by id in a Realm the caller supplies, returning an unmanaged copy.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan
import io.realm.Realm
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class RealmPlanRepository(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Null when nothing matches; the copy outlives the caller's Realm.
     */
    suspend fun findFirstById(realm: Realm, planId: String): RLMPlan? {
        return realm.where(RLMPlan::class.java)
            .equalTo("id", planId)
            .findFirst()?.let { realm.copyFromRealm(it) }
    }
}
