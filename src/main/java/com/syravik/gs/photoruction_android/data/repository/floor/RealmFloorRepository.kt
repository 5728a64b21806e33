/*
 * Looks up single floors in the Realm that the factory opens from the account manager, returning
 * detached copies or null. The id lookup comes in two forms. One opens and closes its own Realm on
 * the dispatcher. The other queries a Realm the caller already holds.
 */
package com.syravik.gs.photoruction_android.data.repository.floor

import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Realm
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmFloorRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun findFirstById(id: String): RLMFloor? = withContext(dispatcher) {
        // Delegates to the Realm-taking overload so that both id lookups share one query.
        realmFactory.createAccountManager(accountManager).use { realm ->
            this@RealmFloorRepository.findFirstById(realm, id)
        }
    }

    /**
     * Does not switch dispatcher or close the Realm, so the caller must stay on the Realm's own
     * thread and keep it open.
     */
    suspend fun findFirstById(realm: Realm, id: String): RLMFloor? = run {
        realm.where(RLMFloor::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.let(realm::copyFromRealm)
    }

    /**
     * Takes the first match when several floors share a value.
     */
    suspend fun findFirstByValue(floorValue: String): RLMFloor? = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMFloor::class.java)
                .equalTo("value", floorValue)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }
}
