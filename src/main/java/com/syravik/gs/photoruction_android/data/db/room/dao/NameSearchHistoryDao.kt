package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syravik.gs.photoruction_android.data.db.room.entity.NameSearchHistory

@Dao
interface NameSearchHistoryDao {

    /**
     * Removes one row by primary key.
     */
    @Query("DELETE FROM name_search_history WHERE id = :id")
    suspend fun deleteHistory(id: Int)

    /**
     * Exact match on the whole search word; with the default collation, case differences miss.
     * Null when the word is not stored.
     */
    @Query("SELECT * FROM name_search_history WHERE search_word = :searchWord")
    suspend fun getHistory(searchWord: String): NameSearchHistory?

    /**
     * Only rows whose sync_flag is 0 are returned, despite the name.
     */
    @Query("SELECT * FROM name_search_history WHERE sync_flag = 0")
    suspend fun getAll(): List<NameSearchHistory>

    @Update
    suspend fun updateHistory(vararg history: NameSearchHistory)

    /**
     * REPLACE overwrites any history with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg histories: NameSearchHistory)

}
