/*
 * Fetches one task category by id from the account-level Realm, off the caller's thread on the
 * injected dispatcher (IO by default).
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMTaskCategoryRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun findById(id: String): RLMTaskCategory? = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            val category = realm.where(RLMTaskCategory::class.java).equalTo("id", id).findFirst()
            // Copying detaches the object, since a managed one would be unusable once use closes
            // the Realm; the result is null when no id matches.
            category?.let { realm.copyFromRealm(it) }
        }
    }
}
