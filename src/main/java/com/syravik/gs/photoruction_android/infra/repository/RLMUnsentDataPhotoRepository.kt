/*
 * Reads and writes queued photo records in the Realm for the current user's project. Each call
 * opens and closes its own Realm on the injected dispatcher, and reads return detached copies that
 * outlive it.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMUnsentDataPhotoRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun findAll(): List<RLMUnsentDataPhoto>? = withContext(dispatcher) {
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            val results = realm.where(RLMUnsentDataPhoto::class.java).findAll()
            results?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Picks the first record whose isUpload is false, or null if none remain; with no sort, Realm
     * decides which of several matches comes first.
     */
    suspend fun findOne(): RLMUnsentDataPhoto? = withContext(dispatcher) {
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            val photo = realm.where(RLMUnsentDataPhoto::class.java)
                .equalTo("isUpload", false)
                .findFirst()
            photo?.let { realm.copyFromRealm(it) }
        }
    }

    suspend fun insertOne(rlmUnsentDataPhoto: RLMUnsentDataPhoto) = withContext(dispatcher) {
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            realm.executeTransaction {
                it.copyToRealmOrUpdate(rlmUnsentDataPhoto)
            }
        }
    }
}
