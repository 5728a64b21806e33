/*
 * Reads kouji-name records from the Realm database of the current user's project and returns them
 * as detached copies. Each call switches to the injected dispatcher and opens a Realm through the
 * factory, using the project and user ids held by the account manager. It then queries that Realm,
 * copies the matches out and closes the Realm via use. Because copyFromRealm yields unmanaged
 * objects, callers can keep reading the results after the Realm is closed. No state is kept
 * between calls, so they can run in any order.
 */
package com.syravik.gs.photoruction_android.data.repository.kouji

import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO, so the blocking Realm work runs off the caller's
 * thread unless another dispatcher is passed in.
 */
class RLMKoujiNameRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Returns every record, including those with a deletion date, or an empty list when the query
     * yields nothing.
     */
    suspend fun findAllValue(): List<RLMKoujiName> = withContext(dispatcher) {
        realmFactory
            .createProject(accountManager.userProjectId, accountManager.userId)
            .use { realm ->
                realm.where(RLMKoujiName::class.java)
                    .findAll()
                    ?.let(realm::copyFromRealm)
                    .orEmpty()
            }
    }

    /**
     * Exact match on value; if several records share it, only the first one Realm returns is given
     * back, or null when none match.
     */
    suspend fun findByValue(value: String): RLMKoujiName? = withContext(dispatcher) {
        realmFactory
            .createProject(accountManager.userProjectId, accountManager.userId)
            .use { realm ->
                realm.where(RLMKoujiName::class.java)
                    .equalTo("value", value)
                    .findFirst()
                    ?.let(realm::copyFromRealm)
            }
    }

    /**
     * Single lookup by id, giving null when no record has it.
     */
    suspend fun findById(id: String): RLMKoujiName? = withContext(dispatcher) {
        realmFactory
            .createProject(accountManager.userProjectId, accountManager.userId)
            .use { realm ->
                realm.where(RLMKoujiName::class.java)
                    .equalTo("id", id)
                    .findFirst()
                    ?.let(realm::copyFromRealm)
            }
    }

    /**
     * Results are ordered by lastUsing descending, with id descending breaking ties between equal
     * lastUsing values.
     */
    suspend fun findAllUsedBySearchValue(): List<RLMKoujiName> = withContext(dispatcher) {
        val sortFields = arrayOf("lastUsing", "id")
        val sortOrders = arrayOf(Sort.DESCENDING, Sort.DESCENDING)

        realmFactory
            .createProject(accountManager.userProjectId, accountManager.userId)
            .use { realm ->
                // Entries without a deletion date, one per distinct value
                val results = realm.where(RLMKoujiName::class.java)
                    .beginGroup()
                    .isEmpty("deleteAt")
                    .or()
                    .isNull("deleteAt")
                    .endGroup()
                    .distinct("value")
                    .sort(sortFields, sortOrders)
                    .sort(sortFields, sortOrders)
                    .findAll()

                // The copy must happen inside use, because managed results cannot be read once the
                // Realm is closed.
                realm.copyFromRealm(results)
            }
    }

    /**
     * The id exclusion applies before distinct, so a value can still appear through another record
     * that shares it when one record holding it is excluded.
     */
    suspend fun findAllUsedBySearchValue(listDataDelete: List<String>): List<RLMKoujiName> =
        withContext(dispatcher) {
            val sortFields = arrayOf("lastUsing", "id")
            val sortOrders = arrayOf(Sort.DESCENDING, Sort.DESCENDING)

            realmFactory
                .createProject(accountManager.userProjectId, accountManager.userId)
                .use { realm ->
                    // Same as above, but skipping the given ids
                    val results = realm.where(RLMKoujiName::class.java)
                        .beginGroup()
                        .isEmpty("deleteAt")
                        .or()
                        .isNull("deleteAt")
                        .endGroup()
                        .not()
                        .`in`("id", listDataDelete.toTypedArray())
                        .distinct("value")
                        .sort(sortFields, sortOrders)
                        .findAll()

                    realm.copyFromRealm(results)
                }
        }
}
