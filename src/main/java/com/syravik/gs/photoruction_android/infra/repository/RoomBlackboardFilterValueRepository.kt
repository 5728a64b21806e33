/*
 * Wraps the Room DAO for blackboard filter values, running each call on the injected dispatcher,
 * which defaults to Dispatchers.IO.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.room.dao.BlackboardFilterValueDao
import com.syravik.gs.photoruction_android.data.db.room.entity.BlackboardFilterValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomBlackboardFilterValueRepository(
    private val blackboardFilterValueDao: BlackboardFilterValueDao,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun insertOne(
        blackboardFilterValue: BlackboardFilterValue
    ) {
        withContext(dispatcher) {
            blackboardFilterValueDao.insertOne(blackboardFilterValue)
        }
    }

    // 未登録の場合はデフォルト値を返す
    suspend fun findOne(): BlackboardFilterValue = withContext(dispatcher) {
        // Rows are keyed by the account's projectUserName; the default built for a missing row is
        // not inserted, so each call rebuilds it until insertOne stores a value.
        blackboardFilterValueDao.findOne(accountManager.projectUserName)
            ?: BlackboardFilterValue.getDefaultValue(accountManager.projectUserName)
    }
}
