/*
 * Wraps the temporary photo-info DAO so that each call runs on the injected dispatcher, which is
 * IO by default. Reads and updates are keyed by the current account, using the project and user
 * ids held by AccountManager.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.room.dao.PhotoInfoTmpDataDao
import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoTmpData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomPhotoInfoTmpDataRepository(
    private val dao: PhotoInfoTmpDataDao,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun insert(data: PhotoInfoTmpData): Unit =
        withContext(dispatcher) {
            dao.storeData(data)
        }

    suspend fun findCurrentProject() =
        withContext(dispatcher) {
            // The key joins userProjectId and userId with a hyphen, so project 12 and user 34 look
            // up "12-34".
            dao.findOne("${accountManager.userProjectId}-${accountManager.userId}")
        }

    suspend fun updateUserProject(sekousya: String, tachiaisya: String): Unit =
        withContext(dispatcher) {
            // Only the user id, as a string, is passed to identify the rows to update; the current
            // project id is not sent.
            dao.updateUserProject(
                userId = accountManager.userId.toString(),
                sekousya = sekousya,
                tachiaisya = tachiaisya
            )
        }
}
