/*
 * Defines a Room table row for a splice checklist item result that is still waiting to be sent,
 * with Gson names for JSON mapping. Every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "unsent_splice_checklist_result")
data class UnsentWaterSpliceCheckItemResult(
    @SerializedName("id")
    @PrimaryKey var id: String = "",
    @SerializedName("splice_id")
    @ColumnInfo(name = "splice_id") var spliceId: String = "",
    @SerializedName("splice_check_item_id")
    @ColumnInfo(name = "splice_check_item_id") var spliceCheckItemId: Long = 0,
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("stringDescription")
    @ColumnInfo(name = "string_description") var stringDescription: String = "",
    @SerializedName("floatDescription")
    @ColumnInfo(name = "float_description") var floatDescription: Float = 0f,
    @SerializedName("operation")
    var operation: Int = 0,
    @SerializedName("uploading")
    var uploading: Boolean = false,
    @SerializedName("createdAt")
    @ColumnInfo(name = "created_at") var createdAt: String = "",
    @SerializedName("updatedAt")
    @ColumnInfo(name = "updated_at") var updatedAt: String = ""
) {
    /**
     * Declared in the class body, so equals, hashCode, copy and toString ignore it. It copies
     * spliceId only at construction and does not follow later changes to spliceId.
     */
    @ColumnInfo(name = "request_data_splice_id") var requestDataSpliceId: String = spliceId
}
