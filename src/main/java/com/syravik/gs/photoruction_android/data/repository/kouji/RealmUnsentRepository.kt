/*
 * Reads and writes RLMUnsent records in the Realm opened for the current account. Each suspend
 * method switches to the injected dispatcher, which defaults to IO, opens a Realm through
 * realmFactory, and closes it when the `use` block ends. The read methods return detached copies,
 * so their results stay usable after the Realm is closed. updateUnsentNormalPhoto works
 * differently: it uses a Realm the caller passes in, never opens or closes one, and never starts a
 * transaction.
 */
package com.syravik.gs.photoruction_android.data.repository.kouji

import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Realm
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmUnsentRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * The pair holds a field name and the value to match, and both conditions must hold; the
     * result is null when no record matches.
     */
    suspend fun findFirstByIdAndFieldId(photoId: String, field: Pair<String, String>) =
        withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm.where(RLMUnsent::class.java)
                    .equalTo("p_id", photoId)
                    .equalTo(field.first, field.second)
                    .findFirst()?.let {
                        // The record is copied out because the Realm is closed as soon as the
                        // `use` block returns.
                        realm.copyFromRealm(it)
                    }
            }
        }

    suspend fun findFirstByFieldValue(field: Pair<String, String>) =
        withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm.where(RLMUnsent::class.java)
                    .equalTo(field.first, field.second)
                    .findFirst()?.let {
                        realm.copyFromRealm(it)
                    }
            }
        }

    /**
     * Matches only records for the current user ID, turned into a string, that are not being
     * uploaded.
     */
    suspend fun findEditableFirstByUserIdAndPhotoId(pId: String) =
        withContext(dispatcher) {
            // operation が 0 または 1 のもののみ取得
            val operationIntArray = arrayOf(0, 1)

            realmFactory.createAccountManager(accountManager).use { realm ->
                realm.where(RLMUnsent::class.java)
                    .equalTo("unsent_user_id", "${accountManager.userId}")
                    .equalTo("p_id", pId)
                    .equalTo("uploading", false)
                    .`in`("operation", operationIntArray)
                    .findFirst()?.let {
                        realm.copyFromRealm(it)
                    }
            }
        }

    /**
     * Returns detached copies of every record whose r_fileName is neither null nor empty.
     */
    suspend fun findAllByNotEmptyReferenceFileName() = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where(RLMUnsent::class.java)
                .isNotEmpty("r_fileName")
                .findAll()?.let {
                    realm.copyFromRealm(it)
                }
        }
    }

    /**
     * 未投稿テーブルにデータを保存/更新する
     */
    suspend fun storePhotosInfo(rlmUnsentList: List<RLMUnsent>) {
        withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm.executeTransaction {
                    // Rows whose primary key already exists are overwritten, and the others are
                    // inserted.
                    it.copyToRealmOrUpdate(rlmUnsentList)
                }
            }
        }
    }

    /**
     * 未投稿写真の fixed を 0 にする(通常写真想定)
     * @param realm Realm
     * @param photoIdArray Array<String>
     */
    fun updateUnsentNormalPhoto(realm: Realm, photoIdArray: Array<String>): Unit? =
        realm.where(RLMUnsent::class.java)
            .`in`("p_id", photoIdArray)
            .findAll()?.let { queryResult ->
                queryResult.forEach {
                    // The caller must already be inside a write transaction on the same Realm,
                    // because Realm rejects changes made outside one.
                    it.fixed = 0
                    realm.copyToRealmOrUpdate(it)
                }
            }

    /**
     * コメントの更新時に写真の fixed を 0 にする
     * @param photoIdArray Array<String>
     */
    suspend fun updateUnsentComment(photoIdArray: Array<String>) {
        withContext(dispatcher) {
            // An empty array returns at once, without opening a Realm or starting a transaction.
            if (photoIdArray.isEmpty()) return@withContext

            realmFactory.createAccountManager(accountManager).use { realm ->
                realm.executeTransaction {
                    // The outer realm and the transaction parameter are the same instance here.
                    realm.where(RLMUnsent::class.java)
                        .`in`("p_id", photoIdArray)
                        .findAll()?.let { queryResult ->
                            queryResult.forEach {
                                it.fixed = 0; realm.copyToRealmOrUpdate(it)
                            }
                        }
                }
            }
        }
    }
}
