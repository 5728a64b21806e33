/*
 * Reads one RLMPlace matched on its id or value field and returns it detached from Realm, or null.
 * Both lookups follow the same path: switch to the dispatcher, open a per-call Realm for the
 * account via the factory, query, copy and close it.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace
import com.syravik.gs.photoruction_android.utils.AccountManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmPlaceRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * use closes the Realm even if the query or copy throws, and the exception then propagates to
     * the caller.
     */
    suspend fun findFirstById(id: String?): RLMPlace? =
        withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm
                    .where(RLMPlace::class.java)
                    .equalTo("id", id)
                    .findFirst()
                    ?.let { realm.copyFromRealm(it) }
            }
        }

    suspend fun findFirstByValue(ppValue: String?): RLMPlace? =
        withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm
                    .where(RLMPlace::class.java)
                    .equalTo("value", ppValue)
                    .findFirst()
                    ?.let { realm.copyFromRealm(it) }
            }
        }
}
