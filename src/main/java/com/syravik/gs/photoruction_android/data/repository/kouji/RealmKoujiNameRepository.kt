/*
 * Looks up one RLMKoujiName record by its "id" or "value" field. Each call opens its own Realm
 * from realmFactory on the dispatcher and closes it before returning. The result is an unmanaged
 * copy that callers can keep after the Realm closes, or null when nothing matches.
 */
package com.syravik.gs.photoruction_android.data.repository.kouji

import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmKoujiNameRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun findFirstById(id: String?): RLMKoujiName? = withContext(dispatcher) {
        // use closes the Realm even when the query throws. copyFromRealm must run inside this
        // block, because a managed object becomes invalid once its Realm is closed.
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMKoujiName::class.java)
                .equalTo("id", id)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }

    suspend fun findFirstByValue(knValue: String?): RLMKoujiName? = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMKoujiName::class.java)
                .equalTo("value", knValue)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }
}
