/*
 * Loads all RLMYStreet records from a Realm opened for the current project and user id. It runs on
 * the injected dispatcher, which defaults to Dispatchers.IO.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet
import com.syravik.gs.photoruction_android.utils.AccountManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMYStreetRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun findAllValue(): List<RLMYStreet> = withContext(dispatcher) {
        val projectId = accountManager.userProjectId
        val userId = accountManager.userId
        realmFactory.createProject(projectId, userId).use { realm ->
            realm.where(RLMYStreet::class.java).findAll()?.let {
                // The records are copied because use closes the Realm on exit, and managed objects
                // can no longer be read after that. A null result becomes an empty list.
                realm.copyFromRealm(it)
            } ?: emptyList()
        }
    }
}
