/*
 * Stores one check item template as a Room row, filled by Gson from JSON keys that differ from
 * some column names, and reads its integer flags as a SpliceCheckListFlag.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.syravik.gs.photoruction_android.data.db.room.SpliceCheckListFlag

@Entity(tableName = "splice_check_item_templates")
data class WaterSpliceCheckItemTemplate(
    @SerializedName("id") @PrimaryKey var id: Long = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("splice_check_name_id") @ColumnInfo(name = "splice_check_name_template_id") var spliceCheckNameId: Long = 0,
    @SerializedName("create_at") @ColumnInfo(name = "created_at") var createdAt: String = "",
    @SerializedName("update_at") @ColumnInfo(name = "updated_at") var updatedAt: String = "",
    @SerializedName("flags") var flags:Int = 0,
) {
    /**
     * Matches flags by exact value, not by bits: 1, 2 and 4 give NUMBER, BOOL and VALUE, while 0,
     * 3 or any other value gives NONE.
     */
    fun getFlag() = when(flags){
        1-> SpliceCheckListFlag.NUMBER
        2-> SpliceCheckListFlag.BOOL
        4-> SpliceCheckListFlag.VALUE
        else -> SpliceCheckListFlag.NONE
    }

}
