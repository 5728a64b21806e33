/*
 * Reads RLMKoujiSub rows from the account's project Realm, returning either all of them or one
 * matched on its value or id field. Each call moves to the injected dispatcher, opens a Realm
 * through the factory, queries it and copies the results out before closing it, so no Realm stays
 * open between calls.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub
import com.syravik.gs.photoruction_android.utils.AccountManager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 工事種別サブテーブルリポジトリ実装
 */
class RLMKoujiSubRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * 全ての工事種別サブを取得（Realm非同期実行）
     * @return 工事種別サブのリスト（見つからない場合は空リスト）
     */
    suspend fun findAllValue(): List<RLMKoujiSub> = withContext(dispatcher) {
        // The project and user ids are read again on each call, so a change of account applies to
        // the next query. The results are copied because use closes the Realm at the end of the
        // block. An empty table gives an empty list.
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            realm.where(RLMKoujiSub::class.java)
                .findAll()?.let { realm.copyFromRealm(it) }
                ?: emptyList()
        }
    }

    /**
     * 工事種別サブを値で検索する（Realm非同期実行）
     * @param value 工事種別サブリストから取得した実際の値
     * @return 対応する工事種別サブ（見つからない場合はnull）
     */
    suspend fun findByValue(value: String): RLMKoujiSub? = withContext(dispatcher) {
        // The match on value is exact. If several rows share the value, only the first match is
        // returned, and no match gives null.
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            realm.where(RLMKoujiSub::class.java)
                .equalTo("value", value)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * 工事種別サブを工事種別サブIDで検索する（Realm非同期実行）
     * @param id 工事種別サブリストから取得した実際のID
     * @return 対応する工事種別サブ（見つからない場合はnull）
     */
    suspend fun findById(id: String): RLMKoujiSub? = withContext(dispatcher) {
        // The same lookup is done on the id field. The copy is detached, so it stays readable
        // after the Realm closes.
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            realm.where(RLMKoujiSub::class.java)
                .equalTo("id", id)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }
}
