/*
 * Looks up RLMPlace records in the current user's project Realm, either all at once, by id or by
 * value. Each method opens a Realm with the ids accountManager holds at call time and queries it
 * on the dispatcher. It copies the results out with copyFromRealm and closes the Realm through
 * use, so callers never hold live Realm objects.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace
import com.syravik.gs.photoruction_android.utils.AccountManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.io.use

class RLMPlaceRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * A null query result becomes an empty list rather than null.
     */
    suspend fun findAllValue(): List<RLMPlace> = withContext(dispatcher) {
        realmFactory.createProject(
            accountManager.userProjectId,
            accountManager.userId
        ).use { realm ->
            realm.where(RLMPlace::class.java).findAll()
                ?.let { realm.copyFromRealm(it) }
                ?: listOf()
        }
    }

    /**
     * Matches the value field exactly and returns only the first record found, or null when none
     * match.
     */
    suspend fun findByValue(value: String): RLMPlace? = withContext(dispatcher) {
        realmFactory.createProject(
            accountManager.userProjectId,
            accountManager.userId
        ).use { realm ->
            realm.where(RLMPlace::class.java).equalTo("value", value).findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }

    suspend fun findById(id: String): RLMPlace? = withContext(dispatcher) {
        realmFactory.createProject(
            accountManager.userProjectId,
            accountManager.userId
        ).use { realm ->
            realm.where(RLMPlace::class.java).equalTo("id", id).findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }
}
