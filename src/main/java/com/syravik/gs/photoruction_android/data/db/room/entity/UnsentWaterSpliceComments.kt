/*
 * Defines a Room table row for a splice comment that is still waiting to be sent, optionally tied
 * to a checklist item result by that result's string id.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The body flag is set from spliceCheckItemResultId only once, at construction, so assigning that
 * id afterwards leaves the flag stale. Being a body property, the flag is also ignored by equals
 * and copy.
 */
@Entity(tableName = "unsent_water_splice_comments")
data class UnsentWaterSpliceComments(
    @PrimaryKey @ColumnInfo(name = "local_id") var id: String = "",
    var operation: Int = 0,
    @ColumnInfo(name = "user_id") var userId: String = "",
    @ColumnInfo(name = "user_name") var userName: String = "",
    @ColumnInfo(name = "splice_id") var spliceId: String = "",
    @ColumnInfo(name = "photo_path") var photoId: String = "",
    var comment: String = "",
    var uploading: Boolean = false,
    @ColumnInfo(name = "splice_check_item_result_id") var spliceCheckItemResultId: String = "",
    @ColumnInfo(name = "created_at") var createdAt: String = "",
    @ColumnInfo(name = "updated_at") var updatedAt: String = ""
) {
    // チェックリスト項目へのコメントか
    @ColumnInfo(name = "is_splice_check_list") var spliceCheckListFlag: Int = if (spliceCheckItemResultId.isNotEmpty()) 1 else 0
}
