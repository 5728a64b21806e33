/*
 * Room entity holding one check-item result of a splice; status and spliceCheckItemId are stored
 * in the columns value and spliceCheckItemTemplateId.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * spliceId has no ColumnInfo, so its column keeps the camelCase name spliceId, unlike the
 * snake_case columns beside it.
 */
@Entity(tableName = "splice_check_item_results")
data class WaterSpliceCheckItemResult(
    @PrimaryKey @ColumnInfo(name = "local_id") var id: Long = 0,
    var spliceId: Long = 0,
    @ColumnInfo(name = "spliceCheckItemTemplateId") var spliceCheckItemId: Long = 0,
    @ColumnInfo(name = "value") var status: Int = 0,
    @ColumnInfo(name = "string_description") var stringDescription: String = "",
    @ColumnInfo(name = "float_description") var floatDescription: Float = 0f,
    @ColumnInfo(name = "created_at") var createdAt: String = "",
    @ColumnInfo(name = "updated_at") var updatedAt: String = "",
)
