/*
 * Looks up a single RLMClass record by id or by value in the Realm that realmFactory opens for the
 * current account, running on the injected dispatcher. Each lookup opens and closes its own Realm
 * and returns a detached copy, or null when nothing matches.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMClass
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.io.use

class RealmClassRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    suspend fun findFirstById(id: String?): RLMClass? = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            val managed = realm.where(RLMClass::class.java)
                .equalTo("id", id)
                .findFirst()
                ?: return@use null

            // The copy is needed because the managed object can no longer be used once use closes
            // the Realm at the end of this block.
            realm.copyFromRealm(managed)
        }
    }

    suspend fun findFirstByValue(cValue: String?): RLMClass? = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            val managed = realm.where(RLMClass::class.java)
                .equalTo("value", cValue)
                .findFirst()
                ?: return@use null

            realm.copyFromRealm(managed)
        }
    }
}
