/*
 * Stores and reads the current account's standard-blackboard filter on the injected dispatcher,
 * keyed by AccountManager.projectUserName. findOne never returns null: when no row is saved it
 * builds a new filter for that key, leaving the entity's other fields at their defaults.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.room.dao.StandardBlackboardFilterDao
import com.syravik.gs.photoruction_android.data.db.room.entity.StandardBlackboardFilter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomStandardBlackboardFilterRepository(
    private val dao: StandardBlackboardFilterDao,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun insertOne(standardBlackboardFilter: StandardBlackboardFilter): Unit =
        withContext(dispatcher) {
            dao.insertOne(standardBlackboardFilter)
        }

    suspend fun findOne() =
        withContext(dispatcher) {
            dao.findOneByProjectUserId(
                projectUserId = accountManager.projectUserName,
            )
                ?: StandardBlackboardFilter(
                    projectUserId = accountManager.projectUserName,
                )
        }
}
