/*
 * Looks up single RLMXStreet records by id or by value in the account's Realm, each call switching
 * to the injected dispatcher, opening a Realm and closing it via use. A match comes back as a
 * detached copyFromRealm object that stays readable after the Realm closes, and no match gives
 * null.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet
import com.syravik.gs.photoruction_android.utils.AccountManager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmXStreetRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun findFirstById(id: String): RLMXStreet? {
        return withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm.where(RLMXStreet::class.java)
                    .equalTo("id", id)
                    .findFirst()
                    ?.let { realm.copyFromRealm(it) }
            }
        }
    }
    /**
     * Matches value exactly; if several records share it, only the first one Realm returns is
     * given back.
     */
    suspend fun findFirstByValue(xValue: String) : RLMXStreet? {
        return withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm.where(RLMXStreet::class.java)
                    .equalTo("value", xValue)
                    .findFirst()
                    ?.let { realm.copyFromRealm(it) }
            }
        }
    }
}
