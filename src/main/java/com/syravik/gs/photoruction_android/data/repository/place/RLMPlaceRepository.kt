/*
 * Reads place records from a Realm opened for the current user's project id and user id, with
 * every query running on the injected dispatcher (IO by default). Each method opens its own Realm
 * inside `use`, so the instance closes when the block ends, and copies the matches out first,
 * because managed objects can't be read once their Realm is closed. Lookups by id or value return
 * the first match or null. The two search methods keep only records without a deleteAt, keep one
 * record per value, and order the results by lastUsing and then by id, both descending.
 */
package com.syravik.gs.photoruction_android.data.repository.place

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads RLMPlace records from the Realm of the current user's project.
 * Results are copied out of Realm before the instance is closed.
 */
class RLMPlaceRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Returns every place, including those with a deleteAt set; a Realm with no places gives an
     * empty list.
     */
    suspend fun findAllValue(): List<RLMPlace> = withContext(dispatcher) {
        realmFactory.createProject(accountManager.getUserProjectId(), accountManager.getUserId()).use { realm ->
            realm.where(RLMPlace::class.java).findAll()?.let { realm.copyFromRealm(it) } ?: emptyList()
        }
    }

    /**
     * Exact match on the value field; the query has no sort, so when several places share a value,
     * any one of them may come back.
     */
    suspend fun findByValue(value: String): RLMPlace? = withContext(dispatcher) {
        realmFactory.createProject(accountManager.getUserProjectId(), accountManager.getUserId()).use { realm ->
            realm.where(RLMPlace::class.java).equalTo("value", value).findFirst()?.let { realm.copyFromRealm(it) }
        }
    }

    suspend fun findById(id: String): RLMPlace? = withContext(dispatcher) {
        realmFactory.createProject(accountManager.getUserProjectId(), accountManager.getUserId()).use { realm ->
            realm.where(RLMPlace::class.java).equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) }
        }
    }

    suspend fun findAllUsedBySearchValue(): List<RLMPlace> = withContext(dispatcher) {
        // Newest lastUsing comes first; id settles ties, so of two places used at the same time,
        // the one with the larger id comes first.
        val fieldNames = arrayOf("lastUsing", "id")
        val sorts = arrayOf(io.realm.Sort.DESCENDING, io.realm.Sort.DESCENDING)
        realmFactory.createProject(accountManager.getUserProjectId(), accountManager.getUserId()).use { realm ->
            realm.where(RLMPlace::class.java)
                .beginGroup()
                .isEmpty("deleteAt")
                .or()
                .isNull("deleteAt")
                .endGroup()
                .distinct("value")
                .sort(fieldNames, sorts)
                .sort(fieldNames, sorts)
                .findAll()
                .let { realm.copyFromRealm(it) }
        }
    }

    /** Same as [findAllUsedBySearchValue] but skips places whose id is in [listDataDelete]. */
    suspend fun findAllUsedBySearchValue(listDataDelete: List<String>): List<RLMPlace> = withContext(dispatcher) {
        // Same ordering as the overload without arguments; the not-in clause below drops every
        // record whose id is listed in listDataDelete.
        val fieldNames = arrayOf("lastUsing", "id")
        val sorts = arrayOf(io.realm.Sort.DESCENDING, io.realm.Sort.DESCENDING)
        realmFactory.createProject(accountManager.getUserProjectId(), accountManager.getUserId()).use { realm ->
            realm.where(RLMPlace::class.java)
                .beginGroup()
                .isEmpty("deleteAt")
                .or()
                .isNull("deleteAt")
                .endGroup()
                .not()
                .`in`("id", listDataDelete.toTypedArray())
                .distinct("value")
                .sort(fieldNames, sorts)
                .findAll()
                .let { realm.copyFromRealm(it) }
        }
    }
}
