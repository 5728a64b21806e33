/*
 * Holds the schema version passed to the named Realm configurations; raising it makes Realm run
 * Migration on older files.
 */
package com.syravik.gs.photoruction_android.data.db

object Constants {
    const val REALM_SCHEMA_VERSION = 33
}
