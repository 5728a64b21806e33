/*
 * Looks up single RLMKoujiClass records by id or by value in a Realm that
 * RealmFactory.createAccountManager opens from the AccountManager. Both methods run on the
 * injected dispatcher, close the Realm through use and return an unmanaged copy of the first
 * match, or null when nothing matches.
 */
package com.syravik.gs.photoruction_android.data.repository.kouji

import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmKoujiClassRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun findFirstById(id: String): RLMKoujiClass? = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager)
            .use { realm ->
                realm.where(RLMKoujiClass::class.java).equalTo("id", id)
                    .findFirst()?.let { realm.copyFromRealm(it) }
            }
    }

    /**
     * No sort is applied, so if several records share kcValue the one returned is whichever the
     * query yields first.
     */
    suspend fun findFirstByValue(kcValue: String): RLMKoujiClass? = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager)
            .use { realm ->
                realm.where(RLMKoujiClass::class.java).equalTo("value", kcValue)
                    .findFirst()?.let { realm.copyFromRealm(it) }
            }
    }
}
