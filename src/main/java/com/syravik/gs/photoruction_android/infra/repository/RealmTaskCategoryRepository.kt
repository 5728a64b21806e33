/*
 * Reads task categories from Realm as unmanaged copies. One lookup uses a Realm the caller holds
 * open. The others switch to the injected dispatcher, open their own Realm and close it.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Realm
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmTaskCategoryRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * The caller owns this Realm and keeps it open; returns null when no category has this id.
     */
    fun findFirstById(realm: Realm, categoryId: String): RLMTaskCategory? {
        return realm.where(RLMTaskCategory::class.java).equalTo("id", categoryId)
            .findFirst()?.let { realm.copyFromRealm(it) }
    }

    /**
     * Same lookup as findFirstById, but manages its own Realm; null when absent.
     */
    suspend fun findOneById(id: String): RLMTaskCategory? {
        return withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm.where(RLMTaskCategory::class.java).equalTo("id", id)
                    .findFirst()?.let { realm.copyFromRealm(it) }
            }
        }
    }

    suspend fun findAllTaskCategory(): List<RLMTaskCategory> {
        return withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm.where(RLMTaskCategory::class.java).findAll()
                    .sort("color", Sort.DESCENDING, "created_at", Sort.ASCENDING)
                    .let { realm.copyFromRealm(it) }
            }
        }
    }
}
