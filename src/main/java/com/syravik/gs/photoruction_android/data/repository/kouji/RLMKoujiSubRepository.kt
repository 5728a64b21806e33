/*
 * Reads RLMKoujiSub records from the Realm database of the current account's project and returns
 * detached copies, so results stay usable after the Realm closes. Each query runs on the injected
 * dispatcher. It reads the project and user ids from the account manager at call time, so it
 * follows account changes between calls. It opens a Realm through the factory, which use closes
 * when the block ends. The two search variants list undeleted records, one per distinct value,
 * newest lastUsing first; the second also drops given ids.
 */
package com.syravik.gs.photoruction_android.data.repository.kouji

import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMKoujiSubRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun findAllValue(): List<RLMKoujiSub> = withContext(dispatcher) {
        val prjId = accountManager.userProjectId
        val userId = accountManager.userId

        // copyFromRealm is needed because managed objects tied to this Realm become invalid once
        // use closes it.
        realmFactory.createProject(prjId, userId).use { realm ->
            val realmResults = realm.where(RLMKoujiSub::class.java).findAll()
            realmResults?.let { realm.copyFromRealm(it) } ?: emptyList()
        }
    }

    suspend fun findByValue(value: String): RLMKoujiSub? = withContext(dispatcher) {
        val prjId = accountManager.userProjectId
        val userId = accountManager.userId

        realmFactory.createProject(prjId, userId).use { realm ->
            val result = realm.where(RLMKoujiSub::class.java)
                .equalTo("value", value)
                .findFirst()
            // findFirst yields null when no record has this value; the null is returned as is
            // rather than copied.
            result?.let { realm.copyFromRealm(it) }
        }
    }

    suspend fun findById(id: String): RLMKoujiSub? = withContext(dispatcher) {
        val prjId = accountManager.userProjectId
        val userId = accountManager.userId

        realmFactory.createProject(prjId, userId).use { realm ->
            val result = realm.where(RLMKoujiSub::class.java)
                .equalTo("id", id)
                .findFirst()
            result?.let { realm.copyFromRealm(it) }
        }
    }

    suspend fun findAllUsedBySearchValue(): List<RLMKoujiSub> = withContext(dispatcher) {
        // fields and sort pair by index: lastUsing descending, with ties broken by id descending.
        val fields = arrayOf("lastUsing", "id")
        val sort = arrayOf(Sort.DESCENDING, Sort.DESCENDING)

        val prjId = accountManager.userProjectId
        val userId = accountManager.userId

        // A deleteAt that is either empty or null counts as not deleted, so both forms of an unset
        // deletion mark are kept.
        realmFactory.createProject(prjId, userId).use { realm ->
            realm.copyFromRealm(
                realm.where(RLMKoujiSub::class.java)
                    .beginGroup()
                    .isEmpty("deleteAt")
                    .or()
                    .isNull("deleteAt")
                    .endGroup()
                    .distinct("value")
                    .sort(fields, sort)
                    .sort(fields, sort)
                    .findAll()
            )
        }
    }

    /**
     * Same filter and order as the no-argument version, but records whose id appears in
     * listDataDelete are also left out.
     */
    suspend fun findAllUsedBySearchValue(listDataDelete: List<String>): List<RLMKoujiSub> =
        withContext(dispatcher) {
            val fields = arrayOf("lastUsing", "id")
            val sort = arrayOf(Sort.DESCENDING, Sort.DESCENDING)

            val prjId = accountManager.userProjectId
            val userId = accountManager.userId

            realmFactory.createProject(prjId, userId).use { realm ->
                realm.copyFromRealm(
                    realm.where(RLMKoujiSub::class.java)
                        .beginGroup()
                        .isEmpty("deleteAt")
                        .or()
                        .isNull("deleteAt")
                        .endGroup()
                        .not().`in`("id", listDataDelete.toTypedArray())
                        .distinct("value")
                        .sort(fields, sort)
                        .findAll()
                )
            }
        }
}
