/*
 * Reads plan records on the dispatcher. Each call opens a realm for the current account from the
 * factory and closes it via use once the query ends. Matches are copied out with copyFromRealm, so
 * callers get detached objects that stay readable after that realm closes.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMPlanRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Returns null when no plan has the given id. The copy is made only when a match exists.
     */
    suspend fun findOneById(planId: String): RLMPlan? = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMPlan::class.java)
                .equalTo("id", planId)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Sorted by id_int in ascending order, the single-field default. A folder with no plans copies
     * to an empty list.
     */
    suspend fun findAllByFolderId(folderId: String): List<RLMPlan> = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMPlan::class.java)
                .equalTo("folder_id", folderId)
                .findAll()
                .sort("id_int")
                .let { realm.copyFromRealm(it) }
        }
    }

    suspend fun findFirst(): RLMPlan? = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMPlan::class.java)
                .sort("id", Sort.ASCENDING)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }
}
