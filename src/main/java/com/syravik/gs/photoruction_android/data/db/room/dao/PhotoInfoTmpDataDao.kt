/*
 * Holds temporary photo info rows, which are read by id or by user, stored with replace, and
 * bulk-edited per user.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoTmpData

@Dao
interface PhotoInfoTmpDataDao {
    @Query(
        "SELECT * FROM photo_info_tmp_data WHERE id IS :id"
    )
    fun findOne(id: String): PhotoInfoTmpData?

    @Query(
        "SELECT * FROM photo_info_tmp_data WHERE user_id IS :userId"
    )
    /**
     * IS rather than = lets a null userId select the rows whose user_id is null.
     */
    fun findUserProject(userId: String?): List<PhotoInfoTmpData>

    @Update
    fun update(photoInfoTmpDataList: List<PhotoInfoTmpData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun storeData(photoInfoTmpData: PhotoInfoTmpData)

    @Transaction
    suspend fun updateUserProject(userId: String, sekousya: String, tachiaisya: String) {
        update(findUserProject(userId).map {
            it.copy(sekousya = sekousya, tachiaisya = tachiaisya)
        }.toList())
    }
}
