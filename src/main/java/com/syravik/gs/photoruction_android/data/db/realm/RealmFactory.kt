/*
 * Opens Realm instances: the default configuration, or a file named after the account's project
 * user or after a project and user pair. Both named variants share the schema version from
 * Constants, attach a new Migration and allow writes on the UI thread, so a file written with an
 * older schema version is migrated when it is opened. Realm reference-counts each returned
 * instance, so each caller should close the one it gets.
 */
package com.syravik.gs.photoruction_android.data.db.realm

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.Constants
import com.syravik.gs.photoruction_android.data.db.realm.migration.Migration

import io.realm.Realm
import io.realm.RealmConfiguration

object RealmFactory {
    fun createDefault(): Realm {
        return Realm.getDefaultInstance()
    }

    fun createAccountManager(accountManager: AccountManager): Realm {
        return Realm.getInstance(
            RealmConfiguration.Builder()
                .name(accountManager.getProjectUserName())
                .schemaVersion(Constants.REALM_SCHEMA_VERSION.toLong())
                .migration(Migration())
                .allowWritesOnUiThread(true)
                .build()
        )
    }

    fun createProject(projectId: Int, userId: Int): Realm {
        // The file name joins both ids with a hyphen: project 12 and user 5 give "12-5", so each
        // pair gets its own Realm file.
        return Realm.getInstance(
            RealmConfiguration.Builder()
                .name("$projectId-$userId")
                .schemaVersion(Constants.REALM_SCHEMA_VERSION.toLong())
                .migration(Migration())
                .allowWritesOnUiThread(true)
                .build()
        )
    }
}
