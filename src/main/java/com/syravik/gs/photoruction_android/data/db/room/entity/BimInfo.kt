/*
 * Room entity for the bim_info table, one row per id. Without @ColumnInfo, each column takes its
 * property name as written, so statusDownload keeps its camel case.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. A new instance
 * has id 0, zero counters and empty strings rather than nulls.
 */
@Entity(tableName = "bim_info")
data class BimInfo(
    @PrimaryKey var id: Int = 0,
    var project_id: Int = 0,
    var user_id: Int = 0,
    var name: String? = "",
    var original_name: String? = "",
    var extension: String? = "",
    var file: String? = "",
    var forge_urn: String? = "",
    var viewer_docs: String? = "",
    var status: Int = 0,
    var progress: Int = 0,
    var created_at: String? = "",
    var updated_at: String? = "",
    var thumbnail: String? = "",
    var statusDownload: Int = 0
)
