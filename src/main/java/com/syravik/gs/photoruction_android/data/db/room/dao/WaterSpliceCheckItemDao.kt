/*
 * Reads splice_check_item_templates rows by id or by splice_check_name_template_id, and bulk-loads
 * or clears the table.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckItemTemplate

@Dao
interface WaterSpliceCheckItemDao {
    /**
     * Returns the ids of the items under the name template, not their names.
     */
    @Query("SELECT id FROM splice_check_item_templates WHERE splice_check_name_template_id = :spliceTemplate")
    fun getName(spliceTemplate: Long): List<Long>

    @Query("SELECT * FROM splice_check_item_templates WHERE id = :spliceCheckItemId")
    fun getSpliceById(spliceCheckItemId: Long): WaterSpliceCheckItemTemplate?

    @Insert
    fun insertSpliceCheckItems(data : WaterSpliceCheckItemTemplate)

    /**
     * Returns null when no item has this id, and also when its name column is NULL.
     */
    @Query("SELECT name FROM splice_check_item_templates WHERE id = :spliceCheckItemId")
    fun getSpliceName(spliceCheckItemId: Long): String?

    @Insert
    fun insertAll(waterSpliceCheckItemTemplateList: List<WaterSpliceCheckItemTemplate>)

    @Query("DELETE FROM splice_check_item_templates")
    fun deleteAll()

}
