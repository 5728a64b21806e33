/*
 * Checks that a list of folder ids forms a parent chain, where each folder after the first exists
 * and has the previous id as its parent_id. The lookups run on the injected dispatcher against a
 * realm opened and closed per call.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanFolder
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMPlanFolderRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Returns a Boolean. An empty or single-id list gives true, since all holds on no failing
     * elements.
     */
    suspend fun validate(folderIdList: List<String>) = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            folderIdList.mapIndexed { index, id -> Triple(index, id, folderIdList.getOrNull(index - 1)) }.all { (index, id, parentFolderId) ->
                if (index == 0) {
                    // The first id is never looked up, so it does not need to exist.
                    true
                } else {
                    val folder = realm.where(RLMPlanFolder::class.java).equalTo("id", id).findFirst()
                    // For ["a","b","c"], the result is true only if "b" has parent_id "a" and "c"
                    // has parent_id "b". A missing folder gives false, and all stops at the first
                    // false.
                    folder != null && folder.parent_id == parentFolderId
                }
            }
        }
    }
}
