/*
 * Looks up construction-name master rows in the current project and user's Realm, each query on
 * its own short-lived Realm run on the injected dispatcher.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName
import com.syravik.gs.photoruction_android.utils.AccountManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 工事名のマスタリポジトリ。
 */
class RLMKoujiNameRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * An empty table gives an empty list; the emptyList fallback covers only a null result from
     * findAll.
     */
    suspend fun findAllValue(): List<RLMKoujiName> = withContext(dispatcher) {
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            realm.where(RLMKoujiName::class.java).findAll()?.let { realm.copyFromRealm(it) }
                ?: emptyList()
        }
    }

    suspend fun findByValue(value: String?): RLMKoujiName? = withContext(dispatcher) {
        // copyFromRealm must run inside use, before close; a managed object returned past it would
        // belong to a closed Realm.
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            realm.where(RLMKoujiName::class.java)
                .equalTo("value", value).findFirst()?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * A null id is passed to equalTo unchanged, and a miss returns null rather than throwing.
     */
    suspend fun findById(id: String?): RLMKoujiName? = withContext(dispatcher) {
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            realm.where(RLMKoujiName::class.java)
                .equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) }
        }
    }
}
