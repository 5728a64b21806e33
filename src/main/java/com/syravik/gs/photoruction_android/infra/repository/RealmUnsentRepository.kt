/*
 * Reads and writes RLMUnsent records in the Realm that realmFactory opens for the current
 * accountManager. Each method switches to the injected dispatcher, opens its own Realm and closes
 * it through use before returning, so no Realm is kept between calls. Results are detached with
 * copyFromRealm and stay readable after the close, but editing them changes nothing stored until
 * they go back through storePhotosInfo.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.utils.AccountManager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmUnsentRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * field is a column name and value pair, added as a second equality filter next to p_id;
     * returns the first match or null.
     */
    suspend fun findFirstByIdAndFieldId(photoId: String, field: Pair<String, String>) : RLMUnsent? {
        return withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm.where(RLMUnsent::class.java)
                    .equalTo("p_id", photoId)
                    .equalTo(field.first, field.second)
                    .findFirst()
                    ?.let { realm.copyFromRealm(it) }
            }
        }
    }

    suspend fun findFirstByFieldValue(field: Pair<String, String>) : RLMUnsent? {
        return withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm.where(RLMUnsent::class.java)
                    .equalTo(field.first, field.second)
                    .findFirst()
                    ?.let { realm.copyFromRealm(it) }
            }
        }
    }

    suspend fun findEditableFirstByUserIdAndPhotoId(pId: String?): RLMUnsent? {
        return withContext(dispatcher) {
            // Only records with operation 0 or 1 qualify, together with the current user's id as
            // text and uploading set to false.
            val operations: Array<Int> = arrayOf(0, 1)

            realmFactory.createAccountManager(accountManager).use { realm ->
                realm.where(RLMUnsent::class.java)
                    .equalTo("unsent_user_id", accountManager.userId.toString())
                    .equalTo("p_id", pId)
                    .equalTo("uploading", false)
                    .`in`("operation", operations)
                    .findFirst()
                    ?.let { realm.copyFromRealm(it) }
            }
        }
    }

    /**
     * Returns every record with a non-empty r_fileName as a detached list, which is empty when
     * nothing matches.
     */
    suspend fun findAllByNotEmptyReferenceFileName(): List<RLMUnsent>? {
        return withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm.where(RLMUnsent::class.java)
                    .isNotEmpty("r_fileName")
                    .findAll()
                    ?.let { realm.copyFromRealm(it) }
            }
        }
    }

    /**
     * Writes the whole list in one transaction, inserting new records and overwriting those whose
     * primary key already exists.
     */
    suspend fun storePhotosInfo(rlmUnsentList: List<RLMUnsent>) {
        withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm.executeTransaction { transactionRealm ->
                    transactionRealm.copyToRealmOrUpdate(rlmUnsentList)
                }
            }
        }
    }

}
