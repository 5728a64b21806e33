/*
 * Looks up one RLMYStreet by its id or value field on the injected dispatcher, IO by default. Each
 * lookup opens a fresh Realm from the factory and closes it before returning, so calls hold no
 * shared state.
 */
package com.syravik.gs.photoruction_android.data.repository.street

import com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmYStreetRepository(
  private val accountManager: AccountManager,
  private val realmFactory: RealmFactory,
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
  suspend fun findFirstById(id: String): RLMYStreet? =
    withContext(dispatcher) {
      // The found object is copied out of Realm because a managed object is unusable once use
      // closes the Realm; no match yields null.
      realmFactory.createAccountManager(accountManager).use { realm ->
        realm.where(RLMYStreet::class.java).equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) }
      }
    }

  /**
   * When more than one record has this value, only the first match is returned.
   */
  suspend fun findFirstByValue(yValue: String): RLMYStreet? =
    withContext(dispatcher) {
      realmFactory.createAccountManager(accountManager).use { realm ->
        realm.where(RLMYStreet::class.java).equalTo("value", yValue).findFirst()?.let { realm.copyFromRealm(it) }
      }
    }
}
