/*
 * Loads room entries from the Realm for the current account's project and user, on the injected
 * dispatcher, which defaults to IO. The single query keeps one record per distinct "value" and
 * orders the results by ascending id.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMRoom
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMRoomRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    suspend fun findAllDistinctValueSortById(): List<RLMRoom> = withContext(dispatcher) {
        val project = realmFactory.createProject(accountManager.userProjectId, accountManager.userId)
        // The results are copied out with copyFromRealm because `use` closes the Realm when this
        // block ends. Managed objects cannot be read after that, but the detached copies can.
        project.use { projectValue ->
            projectValue.copyFromRealm(
                projectValue.where(RLMRoom::class.java)
                    .distinct("value") // RealmQueryはnonnullで制御される
                    .sort("id", Sort.ASCENDING)
                    .findAll()
            )
        }
    }
}
