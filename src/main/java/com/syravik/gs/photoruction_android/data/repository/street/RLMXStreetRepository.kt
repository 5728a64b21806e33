/*
 * Reads RLMXStreet records from the Realm database of the signed-in user's project and returns
 * them as detached copies. Each method switches to the injected dispatcher, opens a Realm through
 * createProject with the account's project and user ids, runs its query, and copies the results
 * out with copyFromRealm before use closes the Realm. The copies are unmanaged, so callers can
 * keep them after the Realm is closed. Both search queries keep only rows whose deleteAt is empty
 * or null, with one row per distinct value.
 */
package com.syravik.gs.photoruction_android.data.repository.street

import com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO, so Realm disk reads run off the caller's thread. A
 * different dispatcher can be passed in.
 */
class RLMXStreetRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Returns every row, including those with a deleteAt set, with no filter or ordering.
     */
    suspend fun findAllValue(): List<RLMXStreet> = withContext(dispatcher) {
        realmFactory.createProject(
            accountManager.userProjectId,
            accountManager.userId
        ).use { realm ->
            realm.where(RLMXStreet::class.java)
                .findAll()?.let { realm.copyFromRealm(it) } ?: emptyList()
        }
    }


    suspend fun findAllUsedBySearchValue(): List<RLMXStreet> = withContext(dispatcher) {
        // Orders rows by lastUsing descending, and rows with equal lastUsing by id descending. For
        // lastUsing values 3, 9 and 5, the order is 9, 5, 3.
        val fieldUsing = arrayOf("lastUsing", "id")
        val order = arrayOf(
            Sort.DESCENDING,
            Sort.DESCENDING
        )
        realmFactory.createProject(
            accountManager.userProjectId,
            accountManager.userId
        ).use { realm ->
            realm.copyFromRealm(
                realm.where(RLMXStreet::class.java)
                    .beginGroup().isEmpty("deleteAt")
                    .or()
                    .isNull("deleteAt")
                    .endGroup()
                    .distinct("value")
                    .sort(fieldUsing, order)
                    .sort(fieldUsing, order)
                    .findAll()
            )
        }
    }

    /**
     * This is the same query as the overload above, but not().in on id also drops every row whose
     * id is listed in listDataDelete.
     */
    suspend fun findAllUsedBySearchValue(listDataDelete: List<String>): List<RLMXStreet> = withContext(dispatcher) {
        val fieldUsing = arrayOf("lastUsing", "id")
        val order = arrayOf(
            Sort.DESCENDING,
            Sort.DESCENDING
        )
        realmFactory.createProject(
            accountManager.userProjectId,
            accountManager.userId
        ).use { realm ->
            realm.copyFromRealm(
                realm.where(RLMXStreet::class.java)
                    .beginGroup().isEmpty("deleteAt")
                    .or()
                    .isNull("deleteAt")
                    .endGroup()
                    // skip entries whose id is in listDataDelete
                    .not().`in`("id", listDataDelete.toTypedArray())
                    .distinct("value")
                    .sort(fieldUsing, order)
                    .findAll()
            )
        }
    }

}
