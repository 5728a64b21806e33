/*
 * Stores project policies, which can be cleared as a whole and bulk-inserted with replace. The
 * finders answer which policies grant one access level (read, create, update, delete or download)
 * on a resource.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syravik.gs.photoruction_android.data.db.room.entity.ProjectPolicy

@Dao
interface ProjectPolicyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(policyList: List<ProjectPolicy>)

    @Query("DELETE FROM project_policies")
    suspend fun deleteAll()

    /**
     * Each single-resource finder is the same query with a fixed access_level literal; an empty
     * list means no stored policy grants that level on the resource.
     */
    @Query("SELECT * FROM project_policies WHERE resource=:target AND access_level='read'")
    suspend fun findReadPolicyByResource(target: String): List<ProjectPolicy>

    @Query("SELECT * FROM project_policies WHERE resource=:target AND access_level='create'")
    suspend fun findCreatePolicyByResource(target: String): List<ProjectPolicy>

    @Query("SELECT * FROM project_policies WHERE resource=:target AND access_level='update'")
    suspend fun findUpdatePolicyByResource(target: String): List<ProjectPolicy>

    @Query("SELECT * FROM project_policies WHERE resource=:target AND access_level='delete'")
    suspend fun findDeletePolicyByResource(target: String): List<ProjectPolicy>

    @Query("SELECT * FROM project_policies WHERE resource=:target AND access_level='download'")
    suspend fun findDownloadPolicyByResource(target: String): List<ProjectPolicy>

    /**
     * Overload of the read finder for many resources: a policy matches when its resource equals
     * any element of targets, and an empty array matches nothing.
     */
    @Query("SELECT * FROM project_policies WHERE resource IN (:targets)" + " AND access_level='read'")
    suspend fun findReadPolicyByResource(targets: Array<String>): List<ProjectPolicy>
}
