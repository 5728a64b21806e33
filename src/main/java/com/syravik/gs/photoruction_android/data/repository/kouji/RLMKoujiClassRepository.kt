/*
 * Reads RLMKoujiClass records from the Realm opened for the current account's project and user
 * ids. Each query switches to the dispatcher, opens its own Realm and closes it through use.
 * copyFromRealm returns unmanaged copies, which stay readable after that Realm is closed. The two
 * findAllUsedBySearchValue variants keep only rows without a deleteAt, keep one row per value and
 * list the most recently used first.
 */
package com.syravik.gs.photoruction_android.data.repository.kouji

import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO, so callers may invoke these suspend functions from
 * the main thread; another dispatcher can be passed in.
 */
class RLMKoujiClassRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Copies every stored row, with no filter or ordering, and falls back to an empty list.
     */
    suspend fun findAllValue(): List<RLMKoujiClass> = withContext(dispatcher) {
        realmFactory.createProject(
            accountManager.userProjectId,
            accountManager.userId
        ).use { realm ->
            realm.where(RLMKoujiClass::class.java)
                .findAll().takeIf { it != null }?.let { realm.copyFromRealm(it) } ?: emptyList()
        }
    }

    /**
     * Yields null when no row matches; when several rows share the value, whichever Realm returns
     * first is copied.
     */
    suspend fun findByValue(value: String): RLMKoujiClass? = withContext(dispatcher) {
        realmFactory.createProject(
            accountManager.userProjectId,
            accountManager.userId
        ).use { realm ->
            realm.where(RLMKoujiClass::class.java)
                .equalTo("value", value)
                .findFirst().takeIf { it != null }?.let { realm.copyFromRealm(it) }
        }
    }

    suspend fun findById(id: String): RLMKoujiClass? = withContext(dispatcher) {
        realmFactory.createProject(
            accountManager.userProjectId,
            accountManager.userId
        ).use { realm ->
            realm.where(RLMKoujiClass::class.java)
                .equalTo("id", id)
                .findFirst().takeIf { it != null }?.let { realm.copyFromRealm(it) }
        }
    }

    suspend fun findAllUsedBySearchValue(): List<RLMKoujiClass> = withContext(dispatcher) {
        // sorts and orders pair up by index: lastUsing descending, then id descending to break
        // ties.
        val sorts = arrayOf("lastUsing", "id")
        val orders = arrayOf(Sort.DESCENDING, Sort.DESCENDING)
        realmFactory.createProject(
            accountManager.userProjectId,
            accountManager.userId
        ).use { realm ->
            val emptyResults = realm.where(RLMKoujiClass::class.java)
                .beginGroup()
                .isEmpty("deleteAt").or().isNull("deleteAt")
                .endGroup()
                .distinct("value")
                .sort(sorts, orders)
                .sort(sorts, orders)
                .findAll()

            realm.copyFromRealm(emptyResults)
        }
    }

    suspend fun findAllUsedBySearchValue(listDataDelete: List<String>): List<RLMKoujiClass> =
        withContext(dispatcher) {
            val sorts = arrayOf("lastUsing", "id")
            val orders = arrayOf(Sort.DESCENDING, Sort.DESCENDING)
            realmFactory.createProject(
                accountManager.userProjectId,
                accountManager.userId
            ).use { realm ->
                val emptyResults = realm.where(RLMKoujiClass::class.java)
                    .beginGroup()
                    .isEmpty("deleteAt").or().isNull("deleteAt")
                    .endGroup()
                    .not().`in`("id", listDataDelete.toTypedArray())
                    .distinct("value")
                    .sort(sorts, orders)
                    .findAll()

                realm.copyFromRealm(emptyResults)
            }
        }
}
