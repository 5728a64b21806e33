/*
 * Reads organizations, either the sync_flag 0 rows of one user sorted by name or one row by
 * unique_id, and stores lists with replace on key conflict.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syravik.gs.photoruction_android.data.db.room.entity.Organization

@Dao
interface OrganizationDao {

    /**
     * Rows with any other sync_flag are left out.
     */
    @Query("SELECT * FROM organization WHERE user_id = :userId AND sync_flag = 0 order by name ASC")
    fun getALLByUserIdSorted(userId: String): List<Organization>

    @Query("SELECT * FROM organization WHERE unique_id = :uniqueId")
    fun getAllByOrgId(uniqueId: String): Organization

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(organization: List<Organization>)
}
