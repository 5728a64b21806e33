/*
 * Fetches one RLMKoujiClass by id or by value from a Realm built from the AccountManager. Each
 * query switches to the injected dispatcher.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass
import com.syravik.gs.photoruction_android.utils.AccountManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmKoujiClassRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    // id に一致するエンティティを1件取得
    suspend fun findFirstById(id: String): RLMKoujiClass? = withContext(dispatcher) {
        // The match is copied out before use closes the Realm, so the returned object stays
        // readable afterwards. No match gives null.
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMKoujiClass::class.java)
                .equalTo("id", id)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Matches the value field exactly. If several rows share the value, only the first one found
     * is returned; otherwise the result is null.
     */
    suspend fun findFirstByValue(kcValue: String): RLMKoujiClass? = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMKoujiClass::class.java)
                .equalTo("value", kcValue)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }

}
