/*
 * Reads locally stored project policies for a resource, with one lookup for each kind of operation
 * (create, read, update, delete, download), and refreshes them through a sync job. Each method
 * moves its work onto the injected dispatcher. The find methods only query Room and never contact
 * the server themselves.
 */
package com.syravik.gs.photoruction_android.infra.repository

import android.content.Context

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.ProjectPolicy
import com.syravik.gs.photoruction_android.sync.policy_sync.ProjectPolicySync

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO, and each public method runs its database or sync work
 * inside withContext on it.
 */
class ProjectPolicyRepository (
    val accountManager: AccountManager,
    val room: PhotoWaterDatabase,
    val apiClient: PhotoructionApiClient, private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Suspends until ProjectPolicySync.run returns, and withContext rethrows any exception from it
     * to the caller.
     */
    suspend fun syncPolicy(context: Context) {
        withContext(dispatcher) {
            ProjectPolicySync(context, accountManager, apiClient, room).run()
        }
    }

    suspend fun findCreatePolicy(target: String): List<ProjectPolicy> {
        return withContext(dispatcher) {
            room.projectPolicyDao().findCreatePolicyByResource(target);
        }
    }

    suspend fun findReadPolicy(target: String): List<ProjectPolicy> {
        return withContext(dispatcher) {
            room.projectPolicyDao().findReadPolicyByResource(target);
        }
    }

    /**
     * Sends the whole array to one DAO query instead of one query per resource.
     */
    suspend fun findReadPolicy(targets: Array<String>): List<ProjectPolicy> {
        return withContext(dispatcher) {
            room.projectPolicyDao().findReadPolicyByResource(targets);
        }
    }

    suspend fun findUpdatePolicy(target: String): List<ProjectPolicy> {
        return withContext(dispatcher) {
            room.projectPolicyDao().findUpdatePolicyByResource(target);
        }
    }

    suspend fun findDeletePolicy(target: String): List<ProjectPolicy> {
        return withContext(dispatcher) {
            room.projectPolicyDao().findDeletePolicyByResource(target);
        }
    }

    suspend fun findDownloadPolicy(target: String): List<ProjectPolicy> {
        return withContext(dispatcher) {
            room.projectPolicyDao().findDownloadPolicyByResource(target);
        }
    }
}
