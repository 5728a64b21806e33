/*
 * Looks up one RLMYStreet record by id or by value, each call opening its own Realm for the
 * current account on the given dispatcher, which defaults to IO. Both lookups run the same steps:
 * query for the first match, copy it out of Realm, close the instance and return the detached copy
 * or null.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet
import com.syravik.gs.photoruction_android.utils.AccountManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmYStreetRepository (
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    suspend fun findFirstById(id: String): RLMYStreet? = withContext(dispatcher) {
        var rlmYStreet: RLMYStreet? = null
        // use closes the Realm when the block exits, even on exception, so any object returned
        // must already be detached.
        realmFactory.createAccountManager(accountManager).use { realm ->
            val rlm = realm.where(RLMYStreet::class.java).equalTo("id", id).findFirst()
            if (rlm != null) {
                // copyFromRealm makes an unmanaged copy that stays readable after the Realm
                // closes; the managed rlm would not.
                rlmYStreet = realm.copyFromRealm(rlm)
            }
        }
        return@withContext rlmYStreet
    }

    suspend fun findFirstByValue(yValue: String): RLMYStreet? = withContext(dispatcher) {
        var rlmYStreet: RLMYStreet? = null
        realmFactory.createAccountManager(accountManager).use { realm ->
            val rlm = realm.where(RLMYStreet::class.java).equalTo("value", yValue).findFirst()
            if (rlm != null) {
                // Copied for the same reason as the id lookup.
                rlmYStreet = realm.copyFromRealm(rlm)
            }
        }
        return@withContext rlmYStreet
    }
}
