/*
 * Stores blackboard layouts and reads them by id or by template id; inserting a layout whose id
 * already exists replaces the old row.
 */
package com.syravik.gs.photoruction_android.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syravik.gs.photoruction_android.room.entity.BlackboardLayout

@Dao
interface BlackboardLayoutDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(layouts: List<BlackboardLayout>)

    @Query("Select * from BlackboardLayout WHERE id = :id")
    suspend fun getOne(id: Int): BlackboardLayout?
    @Query("Select * from BlackboardLayout")
    suspend fun getFirst(): BlackboardLayout?

    @Query("Select * from BlackboardLayout WHERE blackboardTemplateId = :templateId")
    suspend fun getAllByTemplateId(templateId: Int): List<BlackboardLayout>
    /**
     * Removes all layouts of one template; together with insertAll, this lets a template's layout
     * set be swapped out.
     */
    @Query("DELETE FROM BlackboardLayout WHERE blackboardTemplateId = :templateId")
    suspend fun deleteAllByTemplateId(templateId: Int)
}
