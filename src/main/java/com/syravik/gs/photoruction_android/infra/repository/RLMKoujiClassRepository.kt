/*
 * Reads construction-class master rows from the Realm of the account's current project and user,
 * opening a fresh Realm per call on the injected dispatcher, IO by default. Rows come back as
 * detached copies, so callers can keep them after that Realm is closed.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass
import com.syravik.gs.photoruction_android.utils.AccountManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 工事分類マスタのリポジトリ。
 *
 * 各操作ではカレントのプロジェクト/ユーザーの Realm を開き、結果を非管理コピーにして返した後に閉じる。
 */
class RLMKoujiClassRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun findAllValue(): List<RLMKoujiClass> = withContext(dispatcher) {
        // Ids are read anew on each call, so an account switch picks another Realm; use closes it
        // even if the query throws.
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            realm.where(RLMKoujiClass::class.java).findAll()?.let { realm.copyFromRealm(it) }
                ?: emptyList()
        }
    }
    suspend fun findByValue(value: String?): RLMKoujiClass? = withContext(dispatcher) {
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            realm.where(RLMKoujiClass::class.java)
                .equalTo("value", value).findFirst()?.let { realm.copyFromRealm(it) }
        }
    }
    /**
     * Matches on the id field; no match yields null, and duplicates return only the first found.
     */
    suspend fun findById(id: String?): RLMKoujiClass? = withContext(dispatcher) {
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            realm.where(RLMKoujiClass::class.java)
                .equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) }
        }
    }
}
