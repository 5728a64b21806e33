/*
 * Downloads project custom field values newer than a given id and upserts them into the default
 * Realm, stamped with the signed-in user's id. It then answers lookups of one value by project,
 * user and field. getValue reads only what storeCustomFieldValue or another writer has already
 * stored, and returns a detached copy.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomFieldValue
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.request.GetProjectCustomFieldValueRequestJson
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class ProjectCustomFieldValueRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val apiClient: PhotoructionApiClient,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Runs on the dispatcher. A non-successful response throws HttpException, and a null body or
     * null data returns without writing anything.
     */
    suspend fun storeCustomFieldValue(lastId: String) {
        withContext(dispatcher) {
            val request = GetProjectCustomFieldValueRequestJson(
                userEmail = accountManager.userEmail,
                userPass = accountManager.userPassword,
                uuid = accountManager.uuid,
            )
            val response = apiClient.getCommonTableProjectCustomFieldValue(request, lastId)

            if (!response.isSuccessful) {
                throw HttpException(response)
            }

            val body = response.body() ?: return@withContext
            body.data ?: return@withContext

            val realm = realmFactory.createDefault()
            // All rows are written in one transaction, so readers see the whole batch only at
            // commit.
            realm.beginTransaction()
            body.data?.forEach { item ->
                realm.copyToRealmOrUpdate(RLMProjectCustomFieldValue().apply {
                    this.id = item.id
                    this.projectCustomFieldId = item.projectCustomFieldId
                    // Stored as a string because getValue matches project_id against a String.
                    this.projectId = item.projectId.toString()
                    // The user id comes from the local account, not the response, which ties every
                    // fetched value to the current user.
                    this.userId = accountManager.userId.toString()
                    this.value = item.value
                    this.createdAt = item.createdAt
                    this.updatedAt = item.updatedAt
                })
            }
            realm.commitTransaction()
            realm.close()
        }
    }

    /**
     * Matches only rows of the current account's user, returning the first match or null.
     */
    fun getValue(
        projectId: String,
        customFieldId: Int,
    ): RLMProjectCustomFieldValue? {
        return realmFactory.createDefault().use { realm ->
            realm.where(RLMProjectCustomFieldValue::class.java)
                .equalTo("project_id", projectId)
                .equalTo("user_id", accountManager.userId.toString())
                .equalTo("project_custom_field_id", customFieldId)
                .findFirst()
                ?.let(realm::copyFromRealm)
        }
    }
}
