/*
 * Reads RLMSyncProject records for the signed-in user from the default Realm. Each method opens
 * its own Realm instance and closes it before returning. Objects that are returned are copied with
 * copyFromRealm so they stay usable after the Realm is closed. Records are matched either by
 * user_id or by a project_user_id key built as "<projectId>-<userId>".
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory

import io.realm.Realm

import kotlin.io.use

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncProjectRepository(
        private val realmFactory: RealmFactory,
        private val accountManager: AccountManager,
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * The user id is converted to a string for the query, and the detached copy is taken before
     * close so the list outlives the Realm.
     */
    suspend fun findAll(): List<RLMSyncProject> = withContext(dispatcher) {
        val realm = realmFactory.createDefault()
        val syncProjectList: List<RLMSyncProject> =
                realm.copyFromRealm(
                        realm.where(RLMSyncProject::class.java)
                                .equalTo("user_id", accountManager.userId.toString())
                                .findAll()
                )
        realm.close()
        return@withContext syncProjectList
    }

    /**
     * Not a suspend function, so the Realm query runs on the caller's thread. For example,
     * projectId "42" with userId 7 looks up "42-7" and returns true if at least one record
     * matches.
     */
    fun isSynced(projectId: String): Boolean {
        realmFactory.createDefault().use { realm: Realm ->
            val projects = realm.where(RLMSyncProject::class.java)
                    .equalTo("project_user_id", "$projectId-${accountManager.userId}")
                    .findAll()
            return projects.size > 0
        }
    }

    /**
     * Uses the account's userProjectId instead of a parameter. The first match is copied out, and
     * null is returned when none exists.
     */
    suspend fun findSyncedProject(): RLMSyncProject? = withContext(dispatcher) {
        realmFactory.createDefault().use { realm: Realm ->
            realm.where(RLMSyncProject::class.java)
                    .equalTo(
                            "project_user_id",
                            "${accountManager.userProjectId}-${accountManager.userId}"
                    )
                    .findFirst()
                    ?.let { realm.copyFromRealm(it) }
        }
    }
}
