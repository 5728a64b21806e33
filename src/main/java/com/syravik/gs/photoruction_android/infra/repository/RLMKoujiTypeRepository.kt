/*
 * Reads RLMKoujiType rows from the project Realm of the current account, returning all of them or
 * one found by its value or id field. Every method runs on the injected dispatcher, which is
 * Dispatchers.IO unless one is passed in. Each call opens its own Realm with the account's project
 * and user ids and closes it after copying the matches out.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType
import com.syravik.gs.photoruction_android.utils.AccountManager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 工事種別リポジトリ実装
 */
class RLMKoujiTypeRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * 全ての工事種別を取得（Realm非同期実行）
     * @return 工事種別のリスト（見つからない場合は空リスト）
     */
    suspend fun findAllValue(): List<RLMKoujiType> = withContext(dispatcher) {
        // use closes the Realm when the block ends. copyFromRealm turns the results into plain
        // objects that callers can still read afterwards. A query with no rows yields an empty
        // list.
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            realm.where(RLMKoujiType::class.java)
                .findAll()?.let { realm.copyFromRealm(it) }
                ?: emptyList()
        }
    }

    /**
     * 工事種別を値で検索する（Realm非同期実行）
     * @param value 工事種別リストから取得した実際の値
     * @return 対応する工事種別（見つからない場合はnull）
     */
    suspend fun findByValue(value: String): RLMKoujiType? = withContext(dispatcher) {
        // If more than one row has this value, only the first match is copied out. A value with no
        // match returns null.
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            realm.where(RLMKoujiType::class.java)
                .equalTo("value", value)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * 工事種別を工事種別IDで検索する（Realm非同期実行）
     * @param id 工事種別リストから取得した実際のID
     * @return 対応する工事種別（見つからない場合はnull）
     */
    suspend fun findById(id: String): RLMKoujiType? = withContext(dispatcher) {
        // The lookup matches the id field exactly. A missing id gives null instead of an error.
        realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use { realm ->
            realm.where(RLMKoujiType::class.java)
                .equalTo("id", id)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }
}
