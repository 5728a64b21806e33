/*
 * Looks up one RLMKoujiSub by its id or value field, returning a detached copy or null when
 * nothing matches. Each call switches to the injected dispatcher, opens its own Realm for the
 * account, queries, copies and closes it, so calls share no state.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub
import com.syravik.gs.photoruction_android.utils.AccountManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmKoujiSubRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * The copy is taken before use closes the Realm, since a managed object stops being readable
     * once its Realm is closed.
     */
    suspend fun findFirstById(id: String?): RLMKoujiSub? =
        withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm
                    .where(RLMKoujiSub::class.java)
                    .equalTo("id", id)
                    .findFirst()
                    ?.let { realm.copyFromRealm(it) }
            }
        }

    suspend fun findFirstByValue(ksValue: String?): RLMKoujiSub? =
        withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm
                    .where(RLMKoujiSub::class.java)
                    .equalTo("value", ksValue)
                    .findFirst()
                    ?.let { realm.copyFromRealm(it) }
            }
        }
}
