/*
 * Reads a single RLMKoujiSub record matching a given "id" or "value", switching to dispatcher so
 * callers may suspend from any thread. Each lookup opens and closes its own Realm and returns the
 * first match as a detached copy, or null.
 */
package com.syravik.gs.photoruction_android.data.repository.kouji

import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmKoujiSubRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun findFirstById(id: String?): RLMKoujiSub? = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMKoujiSub::class.java)
                .equalTo("id", id)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Only the first match is returned. If several records share this value, which one comes first
     * is up to Realm's result order, because no sort is applied.
     */
    suspend fun findFirstByValue(ksValue: String?): RLMKoujiSub? = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMKoujiSub::class.java)
                .equalTo("value", ksValue)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }
}
