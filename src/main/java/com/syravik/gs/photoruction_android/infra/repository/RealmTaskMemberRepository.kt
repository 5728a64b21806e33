/*
 * Syncs task members from the API into the project Realm and reads them back from either the
 * project or the default Realm. fetch builds a request from the stored account credentials, calls
 * getTaskMemberList, converts the response data into Realm models and upserts them in a
 * transaction. Every method switches to the injected dispatcher, which defaults to IO, and closes
 * each Realm through use. The read methods return detached copies.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskMember
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.DataConfig
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.request.TaskMemberListRequestJson
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import com.syravik.gs.photoruction_android.infra.repository.converter.TaskMemberListConverter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmTaskMemberRepository(
    private val config: DataConfig,
    private val apiClient: PhotoructionApiClient,
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun fetch() {
        withContext(dispatcher) {
            val json = TaskMemberListRequestJson(
                mailAddress = accountManager.userEmail,
                password = accountManager.userPassword,
                uuid = accountManager.uuid,
                appVersion = config.appVersion
            )
            // copyToRealmOrUpdate replaces members whose primary key already exists and inserts
            // new ones. Members missing from the response are kept, not removed.
            apiClient.getTaskMemberList(accountManager.userProjectId.toString(), json)
                .run { TaskMemberListConverter.converter(data) }
                .let { models ->
                    realmFactory.createProject(
                        accountManager.userProjectId, accountManager.userId
                    ).use { realm ->
                        realm.executeTransaction { it.copyToRealmOrUpdate(models) }
                    }
                }
        }
    }

    /**
     * Reads the default Realm, not the project Realm that fetch writes to.
     */
    suspend fun findAllFromDefault(): List<RLMTaskMember>? {
        return withContext(dispatcher) {
            realmFactory.createDefault().use {
                it.where(RLMTaskMember::class.java).findAll()?.let { member ->
                    it.copyFromRealm(member)
                }
            }
        }
    }

    suspend fun deleteAllFromDefault() {
        return withContext(dispatcher) {
            realmFactory.createDefault().use {
                // Removes every RLMTaskMember from the default Realm in a single transaction; the
                // project Realm is not touched.
                it.executeTransaction { it.delete(RLMTaskMember::class.java) }
            }
        }
    }

    /**
     * Reads the project Realm that fetch fills, so its contents are only as fresh as the last
     * successful fetch.
     */
    suspend fun findAll(): List<RLMTaskMember>? {
        return withContext(dispatcher) {
            realmFactory.createProject(
                accountManager.userProjectId, accountManager.userId
            ).use {
                it.where(RLMTaskMember::class.java).findAll()?.let { member ->
                    it.copyFromRealm(member)
                }
            }
        }
    }
}
