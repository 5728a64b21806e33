/*
 * Loads the notices for the current account's project from the Realm that the factory opens for
 * the account manager, and returns detached copies so the Realm can be closed.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMNotice
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMNoticeRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Matches project_id against the string form of the user's project id; the result is empty
     * when nothing matches.
     */
    suspend fun findAll(): List<RLMNotice?> {
        return withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm.copyFromRealm(
                    realm.where(RLMNotice::class.java)
                        .equalTo("project_id", accountManager.getUserProjectId().toString())
                        .findAll()
                )
            }
        }
    }
}
