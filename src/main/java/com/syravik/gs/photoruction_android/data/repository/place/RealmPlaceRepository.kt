/*
 * Looks up single place records in the Realm that the factory builds from the account manager
 * itself, rather than from a project id and a user id. Each call runs on the injected dispatcher,
 * opens its Realm inside `use` so it closes afterwards, and returns a detached copy of the first
 * match, or null.
 */
package com.syravik.gs.photoruction_android.data.repository.place

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads RLMPlace records from the Realm created for the account manager.
 * Found objects are copied out of Realm before the instance is closed.
 */
class RealmPlaceRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun findFirstById(id: String): RLMPlace? = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMPlace::class.java).equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Exact match on value with no sort, so when values are duplicated, any one of the matching
     * places may be returned.
     */
    suspend fun findFirstByValue(ppValue: String): RLMPlace? = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMPlace::class.java).equalTo("value", ppValue).findFirst()?.let { realm.copyFromRealm(it) }
        }
    }
}
