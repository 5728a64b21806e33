/*
 * Finds a single RLMKoujiType by id or by value for the current account and hands back an
 * unmanaged copy, or null on no match. Every lookup runs on the given dispatcher, defaulting to
 * Dispatchers.IO, inside a Realm opened and closed per call.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType
import com.syravik.gs.photoruction_android.utils.AccountManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmKoujiTypeRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun findFirstById(id: String?): RLMKoujiType? =
        withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm
                    .where(RLMKoujiType::class.java)
                    .equalTo("id", id)
                    .findFirst()
                    ?.let { realm.copyFromRealm(it) }
            }
        }

    /**
     * findFirst yields null when no record has this value, and the safe call then skips
     * copyFromRealm, so the method returns null.
     */
    suspend fun findFirstByValue(ktValue: String?): RLMKoujiType? =
        withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm
                    .where(RLMKoujiType::class.java)
                    .equalTo("value", ktValue)
                    .findFirst()
                    ?.let { realm.copyFromRealm(it) }
            }
        }
}
