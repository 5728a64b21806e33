/*
 * Room access for blackboard_layouts: a replacing bulk insert, reads of a first row, of one row by
 * id and of all rows of a template, and deletion by template id.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syravik.gs.photoruction_android.data.db.room.entity.BlackboardLayout

@Dao
interface BlackboardLayoutDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(layouts: List<BlackboardLayout>)

    /**
     * There is no ORDER BY, so which row LIMIT 1 returns is not fixed; the result is null when the
     * table is empty.
     */
    @Query("SELECT * FROM blackboard_layouts LIMIT 1")
    suspend fun getFirst(): BlackboardLayout?

    @Query("DELETE FROM blackboard_layouts WHERE template_id == :templateId")
    suspend fun deleteAllByTemplateId(templateId: Int)

    @Query("SELECT * FROM blackboard_layouts WHERE template_id == :templateId")
    suspend fun getAllByTemplateId(templateId: Int): List<BlackboardLayout>


    @Query("SELECT * FROM blackboard_layouts where id = :id")
    suspend fun getOne(id: Int): BlackboardLayout?
}
