/*
 * Reads every RLMPlanBrowsingHistory record, newest "browsing_at" first, from a realm built from
 * the account manager. The realm is opened per call, queried on the injected dispatcher and closed
 * by use, so the results are copied out first.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMPlanBrowsingHistoryRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    companion object {
        /**
         * This string must match the schema field name exactly, or the sort call fails at runtime.
         */
        private const val BROWSING_AT_FIELD_NAME = "browsing_at"
    }

    suspend fun findAllSortedByBrowsingAt(): List<RLMPlanBrowsingHistory> = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.copyFromRealm(realm.where(RLMPlanBrowsingHistory::class.java).sort(BROWSING_AT_FIELD_NAME, Sort.DESCENDING).findAll())
        }
    }
}
