/*
 * Lists the versions of one plan. The query runs on the dispatcher in a realm built for the
 * current account. Because use closes that realm when the block ends, results are copied out
 * first. No sort order is applied.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanVersion
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMPlanVersionRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * A plan with no versions gives an empty list, not null.
     */
    suspend fun findAllByPlanId(planId: String): List<RLMPlanVersion> = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMPlanVersion::class.java)
                .equalTo("plan_id", planId)
                .findAll()
                .let { realm.copyFromRealm(it) }
        }
    }
}
