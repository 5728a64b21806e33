/*
 * Looks up names in splice_check_name_templates by id, and bulk-loads or clears the table.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckName

@Dao
interface WaterSpliceCheckNameDao {
    /**
     * Returns null when no template has this id.
     */
    @Query("SELECT name FROM splice_check_name_templates WHERE id = :id")
    fun getSpliceName(id: Long): String?

    @Insert
    fun insertSpliceCheckName(data : WaterSpliceCheckName)

    @Insert
    fun insertAll(waterSpliceCheckNameList : List<WaterSpliceCheckName>)

    @Query("DELETE FROM splice_check_name_templates")
    fun deleteAll()
}
