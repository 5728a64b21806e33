/*
 * Retrieves a single RLMKoujiName by id or value through a Realm opened from the AccountManager.
 * It runs on the injected dispatcher, which defaults to Dispatchers.IO.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName
import com.syravik.gs.photoruction_android.utils.AccountManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmKoujiNameRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    // id に一致するエンティティを1件取得
    suspend fun findFirstById(id: String): RLMKoujiName? = withContext(dispatcher) {
        // Each call opens its own Realm and closes it when use ends, which is why the match is
        // turned into an unmanaged copy. No match gives null.
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMKoujiName::class.java)
                 .equalTo("id", id)
                 .findFirst()
                 ?.let { realm.copyFromRealm(it) }
        }
    }

    // value に一致するエンティティを1件取得
    suspend fun findFirstByValue(knValue: String): RLMKoujiName? = withContext(dispatcher) {
        // Matches on value exactly; when there are duplicates, the first result is returned.
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMKoujiName::class.java)
                .equalTo("value", knValue)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }
}
