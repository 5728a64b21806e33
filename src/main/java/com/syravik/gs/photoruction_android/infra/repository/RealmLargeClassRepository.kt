/*
 * Looks up one large-class Realm record, matched either by its id field or by its value field, and
 * runs each lookup on the injected dispatcher. Every call opens its own Realm from the factory
 * using the account manager and closes it when done, so calls share no state and need no order. A
 * miss returns null.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * LargeClass に関するデータベース操作リポジトリ
 *
 * 指定された dispatcher（デフォルトは Dispatchers.IO）で実行します。
 */
class RealmLargeClassRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * IDから大分類を取得します
     * @param id 大分類ID
     * @return 見つからない場合はnull
     */
    suspend fun findFirstById(id: String): RLMLargeClass? = withContext(dispatcher) {
        // The record is copied out before use closes the Realm, because a managed object is
        // unusable once its Realm is closed; if several records match, only the first is returned.
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMLargeClass::class.java)
                .equalTo("id", id)
                .findFirst()?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * 大分類の名前から取得します
     * @param lcValue 大分類名
     * @return 見つからない場合はnull
     */
    suspend fun findFirstByValue(lcValue: String): RLMLargeClass? = withContext(dispatcher) {
        // The match is exact on the value field, so the name must equal the stored text.
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMLargeClass::class.java)
                .equalTo("value", lcValue)
                .findFirst()?.let { realm.copyFromRealm(it) }
        }
    }
}
