/*
 * Looks up a single RLMFloor by its id or value field, in a Realm opened from the AccountManager
 * on the injected dispatcher. Both lookups follow the same steps: open the Realm, query it, take
 * the first match, copy it out and close the Realm.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor
import com.syravik.gs.photoruction_android.utils.AccountManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmFloorRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    // id に一致するエンティティを1件取得
    suspend fun findFirstById(id: String): RLMFloor? = withContext(dispatcher) {
        // Returns null when no row matches. If several rows match, only the first in query order
        // comes back, as a detached copy, since the Realm closes when use ends.
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMFloor::class.java)
                .equalTo("id", id)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }

    // value に一致するエンティティを1件取得
    suspend fun findFirstByValue(floorValue: String): RLMFloor? = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMFloor::class.java)
                .equalTo("value", floorValue)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }
}
