/*
 * Reads RLMFloor records from the current user's project Realm on the injected dispatcher, which
 * is IO by default. Each call opens its own Realm using the account manager's current project and
 * user ids, and closes it when the query ends. Records are returned as unmanaged copies, so
 * callers can keep them after the Realm is closed.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor
import com.syravik.gs.photoruction_android.utils.AccountManager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMFloorRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Returns every floor in the project, or an empty list instead of null.
     */
    suspend fun findAllValue(): List<RLMFloor> {
        return withContext(dispatcher) {
            realmFactory
                .createProject(accountManager.userProjectId, accountManager.userId)
                .use { realm ->
                    realm.where(RLMFloor::class.java)
                        .findAll()
                        ?.let { realm.copyFromRealm(it) }
                        ?: emptyList()
                }
        }
    }

    /**
     * Matches the value field exactly. If several floors share a value, the one returned follows
     * Realm's result order, because no sort is applied. Returns null when nothing matches.
     */
    suspend fun findByValue(value: String): RLMFloor? {
        return withContext(dispatcher) {
            realmFactory
                .createProject(accountManager.userProjectId, accountManager.userId)
                .use { realm ->
                    realm.where(RLMFloor::class.java)
                        .equalTo("value", value)
                        .findFirst()
                        ?.let { realm.copyFromRealm(it) }
                }
        }
    }

    /**
     * Looks up a floor by its id field and returns a detached copy, or null when no floor has that
     * id.
     */
    suspend fun findById(id: String): RLMFloor? {
        return withContext(dispatcher) {
            realmFactory
                .createProject(accountManager.userProjectId, accountManager.userId)
                .use { realm ->
                    realm.where(RLMFloor::class.java)
                        .equalTo("id", id)
                        .findFirst()
                        ?.let { realm.copyFromRealm(it) }
                }
        }
    }
}
