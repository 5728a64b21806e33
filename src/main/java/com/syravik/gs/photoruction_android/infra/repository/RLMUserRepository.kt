/*
 * Loads the signed-in user's record from the default Realm, not an account or project one,
 * matching on accountManager.userId on the injected dispatcher.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMUserRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun findOne(): RLMUser? = withContext(dispatcher) {
        realmFactory.createDefault().use { realm ->
            val user = realm.where(RLMUser::class.java).equalTo("id", accountManager.userId).findFirst()
            // The copy is detached so it survives the Realm closing; the result is null when no
            // user has that id.
            user?.let { realm.copyFromRealm(it) }
        }
    }
}
