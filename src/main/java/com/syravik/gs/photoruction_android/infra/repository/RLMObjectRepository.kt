/*
 * Loads RLMObject records from the realm opened for the current user's project and user, keeping
 * one record per distinct "value" and ordering them by ascending "id". The query runs on the
 * injected dispatcher, which defaults to IO.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMObject
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMObjectRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * id順にvalueでdistinctしてsort
     */
    suspend fun findAllDistinctValueSortById(): List<RLMObject> = withContext(dispatcher) {
        // copyFromRealm detaches the results, so they stay readable after use closes the realm
        // when the block ends.
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            realm.copyFromRealm(realm.where(RLMObject::class.java).distinct("value").sort("id", Sort.ASCENDING).findAll())
        }
    }
}
