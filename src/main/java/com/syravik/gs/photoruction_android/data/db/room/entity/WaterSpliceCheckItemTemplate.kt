package com.syravik.gs.photoruction_android.data.db.room.entity

import com.syravik.gs.photoruction_android.data.db.room.SpliceCheckListFlag
import com.google.gson.annotations.SerializedName

data class WaterSpliceCheckItemTemplate(
    @SerializedName("id") var id: Long = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("splice_check_name_id") var spliceCheckNameId: Long = 0,
    @SerializedName("create_at") var createdAt: String = "",
    @SerializedName("update_at") var updatedAt: String = "",
    @SerializedName("flags") var flags:Int = 0,
) {
    /**
     * Matches the whole value, not single bits: only exactly 1, 2 or 4 map to a flag, so a
     * combination such as 3, or the default 0, gives NONE.
     */
    fun getFlag() = when(flags){
        1-> SpliceCheckListFlag.NUMBER
        2-> SpliceCheckListFlag.BOOL
        4-> SpliceCheckListFlag.VALUE
        else -> SpliceCheckListFlag.NONE
    }

}
