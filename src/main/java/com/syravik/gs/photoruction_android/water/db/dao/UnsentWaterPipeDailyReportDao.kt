/*
 * Inserts daily report rows with REPLACE. A row clashing on its primary key or a unique value is
 * deleted and the new one written, so saving the same report twice overwrites it instead of
 * throwing.
 */
package com.syravik.gs.photoruction_android.water.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.syravik.gs.photoruction_android.water.db.entity.UnsentWaterPipeDailyReport

@Dao
interface UnsentWaterPipeDailyReportDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(item: UnsentWaterPipeDailyReport)
}
