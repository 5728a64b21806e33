/*
 * Looks up one RLMXStreet by its id or value field on the injected dispatcher, IO by default.
 * Every call opens its own Realm through the factory and closes it before returning, so no Realm
 * is shared between calls.
 */
package com.syravik.gs.photoruction_android.data.repository.street

import com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmXStreetRepository(
  private val accountManager: AccountManager,
  private val realmFactory: RealmFactory,
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
  suspend fun findFirstById(id: String): RLMXStreet? =
    withContext(dispatcher) {
      // copyFromRealm detaches the result so it stays readable after use closes the Realm; no
      // match yields null.
      realmFactory.createAccountManager(accountManager).use { realm ->
        realm.where(RLMXStreet::class.java).equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) }
      }
    }

  /**
   * If several records share this value, findFirst returns only the first match.
   */
  suspend fun findFirstByValue(xValue: String): RLMXStreet? =
    withContext(dispatcher) {
      realmFactory.createAccountManager(accountManager).use { realm ->
        realm.where(RLMXStreet::class.java).equalTo("value", xValue).findFirst()?.let { realm.copyFromRealm(it) }
      }
    }
}
