/*
 * Reads RLMLargeClass records from the current user's project Realm on a background dispatcher.
 * Each method opens a Realm for the account's project and user ids, closes it through use when the
 * query ends, and returns detached copies that callers can still read after the Realm is closed.
 * The search queries keep only records whose deleteAt is empty or null, drop repeated values, and
 * put the most recent lastUsing first, with id breaking ties.
 */
package com.syravik.gs.photoruction_android.data.repository.photo

import com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Sort
import kotlin.io.use
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMLargeClassRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * A null query result becomes an empty list, so callers always get a list.
     */
    suspend fun findAllValue() = withContext(dispatcher) {
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use {
            it.where(RLMLargeClass::class.java).findAll()
                ?.let(it::copyFromRealm) ?: emptyList<RLMLargeClass>()
        }
    }

    /**
     * Returns null when no record has this id. Otherwise it returns a detached copy of the first
     * match.
     */
    suspend fun findById(id: String) = withContext(dispatcher) {
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use {
            it.where(RLMLargeClass::class.java)
                .equalTo("id", id)
                .findFirst()
                ?.let(it::copyFromRealm)
        }
    }

    /**
     * Both arrays line up by position, so lastUsing and id are each sorted in descending order.
     */
    suspend fun findAllUsedBySearchValue() = withContext(dispatcher) {
        val stringArrayOf = arrayOf("lastUsing", "id")
        val sortArray = arrayOf(Sort.DESCENDING, Sort.DESCENDING)

        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use {
            it.copyFromRealm(
                it.where(RLMLargeClass::class.java).beginGroup().isEmpty("deleteAt")
                    .or().isNull("deleteAt").endGroup().distinct("value")
                    .sort(stringArrayOf, sortArray)
                    .sort(stringArrayOf, sortArray).findAll()
            )
        }
    }

    /**
     * Works like the query above. It also leaves out every record whose id is in listDataDelete
     * before repeated values are removed.
     */
    suspend fun findAllUsedBySearchValue(listDataDelete: List<String>) = withContext(dispatcher) {
        val stringArrayOf = arrayOf("lastUsing", "id")
        val sortArray = arrayOf(Sort.DESCENDING, Sort.DESCENDING)

        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use {
            it.copyFromRealm(
                it.where(RLMLargeClass::class.java).beginGroup().isEmpty("deleteAt")
                    .or().isNull("deleteAt").endGroup().not()
                    .`in`("id", listDataDelete.toTypedArray()).distinct("value")
                    .sort(stringArrayOf, sortArray).findAll()
            )
        }
    }
}
