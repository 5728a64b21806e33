/*
 * Provides floor lookups for the current user's project. Each call switches to the injected
 * dispatcher (IO by default) and opens a Realm from the account's project id and user id. It
 * queries RLMFloor and closes that Realm through `use` before returning. Results are detached with
 * copyFromRealm so they stay readable after the close. No state is kept between calls.
 */
package com.syravik.gs.photoruction_android.data.repository.floor

import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMFloorRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Copies every floor record, deleted ones included; a null result falls back to an empty list.
     */
    suspend fun findAllValue(): List<RLMFloor> = withContext(dispatcher) {
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            realm.where(RLMFloor::class.java).findAll()?.let(realm::copyFromRealm) ?: listOf()
        }
    }

    /**
     * Returns the first floor whose value equals the argument, or null when none match.
     */
    suspend fun findByValue(value: String): RLMFloor? = withContext(dispatcher) {
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            realm.where(RLMFloor::class.java).equalTo("value", value).findFirst()?.let(realm::copyFromRealm)
        }
    }

    /**
     * Returns a detached copy of the floor with this id, or null when there is none.
     */
    suspend fun findById(id: String): RLMFloor? = withContext(dispatcher) {
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            realm.where(RLMFloor::class.java).equalTo("id", id).findFirst()?.let(realm::copyFromRealm)
        }
    }

    // Floors not marked as deleted, one per value, most recently used first
    suspend fun findAllUsedBySearchValue(): List<RLMFloor> = withContext(dispatcher) {
        // A floor counts as not deleted when deleteAt is either an empty string or null; ties on
        // lastUsing are ordered by id descending.
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            realm.copyFromRealm(realm.where(RLMFloor::class.java)
                .beginGroup().isEmpty("deleteAt").or().isNull("deleteAt").endGroup()
                .distinct("value")
                .sort(arrayOf("lastUsing", "id"), arrayOf(Sort.DESCENDING, Sort.DESCENDING))
                .findAll())
        }
    }

    /**
     * Same filter, sort and distinct-by-value as the overload above, but it also leaves out every
     * floor whose id appears in listDataDelete.
     */
    suspend fun findAllUsedBySearchValue(listDataDelete: List<String>): List<RLMFloor> = withContext(dispatcher) {
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            realm.copyFromRealm(realm.where(RLMFloor::class.java)
                .beginGroup().isEmpty("deleteAt").or().isNull("deleteAt").endGroup()
                .not().`in`("id", listDataDelete.toTypedArray())
                .distinct("value")
                .sort(arrayOf("lastUsing", "id"), arrayOf(Sort.DESCENDING, Sort.DESCENDING))
                .findAll())
        }
    }
}
