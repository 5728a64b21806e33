/*
 * Loads every stylized blackboard whose r_file is not empty, opening a Realm through the factory
 * on the injected dispatcher and closing it before returning.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmStylizedBlackboardRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun findAllByNotEmptyReferenceFileName(): List<RLMStylizedBlackboard>? {
        return withContext(dispatcher) {
            // use closes this Realm when the block ends, so rows are copied out first; managed
            // objects would be invalid once it closes.
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm.where(RLMStylizedBlackboard::class.java)
                    .isNotEmpty("r_file")
                    .findAll()?.let { realm.copyFromRealm(it) }
            }
        }
    }
}
