/*
 * Stores one check name template as a Room row, read from the JSON keys create_at and update_at
 * into the created_at and updated_at columns.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "splice_check_name_templates")
data class WaterSpliceCheckName(
    @SerializedName("id") @PrimaryKey var id: Long = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("create_at") @ColumnInfo(name = "created_at") var createdAt: String = "",
    @SerializedName("update_at") @ColumnInfo(name = "updated_at") var updatedAt: String = "",
)
