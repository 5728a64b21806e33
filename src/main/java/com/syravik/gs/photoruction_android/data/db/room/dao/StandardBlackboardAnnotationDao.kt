/*
 * Stores annotations of standard blackboards: they are written in bulk with replace and cleared as
 * a whole. They are read either as the blackboard ids or as the ordered annotations of one
 * blackboard.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syravik.gs.photoruction_android.data.db.room.entity.StandardBlackboardAnnotation

@Dao
interface StandardBlackboardAnnotationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(layouts: List<StandardBlackboardAnnotation>)

    @Query("DELETE FROM standard_blackboard_annotations")
    suspend fun deleteAll()

    /**
     * GROUP BY yields each standard_blackboard_id once.
     */
    @Query("SELECT standard_blackboard_id FROM standard_blackboard_annotations GROUP BY standard_blackboard_id")
    suspend fun getDistinctAllStandardBlackboardId(): List<String>

    /**
     * Rows with the lower is_overwrite value come first, and id breaks ties.
     */
    @Query("SELECT * FROM standard_blackboard_annotations WHERE standard_blackboard_id == :standardBlackboardId ORDER BY is_overwrite ASC, id ASC")
    suspend fun getAllByStandardBlackboardId(standardBlackboardId: String): List<StandardBlackboardAnnotation>
}
