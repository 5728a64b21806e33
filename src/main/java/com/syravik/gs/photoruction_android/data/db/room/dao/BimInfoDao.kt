/*
 * Room access for the bim_info table: inserts that replace rows on key conflict, an update, reads
 * by id or of all rows, and deletes by entity, by id list or of the whole table.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syravik.gs.photoruction_android.data.db.room.entity.BimInfo

@Dao
interface BimInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIfConflict(bimInfo: BimInfo)

    /**
     * Looks the row up by id first: a non-empty result sends the object to update, and an empty
     * one to the REPLACE insert. The lookup and the write are two separate calls, not one
     * transaction.
     */
    suspend fun insertOrUpdate(bimInfo: BimInfo) {
        if (getItemById(bimInfo.id).isNotEmpty()) {
            update(bimInfo)
        } else {
            insertIfConflict(bimInfo)
        }
    }

    @Update
    suspend fun update(bimInfo: BimInfo)

    @Query("SELECT * FROM bim_info WHERE id = :id")
    suspend fun getItemById(id: Int): List<BimInfo>

    @Query("SELECT * FROM bim_info")
    suspend fun getListBim(): List<BimInfo>

    @Query("DELETE FROM bim_info")
    fun deleteAll()

    @Query("DELETE FROM bim_info WHERE id IN (:ids)")
    fun deleteByIds(ids: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(bimInfo: List<BimInfo>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bimInfo: List<BimInfo>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(bimInfo: List<BimInfo>)

    @Delete
    suspend fun delete(bimInfo: BimInfo)
}
