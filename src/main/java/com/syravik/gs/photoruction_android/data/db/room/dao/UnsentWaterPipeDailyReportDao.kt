/*
 * Saves one unsent water pipe daily report, replacing a stored row with the same key.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterPipeDailyReport

@Dao
interface UnsentWaterPipeDailyReportDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(item: UnsentWaterPipeDailyReport)
}
