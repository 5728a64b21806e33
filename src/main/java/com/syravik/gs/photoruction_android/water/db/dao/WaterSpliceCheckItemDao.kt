/*
 * Reads check-item templates by splice template or by item id. The table can be cleared and bulk
 * reloaded.
 */
package com.syravik.gs.photoruction_android.water.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.syravik.gs.photoruction_android.water.db.entity.WaterSpliceCheckItemTemplate

@Dao
interface WaterSpliceCheckItemDao {
    /**
     * Returns the check-item template ids of a splice template, not names. Each id can be passed
     * to getSpliceName or getSpliceById.
     */
    @Query("SELECT splicecheck_item_template_id FROM water_splicecheck_item_templates WHERE splice_template_id = :spliceTemplate")
    fun getName(spliceTemplate: Long): List<Long>

    /**
     * Returns the Disp column; null when no template has the id or the value is NULL.
     */
    @Query("SELECT Disp FROM water_splicecheck_item_templates WHERE splicecheck_item_template_id = :spliceCheckItemId")
    fun getSpliceName(spliceCheckItemId: Long): String?

    @Query("SELECT * FROM water_splicecheck_item_templates WHERE splicecheck_item_template_id = :spliceCheckItemId")
    fun getSpliceById(spliceCheckItemId: Long): WaterSpliceCheckItemTemplate?

    @Insert
    fun insertSpliceCheckItems(data: WaterSpliceCheckItemTemplate)

    @Query("DELETE FROM water_splicecheck_item_templates")
    fun deleteAll()

    /**
     * The list insert runs in one transaction, so one duplicate key aborts the whole batch.
     */
    @Insert
    fun insertAll(waterSpliceCheckItemTemplateList: List<WaterSpliceCheckItemTemplate>)
}
