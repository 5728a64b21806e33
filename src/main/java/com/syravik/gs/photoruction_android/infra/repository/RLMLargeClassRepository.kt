/*
 * Reads RLMLargeClass records from the current user's project Realm and returns them as detached
 * copies. Each call opens its own Realm on the dispatcher, using the project and user ids that
 * accountManager holds at that moment, and closes it before returning.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass
import com.syravik.gs.photoruction_android.utils.AccountManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.io.use

class RLMLargeClassRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Copies every record out with copyFromRealm before use closes the Realm, and turns a null
     * result into an empty list.
     */
    suspend fun findAllValue(): List<RLMLargeClass> = withContext(dispatcher) {
        realmFactory.createProject(
            accountManager.userProjectId,
            accountManager.userId
        ).use { realm ->
            realm.where(RLMLargeClass::class.java).findAll()
                ?.let { realm.copyFromRealm(it) }
                ?: listOf()
        }
    }

    /**
     * Returns null when no record has this id.
     */
    suspend fun findById(id: String): RLMLargeClass? = withContext(dispatcher) {
        realmFactory.createProject(
            accountManager.userProjectId,
            accountManager.userId
        ).use { realm ->
            realm.where(RLMLargeClass::class.java).equalTo("id", id).findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }
}
