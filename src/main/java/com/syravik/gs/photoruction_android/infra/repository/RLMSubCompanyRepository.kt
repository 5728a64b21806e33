/*
 * Loads subcontractor company entries from the current account's project Realm, on the injected
 * dispatcher. The single query keeps one record per distinct "value" and returns detached copies,
 * so the results outlive the Realm that `use` closes.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMSubCompany
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMSubCompanyRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Unlike the room query, this sorts by updated_at ascending, so the least recently updated
     * entries come first.
     */
    suspend fun findAllDistinctValueSortByUpdatedAt(): List<RLMSubCompany> = withContext(dispatcher) {
        val project = realmFactory.createProject(accountManager.userProjectId, accountManager.userId)
        project.use { projectValue ->
            projectValue.copyFromRealm(
                projectValue.where(RLMSubCompany::class.java)
                    .distinct("value") // RealmQueryはnonnullで制御される
                    .sort("updated_at", Sort.ASCENDING)
                    .findAll()
            )
        }
    }
}
