package com.syravik.gs.photoruction_android.data.db.room

/**
 * Schema version of the water master data database (PhotoWaterMasterData); the migrations run
 * 1→2→3→4.
 */
object PhoDatabase_worker {
    const val VERSION = 4
}
