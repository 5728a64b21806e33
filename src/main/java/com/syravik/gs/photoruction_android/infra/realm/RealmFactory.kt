/*
 * Opens Realm instances: the default configuration, a per-account file named by `realmConfigName`,
 * and a per-project, per-user file. Both named configurations use schema version 29 and the same
 * `Migration`, so a schema change has to update both.
 */
package com.syravik.gs.photoruction_android.infra.realm

import com.syravik.gs.photoruction_android.data.db.realm.migration.Migration
import com.syravik.gs.photoruction_android.utils.AccountManager
import io.realm.Realm
import io.realm.RealmConfiguration

object RealmFactory {

    fun createDefault(): Realm {
        return Realm.getDefaultInstance()
    }

    fun createAccountManager(accountManager: AccountManager): Realm {
        val config = RealmConfiguration.Builder()
            .name(accountManager.realmConfigName)
            .schemaVersion(29L)
            .migration(Migration())
            .build()
        return Realm.getInstance(config)
    }

    fun createProject(projectId: Int, userId: Int): Realm {
        // The file name joins project and user ids, so project 12 with user 5 opens the realm
        // named "12-5", separate from every other pair.
        val config = RealmConfiguration.Builder()
            .name("$projectId-$userId")
            .schemaVersion(29L)
            .migration(Migration())
            .build()
        return Realm.getInstance(config)
    }
}
