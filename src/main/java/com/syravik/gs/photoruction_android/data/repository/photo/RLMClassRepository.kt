/*
 * Reads RLMClass records from the current account's project Realm on a background dispatcher. Each
 * query opens the Realm through realmFactory with accountManager's userProjectId and userId, and
 * closes it with use. Results are returned as detached copies from copyFromRealm, so callers can
 * keep using them after the Realm is closed. The search variants keep records whose deleteAt is
 * empty or null, keep one record per value, and order by lastUsing then id, both descending.
 */
package com.syravik.gs.photoruction_android.data.repository.photo

import com.syravik.gs.photoruction_android.core.realm.attr.RLMClass
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMClassRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun findAllValue(): List<RLMClass> =
        withContext(dispatcher) {
            realmFactory.createProject(
                accountManager.userProjectId,
                accountManager.userId
            ).use {
                val results = it.where(RLMClass::class.java).findAll()
                // A null result falls back to an empty list, so callers always get a list.
                val list = if (results != null) {
                    it.copyFromRealm(results)
                } else {
                    null
                }
                list ?: emptyList()
            }
        }

    suspend fun findById(id: String): RLMClass? =
        withContext(dispatcher) {
            realmFactory.createProject(
                accountManager.userProjectId,
                accountManager.userId
            ).use {
                // Returns null when no record has this id; a match is copied out before use closes
                // the Realm.
                val rlmClass = it.where(RLMClass::class.java).equalTo("id", id).findFirst()
                if (rlmClass != null) {
                    it.copyFromRealm(rlmClass)
                } else {
                    null
                }
            }
        }

    suspend fun findALLDistinctValueSortById(): List<RLMClass> =
        withContext(dispatcher) {
            realmFactory.createProject(
                accountManager.userProjectId,
                accountManager.userId
            ).use {
                // distinct("value") keeps one record per value, and the results are ordered by id
                // descending, so for string ids "b" comes before "a".
                val results =
                    it.where(RLMClass::class.java).distinct("value").sort("id", Sort.DESCENDING)
                        .findAll()
                it.copyFromRealm(results)
            }
        }

    suspend fun findAllUsedBySearchValue(): List<RLMClass> =
        withContext(dispatcher) {
            // These are paired arrays: lastUsing decides the order and id breaks ties, both
            // descending.
            val field = arrayOf("lastUsing", "id")
            val direction = arrayOf(Sort.DESCENDING, Sort.DESCENDING)
            realmFactory.createProject(
                accountManager.userProjectId,
                accountManager.userId
            ).use {
                // The group limits the or to the two deleteAt tests, so a record passes if
                // deleteAt is either empty or null.
                val results =
                    it.where(RLMClass::class.java).beginGroup().isEmpty("deleteAt").or()
                        .isNull("deleteAt").endGroup().distinct("value").sort(field, direction)
                        .sort(field, direction).findAll()
                it.copyFromRealm(results)
            }
        }

    /**
     * Uses the same deleteAt filter, distinct and order as the overload without arguments; not()
     * negates only the in test that follows it.
     */
    suspend fun findAllUsedBySearchValue(listDataDelete: List<String>): List<RLMClass> =
        withContext(dispatcher) {
            val field = arrayOf("lastUsing", "id")
            val direction = arrayOf(Sort.DESCENDING, Sort.DESCENDING)
            realmFactory.createProject(
                accountManager.userProjectId,
                accountManager.userId
            ).use {
                // Entries whose id is in listDataDelete are left out.
                val results =
                    it.where(RLMClass::class.java).beginGroup().isEmpty("deleteAt").or()
                        .isNull("deleteAt").endGroup().not().`in`("id", listDataDelete.toTypedArray())
                        .distinct("value").sort(field, direction).findAll()
                it.copyFromRealm(results)
            }
        }
}
