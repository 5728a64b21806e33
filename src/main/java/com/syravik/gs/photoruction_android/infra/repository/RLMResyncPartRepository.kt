/*
 * Lists resync parts from the default realm. That realm is not opened per account or project, so
 * rows are narrowed by matching project_user_id to the signed-in project user name.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.common.RLMResyncPart
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMResyncPartRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * A null result falls back to an empty list. use closes the realm only after the copy is made.
     */
    suspend fun findAll(): List<RLMResyncPart> = withContext(dispatcher) {
        realmFactory.createDefault().use { realm ->
            realm.where(RLMResyncPart::class.java)
                .equalTo("project_user_id", accountManager.projectUserName)
                .findAll()?.let { realm.copyFromRealm(it) } ?: emptyList()
        }
    }
}
