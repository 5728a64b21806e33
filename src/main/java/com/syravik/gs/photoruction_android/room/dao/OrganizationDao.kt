/*
 * Stores organizations, looks one up by unique_id, and lists a user's organizations ordered by
 * kind code.
 */
package com.syravik.gs.photoruction_android.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syravik.gs.photoruction_android.room.entity.Organization

@Dao
interface OrganizationDao {
    /**
     * Matches on the primary key, so it yields at most one row, or null. It is blocking rather
     * than suspend.
     */
    @Query(value = "SELECT * FROM Organization WHERE unique_id = :uniqueId")
    fun getAllByOrgId(uniqueId: String): Organization?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(organization: List<Organization>)

    /**
     * Sorts ascending by kind_code; rows that share a code come back in unspecified order.
     */
    @Query(value = "SELECT * FROM Organization WHERE user_id = :userId ORDER BY kind_code")
    fun getALLByUserIdSorted(userId: String): MutableList<Organization>?
}
