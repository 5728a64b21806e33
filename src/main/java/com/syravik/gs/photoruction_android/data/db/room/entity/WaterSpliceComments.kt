/*
 * Stores one splice comment as a Room row; with no SerializedName tags, Gson would use the Kotlin
 * property names as JSON keys.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "splice_comments")
data class WaterSpliceComments(
    @PrimaryKey @ColumnInfo(name = "local_id") var id: Long = 0,
    @ColumnInfo(name = "user_id") var userId: String = "",
    @ColumnInfo(name = "user_name") var userName: String = "",
    var spliceId: Long = 0,
    @ColumnInfo(name = "photo") var photoId: String = "",
    var comment: String = "",
    var spliceCheckItemResultId: Long = 0,
    @ColumnInfo(name = "created_at") var createdAt: String = "",
    @ColumnInfo(name = "updated_at") var updatedAt: String = "",
)
