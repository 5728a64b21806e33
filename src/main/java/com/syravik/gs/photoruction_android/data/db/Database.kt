/*
 * Wraps one of three storage handles, a Realm instance or one of two Room databases, in a sealed
 * type, so a when over a Database value can cover every case without an else branch.
 */
package com.syravik.gs.photoruction_android.data.db

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData

import io.realm.Realm

sealed class Database {
    class RealmDatabase(val realm: Realm) : Database()
    class MasterDatabase(val room: PhotoWaterMasterData) : Database()
    class RoomDatabase(val room: PhotoWaterDatabase) : Database()
}
