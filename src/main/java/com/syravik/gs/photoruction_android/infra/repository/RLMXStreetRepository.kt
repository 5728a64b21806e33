/*
 * Loads every RLMXStreet record from the current user's project Realm. The query runs on the
 * dispatcher, which defaults to Dispatchers.IO, inside a Realm opened with accountManager's
 * project and user ids and closed by use.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet
import com.syravik.gs.photoruction_android.utils.AccountManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.io.use

class RLMXStreetRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Results are copied out before the Realm closes, and a null result yields an empty list.
     */
    suspend fun findAllValue(): List<RLMXStreet> = withContext(dispatcher) {
        realmFactory.createProject(
            accountManager.userProjectId,
            accountManager.userId
        ).use { realm ->
            realm.where(RLMXStreet::class.java).findAll()
                ?.let { realm.copyFromRealm(it) }
                ?: listOf()
        }
    }
}
