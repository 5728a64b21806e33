/*
 * Reads and updates the current user's RLMUserSettings rows in the default Realm, running each
 * call on the injected dispatcher (IO unless another is passed in). Every method opens its own
 * Realm with realmFactory.createDefault() and closes it through use, so no Realm is held between
 * calls and callers never receive managed objects. Rows are picked by a project_user_id key built
 * from the AccountManager, except in the builder/photographer update, which matches on user_id.
 * Writes run inside executeTransaction, and when no row matches they change nothing and raise no
 * error.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.io.use

class RLMUserSettingsRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Builds the key as "<userProjectId>-<userId>", so project 12 and user 5 give "12-5". It
     * returns a detached copy that stays readable after the Realm closes, or null if no row
     * matches.
     */
    suspend fun findOne(): RLMUserSettings? = withContext(dispatcher) {
        realmFactory.createDefault().use { realm ->
            realm.where(RLMUserSettings::class.java)
                .equalTo("project_user_id", "${accountManager.userProjectId}-${accountManager.userId}")
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }

    // Applies to every settings entry of the current user, across all projects.
    suspend fun updateBuilderAndPhotographer(builder: String?, photographer: String?) {
        withContext(dispatcher) {
            realmFactory.createDefault().use { realm ->
                realm.executeTransaction {
                    // user_id is stored as a string, so the account's id is turned into its string
                    // form before matching.
                    realm.where(RLMUserSettings::class.java)
                        .equalTo("user_id", accountManager.userId.toString())
                        .findAll()
                        .forEach {
                            it.builder = builder
                            it.photographer = photographer
                        }
                }
            }
        }
    }

    suspend fun updatePlanId(planId: String?) {
        withContext(dispatcher) {
            realmFactory.createDefault().use { realm ->
                realm.executeTransaction {
                    val user = realm.where(RLMUserSettings::class.java)
                        .equalTo("project_user_id", "${accountManager.userProjectId}-${accountManager.userId}")
                        .findFirst()
                    // The safe call means that when no row exists for this project/user key, the
                    // transaction commits without changing anything.
                    user?.cam_plan_id = planId
                }
            }
        }
    }

    suspend fun updatePhotoInspector(photoInspector: String?) {
        withContext(dispatcher) {
            realmFactory.createDefault().use { realm ->
                realm.executeTransaction {
                    val user = realm.where(RLMUserSettings::class.java)
                        .equalTo("project_user_id", accountManager.getProjectUserName())
                        .findFirst()
                    user?.photoInspector = photoInspector
                }
            }
        }
    }

    suspend fun updateShootingDateShown(flag: Boolean) {
        withContext(dispatcher) {
            realmFactory.createDefault().use { realm ->
                realm.executeTransaction {
                    val user = realm.where(RLMUserSettings::class.java)
                        .equalTo("project_user_id", accountManager.getProjectUserName())
                        .findFirst()
                    user?.shootingDateShown = flag
                }
            }
        }
    }
}
