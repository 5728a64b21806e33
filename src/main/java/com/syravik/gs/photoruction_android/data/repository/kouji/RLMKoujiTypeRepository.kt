/*
 * Reads RLMKoujiType records from a Realm opened per call for the current user's project id and
 * user id, and returns detached copies. Each suspend method switches to the injected dispatcher
 * (IO by default) and opens the Realm through RealmFactory.createProject. It then runs one query,
 * copies the results out with copyFromRealm and closes the Realm via use before returning. No
 * state is kept between calls, so the methods can be called in any order.
 */
package com.syravik.gs.photoruction_android.data.repository.kouji

import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMKoujiTypeRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Returns every record regardless of deleteAt; the null check falls back to an empty list.
     */
    suspend fun findAllValue(): List<RLMKoujiType> = withContext(dispatcher) {
        // Results must be copied inside the use block, because managed objects can no longer be
        // read once use has closed the Realm.
        realmFactory.createProject(
            accountManager.getUserProjectId(),
            accountManager.getUserId()
        ).use { realm ->
            realm.where(RLMKoujiType::class.java)
                .findAll()?.let { realm.copyFromRealm(it) } ?: emptyList()
        }
    }

    /**
     * Matches the value field exactly and returns a copy of the first hit, or null when nothing
     * matches; no sort is applied, so with duplicate values the returned record is whichever the
     * query yields first.
     */
    suspend fun findByValue(value: String): RLMKoujiType? = withContext(dispatcher) {
        realmFactory.createProject(
            accountManager.getUserProjectId(),
            accountManager.getUserId()
        ).use { realm ->
            realm.where(RLMKoujiType::class.java)
                .equalTo("value", value)
                .findFirst()?.let { realm.copyFromRealm(it) }
        }
    }

    suspend fun findById(id: String): RLMKoujiType? = withContext(dispatcher) {
        realmFactory.createProject(
            accountManager.getUserProjectId(),
            accountManager.getUserId()
        ).use { realm ->
            realm.where(RLMKoujiType::class.java)
                .equalTo("id", id)
                .findFirst()?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Keeps records not marked deleted (deleteAt empty or null), one per distinct value, ordered
     * by lastUsing descending with id descending breaking ties.
     */
    suspend fun findAllUsedBySearchValue(): List<RLMKoujiType> = withContext(dispatcher) {
        val sortQuery = "lastUsing"
        val sortIdQuery = "id"
        realmFactory.createProject(accountManager.getUserProjectId(), accountManager.getUserId())
            .use { realm ->
                realm.copyFromRealm(
                    realm.where(RLMKoujiType::class.java)
                        .beginGroup()
                        .isEmpty("deleteAt").or().isNull("deleteAt")
                        .endGroup()
                        .distinct("value")
                        .sort(
                            arrayOf(sortQuery, sortIdQuery),
                            arrayOf(Sort.DESCENDING, Sort.DESCENDING)
                        )
                        .sort(
                            arrayOf(sortQuery, sortIdQuery),
                            arrayOf(Sort.DESCENDING, Sort.DESCENDING)
                        )
                        .findAll()
                )
            }
    }

    /**
     * Applies the same deleteAt filter and ordering as the no-argument overload, but also drops
     * records whose id appears in listDataDelete before distinct is applied.
     */
    suspend fun findAllUsedBySearchValue(listDataDelete: List<String>): List<RLMKoujiType> =
        withContext(
            dispatcher
        ) {
            val sortQuery = "lastUsing"
            val sortIdQuery = "id"
            realmFactory.createProject(
                accountManager.getUserProjectId(),
                accountManager.getUserId()
            ).use { realm ->
                realm.copyFromRealm(
                    realm.where(RLMKoujiType::class.java)
                        .beginGroup()
                        .isEmpty("deleteAt").or().isNull("deleteAt")
                        .endGroup()
                        .not().`in`(
                            "id",
                            listDataDelete.toTypedArray()
                        ).distinct("value")
                        .sort(
                            arrayOf(sortQuery, sortIdQuery),
                            arrayOf(Sort.DESCENDING, Sort.DESCENDING)
                        )
                        .findAll()
                )
            }
        }

}
