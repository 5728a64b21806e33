/*
 * Stores annotations of history blackboards: they are written in bulk with replace and cleared as
 * a whole. They are read back either as the set of blackboard ids or as the annotations of one
 * blackboard.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syravik.gs.photoruction_android.data.db.room.entity.HistoryBlackboardAnnotation

@Dao
interface HistoryBlackboardAnnotationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(annotations: List<HistoryBlackboardAnnotation>)

    @Query("DELETE FROM history_blackboard_annotations")
    suspend fun deleteAll()

    /**
     * GROUP BY gives each history_blackboard_id once, however many annotations it has.
     */
    @Query("SELECT history_blackboard_id FROM history_blackboard_annotations GROUP BY history_blackboard_id")
    suspend fun getDistinctAllHistoryBlackboardId(): List<String>

    /**
     * Rows with the lower is_overwrite value come first, and id breaks ties, so the order is
     * stable between calls.
     */
    @Query("SELECT * FROM history_blackboard_annotations WHERE history_blackboard_id == :historyBlackboardId ORDER BY is_overwrite ASC, id ASC")
    suspend fun getAllByHistoryBlackboardId(historyBlackboardId: String): List<HistoryBlackboardAnnotation>
}
