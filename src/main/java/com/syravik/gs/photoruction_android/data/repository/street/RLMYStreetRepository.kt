/*
 * Does the same work for RLMYStreet records in the current user's project Realm. Every call opens
 * its own Realm on the dispatcher and detaches the query results with copyFromRealm. It then
 * closes the Realm, so no Realm object outlives a call. The search methods skip rows whose
 * deleteAt is set and return one row per distinct value. The most recently used rows come first.
 */
package com.syravik.gs.photoruction_android.data.repository.street

import com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The default Dispatchers.IO keeps the blocking Realm open and query away from the calling thread.
 * A different dispatcher can be supplied instead.
 */
class RLMYStreetRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Returns all RLMYStreet rows unfiltered and unsorted, including rows with deleteAt set.
     */
    suspend fun findAllValue(): List<RLMYStreet> = withContext(dispatcher) {
        realmFactory.createProject(
            accountManager.userProjectId,
            accountManager.userId
        ).use { realm ->
            realm.where(RLMYStreet::class.java)
                .findAll()?.let { realm.copyFromRealm(it) } ?: emptyList()
        }
    }


    suspend fun findAllUsedBySearchValue(): List<RLMYStreet> = withContext(dispatcher) {
        // Sorts by lastUsing descending first, then by id descending to break ties. Rows with
        // lastUsing 2, 7 and 4 come back as 7, 4, 2.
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
                realm.where(RLMYStreet::class.java)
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
     * Adds not().in on id to the deleteAt filter, so rows whose id is in listDataDelete are left
     * out before distinct and sort are applied.
     */
    suspend fun findAllUsedBySearchValue(listDataDelete: List<String>): List<RLMYStreet> = withContext(dispatcher) {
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
                realm.where(RLMYStreet::class.java)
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
