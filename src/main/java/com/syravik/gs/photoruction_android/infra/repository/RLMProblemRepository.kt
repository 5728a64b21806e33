/*
 * Lists problems from a realm opened with the user's project id and user id, not the account-level
 * realm the plan repositories use. The query runs on the dispatcher, and use closes the realm
 * after the results are copied.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMProblemRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * distinct keeps one object for each value field, so repeated values appear once, and the
     * survivors are ordered by id ascending.
     */
    suspend fun findAllDistinctValueSortById(): List<RLMProblem> = withContext(dispatcher) {
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            realm.where(RLMProblem::class.java)
                .distinct("value")
                .sort("id", Sort.ASCENDING)
                .findAll()
                .let { realm.copyFromRealm(it) }
        }
    }
}
