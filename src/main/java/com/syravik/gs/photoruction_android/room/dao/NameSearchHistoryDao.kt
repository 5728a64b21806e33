/*
 * Keeps name-search history rows, which can be looked up by search word, inserted with replace,
 * updated, or deleted by id.
 */
package com.syravik.gs.photoruction_android.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syravik.gs.photoruction_android.room.entity.NameSearchHistory

@Dao
interface NameSearchHistoryDao {
    /**
     * Room returns an empty list rather than null when the table has no rows, despite the nullable
     * type.
     */
    @Query("SELECT * FROM NameSearchHistory")
    suspend fun getAll(): MutableList<NameSearchHistory>?

    @Query(value = "SELECT * FROM NameSearchHistory WHERE searchWord = :searchWord")
    suspend fun getHistory(searchWord: String): NameSearchHistory?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg histories: NameSearchHistory)

    /**
     * Rows are matched by primary key; a history whose key is not already stored is skipped, not
     * inserted.
     */
    @Update
    suspend fun updateHistory(vararg history: NameSearchHistory)

    @Query(value = "DELETE FROM NameSearchHistory WHERE id = :id")
    suspend fun deleteHistory(id: Int)
}
