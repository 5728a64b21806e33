/*
 * Room entity for one row of project_policies, tying an organization to resource, qualifier,
 * access level and result values.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving sequenceId at its default 0 lets Room assign a new key on insert, and permission is
 * stored in column access_level.
 */
@Entity(tableName = "project_policies")
data class ProjectPolicy(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "sequence_id") var sequenceId: Long = 0,
    var organization: Int,
    var resource: String,
    var qualifier: String,
    @ColumnInfo(name = "access_level") var permission: String,
    var result: String
)
