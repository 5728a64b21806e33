/*
 * Sealed wrapper over three database handles (a Realm instance, a PhotoWaterDatabase and a
 * PhotoWaterMasterData), so callers can branch on each case with an exhaustive when.
 */
package com.syravik.gs.photoruction_android.sync.all_sync

import com.syravik.gs.photoruction_android.water.db.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.water.db.PhotoWaterMasterData
import io.realm.Realm

sealed class Database {
    class RealmDatabase(val realm: Realm): Database()
    class RoomDatabase(val room: PhotoWaterDatabase): Database()
    class MasterDatabase(val room: PhotoWaterMasterData): Database()

}
