/*
 * Keeps temporary blackboard annotation label/value pairs in Room, scoped to the signed-in account
 * by a key built from the project and user ids. storeAll and findAll rebuild that key from
 * AccountManager on every call, so they act on whichever account is current at that moment. Each
 * call runs its DAO work on the injected dispatcher.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.room.dao.TmpBlackboardAnnotationsDao
import com.syravik.gs.photoruction_android.data.db.room.entity.TmpBlackboardAnnotations
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomTmpBlackboardAnnotationsRepository(
    private val dao: TmpBlackboardAnnotationsDao,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun storeAll(annotations: Map<String, String>) {
        return withContext(dispatcher) {
            // The key joins project and user with a hyphen: project 12 and user 34 give "12-34",
            // the same string findAll rebuilds to read the rows back.
            val projectUserId = "${accountManager.userProjectId}-${accountManager.userId}"
            val list = annotations.toList().map { TmpBlackboardAnnotations(projectUserId = projectUserId, label = it.first, value = it.second) }
            // The key travels with the whole set, so the map replaces this account's stored
            // annotations instead of adding to them.
            dao.deleteAndStoreAnnotations(projectUserId, list)
        }
    }

    suspend fun findAll(): List<TmpBlackboardAnnotations> {
        return withContext(dispatcher) {
            val projectUserId = "${accountManager.userProjectId}-${accountManager.userId}"
            dao.findAllByProjectUserId(projectUserId)
        }
    }

    /**
     * Rows keep whatever projectUserId they already carry; no key is derived here.
     */
    suspend fun insertAll(annotations: List<TmpBlackboardAnnotations>) {
        return withContext(dispatcher) {
            dao.storeAll(annotations)
        }
    }

    suspend fun deleteAll() {
        return withContext(dispatcher) {
            dao.deleteAll()
        }
    }

    suspend fun findMigrateTmpBlackboardAnnotations() :  List<TmpBlackboardAnnotations> {
        return withContext(dispatcher) {
            dao.findMigrateTmpBlackboardAnnotations()
        }
    }
}
