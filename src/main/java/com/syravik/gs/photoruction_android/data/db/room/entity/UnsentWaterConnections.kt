/*
 * Room row linking a source ID to a target ID, keyed by a string ID; Gson names let the same
 * fields map to JSON.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "unsent_connections")
data class UnsentWaterConnections(
    @SerializedName("id") @PrimaryKey var id: String = "",
    @SerializedName("operation") var operation: Int = 0,
    @SerializedName("uploading") var uploading: Boolean = false,
    @SerializedName("source_id") @ColumnInfo(name = "source_id") var sourceId: String = "",
    @SerializedName("target_id") @ColumnInfo(name = "target_id") var targetId: String = "",
    @SerializedName("createdAt") @ColumnInfo(name = "created_at") var createdAt: String = "",
    @SerializedName("updatedAt") @ColumnInfo(name = "updated_at") var updatedAt: String = ""
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it, and Gson
     * uses the property name.
     */
    @ColumnInfo(name = "object_id") var objectId: String? = null

}
