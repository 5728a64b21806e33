/*
 * Reads RLMClass records from the current user's project Realm on the injected dispatcher, which
 * is IO by default. Each call opens its own Realm and closes it when the query finishes. Results
 * are unmanaged copies, so they stay usable after that Realm is closed.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMClass
import com.syravik.gs.photoruction_android.utils.AccountManager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMClassRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Returns every record in the project, falling back to an empty list instead of null.
     */
    suspend fun findAllValue(): List<RLMClass> {
        return withContext(dispatcher) {
            // Project and user ids are read from the account manager on each call, so the next
            // query follows any change of account.
            realmFactory
                .createProject(accountManager.userProjectId, accountManager.userId)
                .use { realm ->
                    realm.where(RLMClass::class.java)
                        .findAll()
                        ?.let { realm.copyFromRealm(it) }
                        ?: emptyList()
                }
        }
    }

    /**
     * Returns a copy of the first record whose id field equals the argument, or null when none
     * matches.
     */
    suspend fun findById(id: String): RLMClass? {
        return withContext(dispatcher) {
            realmFactory
                .createProject(accountManager.userProjectId, accountManager.userId)
                .use { realm ->
                    realm.where(RLMClass::class.java)
                        .equalTo("id", id)
                        .findFirst()
                        ?.let { realm.copyFromRealm(it) }
                }
        }
    }
}
