/*
 * Fetches one RLMKoujiType by "id" or by "value" away from the caller's thread. Both queries
 * follow the same steps: open a Realm built from accountManager, run findFirst, copy any hit out,
 * and close the Realm.
 */
package com.syravik.gs.photoruction_android.data.repository.kouji

import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Queries run on dispatcher, which is Dispatchers.IO by default. Passing another dispatcher
 * changes only where the Realm is opened and queried.
 */
class RealmKoujiTypeRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun findFirstById(id: String?): RLMKoujiType? = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMKoujiType::class.java)
                .equalTo("id", id)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }

    suspend fun findFirstByValue(ktValue: String?): RLMKoujiType? = withContext(dispatcher) {
        // A fresh Realm is opened on every call, so the two methods share no Realm instance,
        // either with each other or across threads.
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMKoujiType::class.java)
                .equalTo("value", ktValue)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }
}
