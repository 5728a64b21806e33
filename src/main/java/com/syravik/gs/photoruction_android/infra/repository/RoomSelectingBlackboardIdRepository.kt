/*
 * Saves and restores which blackboard the current account has selected, one row per
 * "userProjectId-userId" key. On write, the BlackboardId subtype is flattened into an integer kind
 * plus its stored id. On read, the subtype is rebuilt from that pair. Both methods run on the
 * injected dispatcher and must share the same kind numbering.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.room.dao.SelectingBlackboardIdDao
import com.syravik.gs.photoruction_android.data.db.room.entity.SelectingBlackboardId
import com.syravik.gs.photoruction_android.ui.camera.BlackboardId
import com.syravik.gs.photoruction_android.ui.camera.HistoryBlackboardId
import com.syravik.gs.photoruction_android.ui.camera.StandardBlackboardId
import com.syravik.gs.photoruction_android.ui.camera.TypeBlackboardId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomSelectingBlackboardIdRepository(
    private val dao: SelectingBlackboardIdDao,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun updateBlackboardId(blackboardId: BlackboardId): Unit =
        withContext(dispatcher) {
            // Kind codes are TypeBlackboardId 0, HistoryBlackboardId 1 and StandardBlackboardId 2,
            // and findOne decodes with the same table. This when has no else branch, so adding a
            // BlackboardId subtype fails to compile until it gets a code here.
            val kind = when (blackboardId) {
                is TypeBlackboardId -> 0
                is HistoryBlackboardId -> 1
                is StandardBlackboardId -> 2
            }
            val blackboardStoreId = blackboardId.value
            val historyUserProjectId = accountManager.userProjectId
            val userId = accountManager.userId
            // Written under the same key that findOne reads, so a selection saved for project 5
            // and user 7 is read back from "5-7".
            dao.insertOne(
                SelectingBlackboardId(
                    projectUserId = "$historyUserProjectId-$userId",
                    blackboardKind = kind,
                    blackboardStoreId = blackboardStoreId,
                )
            )
        }

    suspend fun findOne(): BlackboardId? =
        withContext(dispatcher) {
            val historyUserProjectId = accountManager.userProjectId
            val userId = accountManager.userId
            dao.findOne(
                id = "$historyUserProjectId-$userId",
            )
                ?.let {
                    // A kind code outside 0 to 2, such as 3, yields null, the same result as
                    // having no saved row.
                    when (it.blackboardKind) {
                        0 -> TypeBlackboardId(value = it.blackboardStoreId)
                        1 -> HistoryBlackboardId(value = it.blackboardStoreId)
                        2 -> StandardBlackboardId(value = it.blackboardStoreId)
                        else -> null
                    }
                }
        }
}
