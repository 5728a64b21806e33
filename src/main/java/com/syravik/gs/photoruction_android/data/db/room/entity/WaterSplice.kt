/*
 * Room entity for one splice in the splices table, keyed by local_id and pointing by id to its
 * template, junction and owning pipe view.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * completedFlag sits outside the constructor, so equals, hashCode and toString ignore it; it is
 * set once at construction, for example to 1 for a non-empty checkedAt and 0 for an empty one.
 */
@Entity(tableName = "splices")
data class WaterSplice(
    @PrimaryKey @ColumnInfo(name = "local_id") var id: Long = 0,
    @ColumnInfo(name = "splice_template_id") var spliceTemplateId: Long = 0,
    @ColumnInfo(name = "junction_id") var junctionObjectId: Long = 0,
    @ColumnInfo(name = "pipe_view_id") var pipeViewId: Long = 0, // 所属ビューID
    var flags: Int = 0,
    @ColumnInfo(name = "checked_at") var checkedAt: String = "",
    @ColumnInfo(name = "created_at") var createdAt: String = "",
    @ColumnInfo(name = "updated_at") var updatedAt: String = "",
    @ColumnInfo(name = "seq_number") var seqNumber: Long = 0,
) {
    // チェック日時があれば完了
    @ColumnInfo(name = "is_completed") var completedFlag: Int = if (checkedAt.isNotEmpty()) 1 else 0
}
