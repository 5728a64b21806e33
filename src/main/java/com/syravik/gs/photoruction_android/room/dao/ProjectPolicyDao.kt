/*
 * Queries ProjectPolicies rows by operation and target; each finder fixes the operation ('read',
 * 'update', 'create', 'delete' or 'download') in its SQL and filters on target. insertAll and
 * deleteAll let the whole policy set be reloaded.
 */
package com.syravik.gs.photoruction_android.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syravik.gs.photoruction_android.room.entity.ProjectPolicy

@Dao
interface ProjectPolicyDao {
    /**
     * Equality on target is exact and case-sensitive under SQLite's default BINARY collation.
     */
    @Query(value = "SELECT * from ProjectPolicies Where ProjectPolicies.operation == 'read' and ProjectPolicies.target == :target")
    suspend fun findReadPolicyByResource(target: String): MutableList<ProjectPolicy>
    /**
     * Array overload: Room expands (:targets) into one placeholder per element, so for targets
     * ["a","b"] the clause becomes IN (?,?); an empty array matches no rows.
     */
    @Query(value = "SELECT * from ProjectPolicies Where ProjectPolicies.operation == 'read' and ProjectPolicies.target in (:targets)")
    suspend fun findReadPolicyByResource(targets: Array<String>): MutableList<ProjectPolicy>
    @Query(value = "SELECT * from ProjectPolicies Where ProjectPolicies.operation == 'update' and ProjectPolicies.target == :target")
    suspend fun findUpdatePolicyByResource(target: String): MutableList<ProjectPolicy>
    @Query(value = "SELECT * from ProjectPolicies Where ProjectPolicies.operation == 'create' and ProjectPolicies.target == :target")
    suspend fun findCreatePolicyByResource(target: String): MutableList<ProjectPolicy>
    @Query(value = "SELECT * from ProjectPolicies Where ProjectPolicies.operation == 'delete' and ProjectPolicies.target == :target")
    suspend fun findDeletePolicyByResource(target: String): MutableList<ProjectPolicy>
    @Query(value = "SELECT * from ProjectPolicies Where ProjectPolicies.operation == 'download' and ProjectPolicies.target == :target")
    suspend fun findDownloadPolicyByResource(target: String): MutableList<ProjectPolicy>
    /**
     * Rows whose primary key is already present are replaced rather than raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(policyList: List<ProjectPolicy>)
    /**
     * Clears every policy regardless of operation or target.
     */
    @Query(value = "DELETE FROM ProjectPolicies")
    suspend fun deleteAll()
}
